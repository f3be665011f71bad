package app.callbacks;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.mirorel.myfileassistant.Ui.fragment.ExcelFragment;

/** Media scan completion callback that only reads a static field of {@link ExcelFragment}.
 * @see MediaScannerConnection.OnScanCompletedListener
 * @see MediaScannerConnection
 */
public final class ExcelScanListener
        implements MediaScannerConnection.OnScanCompletedListener {
    /**
     * Shared stateless instance; the listener keeps no per-scan state, so one object can serve
     * every scan request.
     */
    public static final ExcelScanListener INSTANCE = new ExcelScanListener();

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        // The path and URI are ignored; completion of the scan triggers no further work here.
        int value = ExcelFragment.ZERO;
    }
}
