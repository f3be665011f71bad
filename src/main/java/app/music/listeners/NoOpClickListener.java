/*
 * Click listener whose handler does nothing; the activity passed to the constructor is not kept.
 */
package app.music.listeners;

import android.view.View;

import com.mirorel.myfileassistant.music.ui.activity.MusicHomeActivity;

public class NoOpClickListener implements View.OnClickListener {

    public NoOpClickListener(MusicHomeActivity activity) {

    }

    @Override
    public void onClick(View view) {
    }
}
