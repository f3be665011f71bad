/*
 * A single shared listener for media-scanner completion. Each callback only reads
 * FavouriteActivity.currentMode into a local and returns, changing no state.
 */
package app.callback;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.mirorel.myfileassistant.Ui.activity.FavouriteActivity;

public final class FavouriteMediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public static final FavouriteMediaScanListener INSTANCE = new FavouriteMediaScanListener();

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        int mode = FavouriteActivity.currentMode;
    }
}
