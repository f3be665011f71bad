package app.callbacks;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.mirorel.myfileassistant.Ui.fragment.WordFragment;

/** Media scan completion callback that only reads a static field of {@link WordFragment}.
 * @see MediaScannerConnection.OnScanCompletedListener
 * @see MediaScannerConnection
 */
public final class WordScanCompletedListener
        implements MediaScannerConnection.OnScanCompletedListener {
    /**
     * Shared stateless instance; the listener keeps no per-scan state, so one object can serve
     * every scan request.
     */
    public static final WordScanCompletedListener INSTANCE = new WordScanCompletedListener();

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        // The path and URI are ignored; completion of the scan triggers no further work here.
        int value = WordFragment.ZERO;
    }
}
