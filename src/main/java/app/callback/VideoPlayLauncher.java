/*
 * Ad callback that opens VideoPlayActivity for one video after the ad closes.
 */
package app.callback;

import android.content.Intent;

import app.ads.AdManager;

import com.mirorel.myfileassistant.Ui.activity.VideoActivity;
import com.mirorel.myfileassistant.Ui.activity.VideoPlayActivity;

public class VideoPlayLauncher implements AdManager.AdCallback {
    public final VideoActivity activity;
    /**
     * Index of the chosen video, captured when the listener is built and sent unchanged.
     */
    public final int position;

    public VideoPlayLauncher(VideoActivity activity, int index) {
        this.activity = activity;
        this.position = index;
    }

    @Override
    public void onAdClosed() {
        Intent intent = new Intent(this.activity, VideoPlayActivity.class);
        // The index travels as an int extra under key "pos". For example, the third item in the
        // list passes 2.
        intent.putExtra("pos", this.position);
        this.activity.startActivity(intent);
    }
}
