/*
 * Shared singleton scan-completion callback for MediaScannerConnection. On completion it only
 * reads VideoActivity.DEFAULT_SORT into a local variable.
 */
package app.callback;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.mirorel.myfileassistant.Ui.activity.VideoActivity;

public final class VideoScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public static final VideoScanListener INSTANCE = new VideoScanListener();

    @Override
    public final void onScanCompleted(String str, Uri uri) {
        int sortKey = VideoActivity.DEFAULT_SORT;
    }
}
