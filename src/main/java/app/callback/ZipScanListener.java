/*
 * Shared static scan-completion listener: when a scan finishes it reads ZipActivity.REQUEST_CODE
 * and takes no other step with the returned path or URI.
 */
package app.callback;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.mirorel.myfileassistant.Ui.activity.ZipActivity;

public final class ZipScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public static final ZipScanListener instance = new ZipScanListener();

    @Override // android.media.MediaScannerConnection.OnScanCompletedListener
    public final void onScanCompleted(String str, Uri uri) {
        int i = ZipActivity.REQUEST_CODE;
    }
}
