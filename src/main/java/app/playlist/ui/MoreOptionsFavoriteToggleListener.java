package app.playlist.ui;

import android.view.View;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.music.dialogs.MoreOptionsDialog;

import androidx.core.content.ContextCompat;

/**
 * Click listener for favorite toggle button
 * Toggles favorite status and triggers database update in background thread
 */
public class MoreOptionsFavoriteToggleListener implements View.OnClickListener {
    public final MoreOptionsDialog dialog;

    public MoreOptionsFavoriteToggleListener(MoreOptionsDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * The icon changes at once, before the database write, so the UI can lead the stored state
     * briefly.
     */
    @Override
    public final void onClick(View v) {
        // Toggle favorite status
        dialog.isFavorite = !dialog.isFavorite;
        // Filled icon with the kelly_7 tint when favorited, unfilled gray icon otherwise.
        if (dialog.isFavorite) {
            // Set filled favorite icon when favorited
            dialog.img_fav.setImageDrawable(ContextCompat.getDrawable(dialog.activity, R.drawable.ic_fav_image_fill));
            dialog.img_fav.setColorFilter(ContextCompat.getColor(dialog.activity, R.color.kelly_7));
        } else {
            // Set unfilled favorite icon when unfavorited
            dialog.img_fav.setImageDrawable(ContextCompat.getDrawable(dialog.activity, R.drawable.ic_fav_image_unfill));
            dialog.img_fav.setColorFilter(ContextCompat.getColor(dialog.activity, R.color.gray));
        }

        // Start background thread to update favorite status in database
        Thread userInfo = new Thread(new MoreOptionsFavoriteUpdateRunnable(dialog));
        // The runnable reads isFavorite when it runs, so quick repeated taps may each write the
        // latest value.
        userInfo.start();
    }
}
