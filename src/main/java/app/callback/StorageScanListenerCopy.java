/*
 * MediaScannerConnection completion callback without fields or follow-up work, so a single shared
 * INSTANCE serves every scan it is passed to.
 */
package app.callback;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.mirorel.myfileassistant.Ui.activity.StorageActivity;

public final class StorageScanListenerCopy implements MediaScannerConnection.OnScanCompletedListener {
    public static final StorageScanListenerCopy INSTANCE = new StorageScanListenerCopy();

    // Nothing to do once the scan has finished.
    @Override
    public final void onScanCompleted(String s, Uri uri) {
        int unused = StorageActivity.classInitTrigger;
    }
}
