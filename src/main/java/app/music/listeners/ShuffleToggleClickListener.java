package app.music.listeners;

import android.graphics.PorterDuff;
import android.view.View;
import android.widget.Toast;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.music.ui.activity.MusicHomeActivity;
import app.music.PlaybackState;

import java.util.ArrayList;
import java.util.Collections;
import androidx.core.content.ContextCompat;

/**
 * Toggles shuffle, using PlaybackState.isPaused as the shuffle flag.
 */
public class ShuffleToggleClickListener implements View.OnClickListener {

    public final MusicHomeActivity activity;

    public ShuffleToggleClickListener(MusicHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!PlaybackState.isPaused) {
            // A copy: the queue keeps its order, and the service plays on in the shuffled copy's
            // order.
            PlaybackState.selectedSongs = new ArrayList<>(PlaybackState.pendingSongs);
            Collections.shuffle(PlaybackState.selectedSongs);
            PlaybackState.isPaused = true;
            Toast.makeText(activity, "Songs Shuffled", Toast.LENGTH_SHORT).show();
            activity.ivShuffleSong.setColorFilter(ContextCompat.getColor(activity, R.color.theme_color), PorterDuff.Mode.MULTIPLY);
        } else {
            // Turning shuffle off only resets the flag and icon; the queue was never reordered.
            activity.ivShuffleSong.setColorFilter(ContextCompat.getColor(activity, R.color.Black), PorterDuff.Mode.MULTIPLY);
            PlaybackState.isPaused = false;
            Toast.makeText(activity, "Playing in original sequence", Toast.LENGTH_SHORT).show();
        }
    }
}
