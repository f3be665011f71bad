/*
 * Scan-completion listener shared as one static instance. Its callback reads
 * ImageActivity.DEFAULT_SORT into a local and ignores the path and URI.
 */
package app.callback;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.mirorel.myfileassistant.Ui.activity.ImageActivity;

public final class ImageScanListener2 implements MediaScannerConnection.OnScanCompletedListener {
    public static final ImageScanListener2 INSTANCE = new ImageScanListener2();

    @Override
    public final void onScanCompleted(String str, Uri uri) {
        int i = ImageActivity.DEFAULT_SORT;
    }
}
