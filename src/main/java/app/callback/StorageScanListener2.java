/*
 * Stateless completion callback for MediaScannerConnection, kept as one shared INSTANCE because it
 * does nothing with the scanned path or URI.
 */
package app.callback;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.mirorel.myfileassistant.Ui.activity.StorageActivity;

public final class StorageScanListener2 implements MediaScannerConnection.OnScanCompletedListener {
    public static final StorageScanListener2 INSTANCE = new StorageScanListener2();

    // Nothing to do once the scan has finished.
    @Override
    public final void onScanCompleted(String s, Uri uri) {
        int unused = StorageActivity.classInitTrigger;
    }
}
