/*
 * Runnable that refreshes the player UI from the service every 100 ms by reposting itself on the
 * activity's handler. Each tick sets the seek bar and the played-time label in whole seconds. When
 * currentIndex is within pendingSongs, it also sets the duration label.
 */
package app.music.listeners;

import app.music.PlaybackState;

import com.mirorel.myfileassistant.music.Service.MusicService;
import com.mirorel.myfileassistant.music.ui.activity.MusicHomeActivity;

public class ProgressUpdater implements Runnable {

    public final MusicHomeActivity activity;

    public ProgressUpdater(MusicHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MusicService musicService = MusicHomeActivity.musicService;
        // The repost at the end runs even when the service is null, so polling continues until
        // something removes this callback from the handler.
        if (musicService != null) {
            // Integer division truncates: 61999 ms becomes 61, which matches the seconds scale
            // that MusicSeekBarListener expects.
            int currentDuration = musicService.getCurrentPosition() / 1000;
            activity.seekBar.setProgress(currentDuration);
            activity.tvSongPlayedTime.setText(activity.formatTime(currentDuration));
            // The bounds check guards the get; past the end, the duration label keeps its previous
            // text.
            if (PlaybackState.currentIndex < PlaybackState.pendingSongs.size()) {
                // duration is a millisecond string parsed on each tick, so "215000" shows 215 s; a
                // non-numeric value throws NumberFormatException, which skips the repost and stops
                // the loop.
                activity.tvDuration.setText(activity.formatTime(Integer.parseInt((PlaybackState.pendingSongs.get(PlaybackState.currentIndex)).duration) / 1000));
            }
        }
        // Refresh the playback position every 100 ms
        activity.handler.postDelayed(this, 100);
    }
}
