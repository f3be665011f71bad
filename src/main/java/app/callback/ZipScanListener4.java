/*
 * Media-scanner callback that reloads OpenZipFileActivity's list when a scan finishes. The scanned
 * path and Uri are ignored, so every completed scan triggers a refresh.
 */
package app.callback;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.mirorel.myfileassistant.Ui.activity.OpenZipFileActivity;

public class ZipScanListener4
        implements MediaScannerConnection.OnScanCompletedListener {
    public final OpenZipFileActivity activity;

    public ZipScanListener4(OpenZipFileActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onScanCompleted(String str, Uri uri) {
        activity.refreshList();
    }
}
