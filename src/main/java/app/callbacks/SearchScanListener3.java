package app.callbacks;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.mirorel.myfileassistant.Ui.fragment.SearchFragment;

/** Media scan completion callback that only reads a static field of {@link SearchFragment}.
 * @see MediaScannerConnection.OnScanCompletedListener
 * @see MediaScannerConnection
 */
public final class SearchScanListener3
        implements MediaScannerConnection.OnScanCompletedListener {
    /**
     * Shared stateless instance; the listener keeps no per-scan state, so one object can serve
     * every scan request.
     */
    public static final SearchScanListener3 INSTANCE = new SearchScanListener3();

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        // The path and URI are ignored; completion of the scan triggers no further work here.
        int value = SearchFragment.ZERO;
    }
}
