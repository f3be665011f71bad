package app.callback;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.mirorel.myfileassistant.Ui.activity.StorageActivity;

/**
 * Scan-completion listener whose only effect is touching StorageActivity's static field.
 */
public final class StorageScanListener3 implements MediaScannerConnection.OnScanCompletedListener {
    public static final StorageScanListener3 instance = new StorageScanListener3();

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        // Reading the static field makes sure the activity class is initialised.
        int unused = StorageActivity.classInitTrigger;
    }
}
