/*
 * Shared scan-completion listener that only reads PdfFragment.ZERO into a local when the media
 * scanner finishes; the path and Uri it receives are not used.
 */
package app.callbacks;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.mirorel.myfileassistant.Ui.fragment.PdfFragment;

public final class PdfScanListener22 implements MediaScannerConnection.OnScanCompletedListener {
    final public static PdfScanListener22 instance = new PdfScanListener22();

    @Override
    public final void onScanCompleted(String str, Uri uri) {
        int i = PdfFragment.ZERO;
    }
}
