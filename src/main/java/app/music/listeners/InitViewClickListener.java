/*
 * Hands each click, with its view, to the activity's _lambda$initView$0$MusicHomeActivity method,
 * which decides what the click does.
 */
package app.music.listeners;

import android.view.View;

import com.mirorel.myfileassistant.music.ui.activity.MusicHomeActivity;

public class InitViewClickListener implements View.OnClickListener {

    public final MusicHomeActivity activity;

    public InitViewClickListener(MusicHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity._lambda$initView$0$MusicHomeActivity(v);
    }
}
