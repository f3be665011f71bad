package app.callback;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.mirorel.myfileassistant.Ui.activity.ZipActivity;

/**
 * Stateless scan callback, shared through one instance, for scans started from the zip screen.
 */
public final class ZipScanListener2 implements MediaScannerConnection.OnScanCompletedListener {
    public static final ZipScanListener2 INSTANCE = new ZipScanListener2();

    // Nothing to do once the scan has finished.
    @Override
    public final void onScanCompleted(String str, Uri uri) {
        int unused = ZipActivity.requestCode;
    }
}
