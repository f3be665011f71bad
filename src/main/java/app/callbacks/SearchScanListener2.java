/*
 * Shared singleton scan-completion listener; onScanCompleted takes no action on the path or Uri
 * and only reads SearchFragment.flag.
 */
package app.callbacks;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.mirorel.myfileassistant.Ui.fragment.SearchFragment;

public final class SearchScanListener2 implements MediaScannerConnection.OnScanCompletedListener {
    public static final SearchScanListener2 INSTANCE = new SearchScanListener2();

    @Override public final void onScanCompleted(String str, Uri uri) {
        int i = SearchFragment.flag;
    }
}
