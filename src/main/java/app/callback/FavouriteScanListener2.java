/*
 * MediaScannerConnection completion callback with no state and no follow-up work, shared through
 * its single INSTANCE by any scan request.
 */
package app.callback;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.mirorel.myfileassistant.Ui.activity.FavouriteActivity;

public final class FavouriteScanListener2 implements MediaScannerConnection.OnScanCompletedListener {
    public static final FavouriteScanListener2 INSTANCE = new FavouriteScanListener2();

    // Nothing to do once the scan has finished.
    @Override
    public final void onScanCompleted(String str, Uri uri) {
        int unused = FavouriteActivity.requestCode;
    }
}
