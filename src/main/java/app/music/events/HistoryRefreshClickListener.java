/*
 * Click handler that calls the history adapter's select-all toggle on each tap, unlike the toggle
 * listener, which first forces allSelected to true.
 */
package app.music.events;

import android.view.View;

import com.mirorel.myfileassistant.music.ui.fragment.MusicHistoryFragment;

public class HistoryRefreshClickListener implements View.OnClickListener {
    public final MusicHistoryFragment fragment;

    public HistoryRefreshClickListener(MusicHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.adapter.toggleSelectAll();
    }
}
