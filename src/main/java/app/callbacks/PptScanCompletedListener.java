/*
 * Media scan completion callback shared as a single instance; on each finished scan it only reads
 * PptFragment.ZERO and ignores the path and Uri.
 */
package app.callbacks;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.mirorel.myfileassistant.Ui.fragment.PptFragment;

public final class PptScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    public static final PptScanCompletedListener instance = new PptScanCompletedListener();
    @Override
    public final void onScanCompleted(String path, Uri uri) {
        int unused = PptFragment.ZERO;
    }
}
