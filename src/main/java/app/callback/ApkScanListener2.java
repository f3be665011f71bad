/*
 * Completion callback for MediaScannerConnection scans; it keeps no state, so the single INSTANCE
 * can be passed to every scanFile call.
 */
package app.callback;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.mirorel.myfileassistant.Ui.activity.ApkActivity;

public final class ApkScanListener2 implements MediaScannerConnection.OnScanCompletedListener {
    public static final ApkScanListener2 INSTANCE = new ApkScanListener2();

    // Nothing to do once the scan has finished.
    @Override
    public final void onScanCompleted(String str, Uri uri) {
        int unused = ApkActivity.requestCode;
    }
}
