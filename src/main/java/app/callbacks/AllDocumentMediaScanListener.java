/*
 * Receives the media scanner's completion callback for one scanned path; it reads
 * AllDocumentFragment's static flag and changes no state.
 */
package app.callbacks;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.mirorel.myfileassistant.Ui.fragment.AllDocumentFragment;

public final class AllDocumentMediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    /**
     * A single shared instance works because the listener keeps no per-scan data.
     */
    public static final AllDocumentMediaScanListener INSTANCE = new AllDocumentMediaScanListener();

    @Override
    public final void onScanCompleted(String str, Uri uri) {
        int defaultFlag = AllDocumentFragment.defaultFlag;
    }
    
}
