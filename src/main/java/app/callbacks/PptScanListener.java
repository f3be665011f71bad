/*
 * Shared scan-completed listener whose callback leaves the scanned path and URI unused; one
 * INSTANCE serves all callers.
 */
package app.callbacks;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.mirorel.myfileassistant.Ui.fragment.PptFragment;

public final class PptScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public static final PptScanListener INSTANCE = new PptScanListener();
    @Override
    public final void onScanCompleted(String str, Uri uri) {
        // The scan result is not used.
        int i = PptFragment.ZERO;
    }
}
