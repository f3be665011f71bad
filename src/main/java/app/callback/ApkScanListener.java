/*
 * Shared scan-completion callback for the media scanner, exposed as one static instance; on
 * completion it reads a static value of ApkActivity and does nothing with the path or URI.
 */
package app.callback;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.mirorel.myfileassistant.Ui.activity.ApkActivity;

public final class ApkScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public static final ApkScanListener instance = new ApkScanListener();

    @Override // android.media.MediaScannerConnection.OnScanCompletedListener
    public final void onScanCompleted(String str, Uri uri) {
        int i = ApkActivity.REQUEST_CODE;
    }
}
