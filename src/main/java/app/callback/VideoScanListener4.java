/*
 * Shared singleton scan listener whose callback reads VideoActivity.scanStatus into a local and
 * does nothing with the scanned path or URI.
 */
package app.callback;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.mirorel.myfileassistant.Ui.activity.VideoActivity;

public final class VideoScanListener4 implements MediaScannerConnection.OnScanCompletedListener {
    public static final VideoScanListener4 INSTANCE = new VideoScanListener4();

    @Override
    public final void onScanCompleted(String str, Uri uri) {
        int i = VideoActivity.scanStatus;
    }
}
