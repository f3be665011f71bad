/*
 * Clears the text of the activity's search view through setQuery, with the submit flag passed as
 * true.
 */
package app.music.listeners;

import android.view.View;

import com.mirorel.myfileassistant.music.ui.activity.MusicHomeActivity;

public class ClearSearchClickListener implements View.OnClickListener {

    public final MusicHomeActivity activity;

    public ClearSearchClickListener(MusicHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.serachView.setQuery("", true);
    }
}
