/*
 * Completion callback for media scanner requests, shared as one static instance; it reads
 * ZipActivity.REQUEST_CODE on each completed scan and does nothing with the path or URI.
 */
package app.callback;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.mirorel.myfileassistant.Ui.activity.ZipActivity;

public final class ZipMediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public static final ZipMediaScanListener instance = new ZipMediaScanListener();

    @Override // android.media.MediaScannerConnection.OnScanCompletedListener
    public final void onScanCompleted(String str, Uri uri) {
        int i = ZipActivity.REQUEST_CODE;
    }
}
