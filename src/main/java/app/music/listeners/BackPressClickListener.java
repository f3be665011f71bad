/*
 * Handles the back button: an open search screen is closed first, and only when none is open does
 * the click fall through to the activity's own back handling.
 */
package app.music.listeners;

import android.view.View;

import com.mirorel.myfileassistant.music.ui.activity.MusicHomeActivity;

public class BackPressClickListener implements View.OnClickListener {

    public final MusicHomeActivity activity;

    public BackPressClickListener(MusicHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.searchFragment != null) {
            activity.searchFragment.hideKeyboardAndGoBack();
            // Clearing the field makes the next press reach onBackPressed.
            activity.searchFragment = null;
        } else {
            activity.onBackPressed();
        }
    }
}
