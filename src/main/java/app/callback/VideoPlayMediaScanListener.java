/*
 * A single shared listener for media-scanner completion. Each callback only reads the static
 * VideoPlayActivity.toolbar into a local and returns, changing no state.
 */
package app.callback;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.widget.RelativeLayout;

import com.mirorel.myfileassistant.Ui.activity.VideoPlayActivity;

public final class VideoPlayMediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public static final VideoPlayMediaScanListener instance = new VideoPlayMediaScanListener();

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        RelativeLayout toolbar = VideoPlayActivity.toolbar;
    }
}
