/*
 * Shared singleton scan-completion listener; onScanCompleted ignores its path and Uri and only
 * reads PdfFragment.flag.
 */
package app.callbacks;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.mirorel.myfileassistant.Ui.fragment.PdfFragment;

public final class PdfMediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public static final PdfMediaScanListener INSTANCE = new PdfMediaScanListener();

    @Override public final void onScanCompleted(String str, Uri uri) {
        int i = PdfFragment.flag;
    }
}
