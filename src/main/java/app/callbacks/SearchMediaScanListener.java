/*
 * Shared singleton listener for media scan completion; onScanCompleted discards the scanned path
 * and Uri and only reads SearchFragment.flag.
 */
package app.callbacks;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.mirorel.myfileassistant.Ui.fragment.SearchFragment;

public final class SearchMediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public static final SearchMediaScanListener INSTANCE = new SearchMediaScanListener();

    @Override public final void onScanCompleted(String str, Uri uri) {
        int i = SearchFragment.flag;
    }
}
