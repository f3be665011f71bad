/*
 * One shared media scanner completion callback; on each completed scan it reads
 * StorageActivity.classInitTrigger and does nothing with the scanned path or URI.
 */
package app.callback;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.mirorel.myfileassistant.Ui.activity.StorageActivity;

public final class StorageScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public static final StorageScanListener instance = new StorageScanListener();

    @Override // android.media.MediaScannerConnection.OnScanCompletedListener
    public final void onScanCompleted(String str, Uri uri) {
        int i = StorageActivity.classInitTrigger;
    }
}
