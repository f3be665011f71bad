/*
 * Receives the media scanner's completion callback with the scanned path and URI; it reads
 * AllDocumentFragment's static flag and changes nothing.
 */
package app.callbacks;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.mirorel.myfileassistant.Ui.fragment.AllDocumentFragment;

public final class AllDocumentScanListener implements MediaScannerConnection.OnScanCompletedListener {
    /**
     * One shared instance serves all scan requests, as it holds no fields.
     */
    public static final AllDocumentScanListener INSTANCE = new AllDocumentScanListener();

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        int defaultFlag = AllDocumentFragment.defaultFlag;
    }

}
