package app.callback;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.mirorel.myfileassistant.Ui.activity.VideoActivity;

/**
 * Scan callback that reads VideoActivity.DEFAULT_SORT and does nothing else with it.
 */
public final class VideoScanListener2 implements MediaScannerConnection.OnScanCompletedListener {
    public static final VideoScanListener2 INSTANCE = new VideoScanListener2();

    @Override
    public final void onScanCompleted(String str, Uri uri) {
        int i2 = VideoActivity.DEFAULT_SORT;
    }
}
