/*
 * Seeks the service's player when the user drags the seek bar. Progress is in seconds, so it is
 * multiplied by 1000 to get milliseconds; for example, progress 75 seeks to 75000 ms.
 */
package app.music.listeners;

import android.widget.SeekBar;

import com.mirorel.myfileassistant.music.Service.MusicService;
import com.mirorel.myfileassistant.music.ui.activity.MusicHomeActivity;

public class MusicSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    public MusicSeekBarListener(MusicHomeActivity activity) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        MusicService musicService = MusicHomeActivity.musicService;
        // fromUser filters out progress that code sets, such as ProgressUpdater's ticks, so those
        // do not cause a seek.
        if (musicService != null && fromUser) {
            MusicService.player.seekTo(progress * 1000);
        }
    }
}
