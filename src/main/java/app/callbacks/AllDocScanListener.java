/*
 * Shared scan-completed listener whose callback ignores the path and URI it receives; the single
 * INSTANCE can be reused by every caller.
 */
package app.callbacks;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.mirorel.myfileassistant.Ui.fragment.AllDocumentFragment;

public final class AllDocScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public static final AllDocScanListener INSTANCE = new AllDocScanListener();
    @Override
    public final void onScanCompleted(String str, Uri uri) {
        // The scan result is not used.
        int i = AllDocumentFragment.ZERO;
    }
}
