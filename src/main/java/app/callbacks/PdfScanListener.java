/*
 * Shared media-scan completion listener for the PDF screen; on completion it only reads
 * PdfFragment.ZERO and ignores the scanned path and Uri.
 */
package app.callbacks;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.mirorel.myfileassistant.Ui.fragment.PdfFragment;

public final class PdfScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public static final PdfScanListener INSTANCE = new PdfScanListener();

    @Override
    public final void onScanCompleted(String str, Uri uri) {
        int i = PdfFragment.ZERO;
    }
}
