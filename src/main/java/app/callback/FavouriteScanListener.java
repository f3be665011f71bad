/*
 * Media scanner completion callback shared through one static instance; on each finished scan it
 * reads a static value of FavouriteActivity and does nothing with the scanned path or URI.
 */
package app.callback;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.mirorel.myfileassistant.Ui.activity.FavouriteActivity;

public final class FavouriteScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public static final FavouriteScanListener instance = new FavouriteScanListener();

    @Override // android.media.MediaScannerConnection.OnScanCompletedListener
    public final void onScanCompleted(String str, Uri uri) {
        int i = FavouriteActivity.REQUEST_CODE;
    }
}
