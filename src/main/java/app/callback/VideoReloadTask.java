/*
 * Reloads the video activity's data and then refreshes its views, so the refresh runs after the
 * reload.
 */
package app.callback;

import com.mirorel.myfileassistant.Ui.activity.VideoActivity;

public class VideoReloadTask implements Runnable {

    public final VideoActivity activity;

    public VideoReloadTask(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.reloadVideos();
        activity.refreshViews();
    }
}
