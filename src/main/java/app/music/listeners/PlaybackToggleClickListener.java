/*
 * Hands each click straight to the activity's togglePlayback, with no check of whether the music
 * service is running.
 */
package app.music.listeners;

import android.view.View;

import com.mirorel.myfileassistant.music.ui.activity.MusicHomeActivity;

public class PlaybackToggleClickListener implements View.OnClickListener {

    public final MusicHomeActivity activity;

    public PlaybackToggleClickListener(MusicHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.togglePlayback();
    }
}
