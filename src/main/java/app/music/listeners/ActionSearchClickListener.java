/*
 * Forwards each click on the view it is attached to straight to the held activity's openSearch
 * method, ignoring which view was clicked.
 */
package app.music.listeners;

import android.view.View;

import com.mirorel.myfileassistant.music.ui.activity.MusicHomeActivity;

public class ActionSearchClickListener implements View.OnClickListener {

    public final MusicHomeActivity activity;

    public ActionSearchClickListener(MusicHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openSearch();
    }
}
