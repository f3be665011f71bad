package app.callbacks;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.mirorel.myfileassistant.Ui.fragment.SearchFragment;

/** Media scan completion callback that only reads a static field of {@link SearchFragment}.
 * @see MediaScannerConnection.OnScanCompletedListener
 * @see MediaScannerConnection
 */
public final class SearchScanCompletedListener
        implements MediaScannerConnection.OnScanCompletedListener {
    /**
     * Shared stateless instance; the listener keeps no per-scan state, so one object can serve
     * every scan request.
     */
    public static final SearchScanCompletedListener INSTANCE = new SearchScanCompletedListener();

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        // The path and URI are ignored; completion of the scan triggers no further work here.
        int value = SearchFragment.ZERO;
    }
}
