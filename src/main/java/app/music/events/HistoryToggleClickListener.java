/*
 * Click handler that sets the history adapter's allSelected flag to true and then calls its
 * select-all toggle, so every tap starts the toggle from that same state.
 */
package app.music.events;

import android.view.View;

import com.mirorel.myfileassistant.music.ui.fragment.MusicHistoryFragment;

public class HistoryToggleClickListener implements View.OnClickListener {
    public final MusicHistoryFragment fragment;

    public HistoryToggleClickListener(MusicHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.adapter.allSelected = true;
        fragment.adapter.toggleSelectAll();
    }
}
