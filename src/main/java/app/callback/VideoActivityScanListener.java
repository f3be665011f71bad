/*
 * Single shared media-scan callback. Its handler reads VideoActivity.DEFAULT_SORT into a local and
 * ignores the scanned path and Uri.
 */
package app.callback;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.mirorel.myfileassistant.Ui.activity.VideoActivity;

public final class VideoActivityScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public static final VideoActivityScanListener INSTANCE = new VideoActivityScanListener();

    @Override
    public final void onScanCompleted(String str, Uri uri) {
        int i2 = VideoActivity.DEFAULT_SORT;
    }
}
