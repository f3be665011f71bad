/*
 * Supplies one shared MediaScannerConnection completion callback whose handler takes no action
 * with the scanned path or URI.
 */
package app.callbacks;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.mirorel.myfileassistant.Ui.fragment.PptFragment;

public final class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    public static final ScanCompletedListener instance = new ScanCompletedListener();

    @Override
    public final void onScanCompleted(String str, Uri uri) {
        int i2 = PptFragment.ZERO;
    }
}
