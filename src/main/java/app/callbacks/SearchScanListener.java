/*
 * A shared scan-completion callback that only reads SearchFragment.staticValue into a local; the
 * scanned path and uri are ignored.
 */
package app.callbacks;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.mirorel.myfileassistant.Ui.fragment.SearchFragment;

public final class SearchScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public static final SearchScanListener instance = new SearchScanListener();

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        int i = SearchFragment.staticValue;
    }

}
