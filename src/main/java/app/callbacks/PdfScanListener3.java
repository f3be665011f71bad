package app.callbacks;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.mirorel.myfileassistant.Ui.fragment.PdfFragment;

/** Media scan completion callback that only reads a static field of {@link PdfFragment}.
 * @see MediaScannerConnection.OnScanCompletedListener
 * @see MediaScannerConnection
 */
public final class PdfScanListener3
        implements MediaScannerConnection.OnScanCompletedListener {
    /**
     * Shared stateless instance; the listener keeps no per-scan state, so one object can serve
     * every scan request.
     */
    public static final PdfScanListener3 instance = new PdfScanListener3();

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        // The path and URI are ignored; completion of the scan triggers no further work here.
        int value = PdfFragment.ZERO;
    }
}
