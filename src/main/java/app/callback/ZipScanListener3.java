package app.callback;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.mirorel.myfileassistant.Ui.activity.ZipActivity;

/**
 * Scan-completion listener whose only effect is touching ZipActivity's static field.
 */
public final class ZipScanListener3 implements MediaScannerConnection.OnScanCompletedListener {
    public static final ZipScanListener3 instance = new ZipScanListener3();

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        // Reading the static field makes sure the activity class is initialised.
        int unused = ZipActivity.classInitTrigger;
    }
}
