/*
 * Picks between two activity actions on a click: when MusicService already has a static instance
 * it toggles playback, otherwise it starts playback.
 */
package app.music.listeners;

import android.view.View;

import com.mirorel.myfileassistant.music.Service.MusicService;
import com.mirorel.myfileassistant.music.ui.activity.MusicHomeActivity;

public class PlaybackStartOrToggleClickListener implements View.OnClickListener {

    public final MusicHomeActivity activity;

    public PlaybackStartOrToggleClickListener(MusicHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (MusicService.instance != null) activity.togglePlayback();
        else activity.startPlayback();
    }
}
