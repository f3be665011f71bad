/*
 * A single shared listener for media-scanner completion. Each callback only reads
 * SearchActivity.currentMode into a local and returns, changing no state.
 */
package app.callback;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.mirorel.myfileassistant.Ui.activity.SearchActivity;

public final class SearchMediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public static final SearchMediaScanListener instance = new SearchMediaScanListener();

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        int mode = SearchActivity.currentMode;
    }
}
