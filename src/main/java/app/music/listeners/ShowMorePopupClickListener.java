/*
 * Forwards each click to the activity's ShowMoreSelectedPopup along with the clicked view; the
 * popup is built there.
 */
package app.music.listeners;

import android.view.View;

import com.mirorel.myfileassistant.music.ui.activity.MusicHomeActivity;

public class ShowMorePopupClickListener implements View.OnClickListener {
    public final MusicHomeActivity activity;

    public ShowMorePopupClickListener(MusicHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.ShowMoreSelectedPopup(view);
    }
}
