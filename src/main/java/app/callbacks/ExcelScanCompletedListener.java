package app.callbacks;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.mirorel.myfileassistant.Ui.fragment.ExcelFragment;

/**
 * callback for Excel Scan complete
 * implements OnScanCompletedListener
 */
public final class ExcelScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {

    /**
     * Stateless, so a single shared instance serves every scan callback.
     */
    public static final ExcelScanCompletedListener instance = new ExcelScanCompletedListener();

    // method called on scan complete
    @Override
    public final void onScanCompleted(String s, Uri uri) {
        int mode = ExcelFragment.mode;
    }

}
