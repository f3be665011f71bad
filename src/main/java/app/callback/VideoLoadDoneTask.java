package app.callback;

import com.mirorel.myfileassistant.Ui.activity.VideoActivity;

/**
 * Runs on the UI thread once VideoLoadTask has grouped the videos: builds the rows and shows them.
 */
public class VideoLoadDoneTask implements Runnable {
    public final VideoActivity activity;

    public VideoLoadDoneTask(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // The rows are rebuilt before the adapter is told, so it draws the new rows.
        activity.reloadVideos();
        activity.refreshAdapter();
    }
}
