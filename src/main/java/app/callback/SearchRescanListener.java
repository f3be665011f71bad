/*
 * Shared, stateless scan-completion listener; on each completed media scan it reads
 * SearchActivity.scanStatus and changes nothing, ignoring the path and URI.
 */
package app.callback;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.mirorel.myfileassistant.Ui.activity.SearchActivity;

public final class SearchRescanListener implements MediaScannerConnection.OnScanCompletedListener {
    public static final SearchRescanListener INSTANCE = new SearchRescanListener();

    @Override
    public final void onScanCompleted(String str, Uri uri) {
        int i = SearchActivity.scanStatus;
    }
}
