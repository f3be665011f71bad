/*
 * Shared scan-completed listener that ignores the path and URI it is given; the single INSTANCE
 * can be passed wherever a scan callback is needed.
 */
package app.callbacks;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.mirorel.myfileassistant.Ui.fragment.HomeFragment1;

public final class HomeScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public static final HomeScanListener INSTANCE = new HomeScanListener();
    @Override
    public final void onScanCompleted(String str, Uri uri) {
        // The scan result is not used.
        int i = HomeFragment1.defaultFlag;
    }
}
