/*
 * Click handler that reaches the activity through the held history fragment and passes every tap
 * to that activity's back-press handling, as if the back key were pressed.
 */
package app.music.events;

import android.view.View;

import com.mirorel.myfileassistant.music.ui.fragment.MusicHistoryFragment;

public class BackPressClickListener implements View.OnClickListener {
    public final MusicHistoryFragment fragment;

    public BackPressClickListener(MusicHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.getActivity().onBackPressed();
    }
}
