/*
 * A single shared listener for media-scanner completion. Each callback only reads
 * FavouriteActivity.currentMode into a local and returns, changing no state.
 */
package app.callback;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.mirorel.myfileassistant.Ui.activity.FavouriteActivity;

public final class FavouriteScanListener4 implements MediaScannerConnection.OnScanCompletedListener {
    public static final FavouriteScanListener4 INSTANCE = new FavouriteScanListener4();

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        int mode = FavouriteActivity.currentMode;
    }
}
