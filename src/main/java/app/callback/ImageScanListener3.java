/*
 * Shared singleton scan-completion callback for MediaScannerConnection. On completion it only
 * reads ImageActivity.DEFAULT_SORT into a local variable.
 */
package app.callback;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.mirorel.myfileassistant.Ui.activity.ImageActivity;

public final class ImageScanListener3 implements MediaScannerConnection.OnScanCompletedListener {
    public static final ImageScanListener3 INSTANCE = new ImageScanListener3();

    @Override
    public final void onScanCompleted(String str, Uri uri) {
        int sortKey = ImageActivity.DEFAULT_SORT;
    }
}
