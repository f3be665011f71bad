/*
 * Forwards each click to the activity's performSecondaryAction; the clicked view is not passed on.
 */
package app.music.listeners;

import android.view.View;

import com.mirorel.myfileassistant.music.ui.activity.MusicHomeActivity;

public class SecondaryActionClickListener implements View.OnClickListener {

    public final MusicHomeActivity activity;

    public SecondaryActionClickListener(MusicHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.performSecondaryAction();
    }
}
