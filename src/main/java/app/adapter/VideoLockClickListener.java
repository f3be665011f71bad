/*
 * Handles taps on the lock icon of one video page. A tap switches the page between a locked state,
 * with its playback controls hidden, and an unlocked state, with them shown. The current state is
 * read from the seek bar's visibility rather than stored, so any other code that changes that
 * visibility changes what the next tap does. Both branches also hide or show the toolbar held
 * statically by VideoPlayActivity.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.Ui.activity.VideoPlayActivity;

import java.util.Objects;

public class VideoLockClickListener implements View.OnClickListener {
    public final VideoPlayAdapter adapter;
    /**
     * Set from the same argument as lockIcon, just as previousCapture and nextCapture repeat
     * previousButton and nextButton.
     */
    public final ImageView lockIconCapture;
    public final LinearLayout bottomLayout;
    public final SeekBar seekBar;
    public final ImageView lockIcon;
    public final AppCompatTextView currentTimeText;
    public final AppCompatTextView totalTimeText;
    public final ImageView previousButton;
    public final ImageView nextButton;
    public final CardView playButton;
    public final ImageView previousCapture;
    public final ImageView nextCapture;

    public VideoLockClickListener(VideoPlayAdapter adapter, SeekBar seekBar, ImageView lockIcon, AppCompatTextView currentTimeText, LinearLayout bottomLayout, AppCompatTextView totalTimeText, ImageView previousButton, ImageView nextButton, CardView playButton) {
        this.adapter = adapter;
        this.lockIconCapture = lockIcon;
        this.previousCapture = previousButton;
        this.nextCapture = nextButton;
        this.seekBar = seekBar;
        this.lockIcon = lockIcon;
        this.currentTimeText = currentTimeText;
        this.bottomLayout = bottomLayout;
        this.totalTimeText = totalTimeText;
        this.previousButton = previousButton;
        this.nextButton = nextButton;
        this.playButton = playButton;
    }

    // Toggles the lock: hides the playback controls or shows them again.
    @Override
    public final void onClick(View v) {
        VideoPlayAdapter videoPlayAdapter = adapter;
        Objects.requireNonNull(videoPlayAdapter);
        // A visible seek bar means the controls are showing, so this tap locks. The lock icon
        // itself is not hidden, so it stays available to unlock. The other controls become
        // INVISIBLE and keep their space in the layout.
        if (seekBar.getVisibility() == View.VISIBLE) {
            lockIcon.setImageDrawable(videoPlayAdapter.context.getResources().getDrawable(R.drawable.ic_unlock));
            seekBar.setVisibility(View.INVISIBLE);
            currentTimeText.setVisibility(View.INVISIBLE);
            // While locked, the bottom bar's gradient is replaced by the transparent color;
            // unlocking restores it as a drawable.
            bottomLayout.setBackgroundColor(videoPlayAdapter.context.getResources().getColor(R.color.transparent));
            totalTimeText.setVisibility(View.INVISIBLE);
            previousButton.setVisibility(View.INVISIBLE);
            nextButton.setVisibility(View.INVISIBLE);
            playButton.setVisibility(View.INVISIBLE);
            // The toolbar uses GONE rather than INVISIBLE, so its space is released as well.
            VideoPlayActivity.toolbar.setVisibility(View.GONE);
        } else {
            lockIcon.setImageDrawable(videoPlayAdapter.context.getResources().getDrawable(R.drawable.ic_loack));
            seekBar.setVisibility(View.VISIBLE);
            bottomLayout.setBackground(videoPlayAdapter.context.getResources().getDrawable(R.drawable.bg_transparent_gradient));
            currentTimeText.setVisibility(View.VISIBLE);
            totalTimeText.setVisibility(View.VISIBLE);
            // Unlocking also forces the lock icon visible, since a tap on the page in
            // VideoPlayAdapter can hide it.
            lockIcon.setVisibility(View.VISIBLE);
            previousButton.setVisibility(View.VISIBLE);
            nextButton.setVisibility(View.VISIBLE);
            playButton.setVisibility(View.VISIBLE);
            VideoPlayActivity.toolbar.setVisibility(View.VISIBLE);
        }
    }
}
