package app.callback;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.mirorel.myfileassistant.Ui.activity.ApkActivity;

/**
 * Scan-completion listener with no effect beyond touching ApkActivity's static field.
 */
public final class ApkScanListener3 implements MediaScannerConnection.OnScanCompletedListener {
    public static final ApkScanListener3 instance = new ApkScanListener3();

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        // Reading the static field makes sure the activity class is initialised.
        int unused = ApkActivity.classInitTrigger;
    }
}
