/*
 * Forwards a tap on the search screen's back control to the host activity's back handling, so it
 * acts like the system back button.
 */
package app.music.events;

import android.view.View;

import com.mirorel.myfileassistant.music.ui.fragment.MusicSearchFragment;

public class BackClickListener implements View.OnClickListener {
    public final MusicSearchFragment fragment;

    public BackClickListener(MusicSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.getActivity().onBackPressed();
    }
}
