package app.callback;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.mirorel.myfileassistant.Ui.activity.StorageActivity;

/**
 * Scan-completed callback that reads StorageActivity.DEFAULT_SORT into a local and does nothing
 * else with it.
 */
public final class StorageScanListener5 implements MediaScannerConnection.OnScanCompletedListener {
    public static final StorageScanListener5 INSTANCE = new StorageScanListener5();

    @Override
    public final void onScanCompleted(String str, Uri uri) {
        int i = StorageActivity.classInitTrigger;
    }
}
