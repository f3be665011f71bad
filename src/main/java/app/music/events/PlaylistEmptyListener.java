/*
 * Shows the playlist screen's data layout when the adapter reports more than zero playlists. For a
 * count of zero or less it shows the empty-state layout instead. Exactly one of the two is visible
 * after each call.
 */
package app.music.events;

import android.view.View;

import com.mirorel.myfileassistant.music.ui.adapter.PlaylistAdapter;
import com.mirorel.myfileassistant.music.ui.fragment.PlayListFragment;

public class PlaylistEmptyListener implements PlaylistAdapter.PlaylistClickListener {
    public final PlayListFragment fragment;

    public PlaylistEmptyListener(PlayListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPlaylistCountChanged(int count) {
        if (count > 0) {
            fragment.noDtaLayout.setVisibility(View.GONE);
            fragment.dataLayout.setVisibility(View.VISIBLE);
        } else {
            fragment.noDtaLayout.setVisibility(View.VISIBLE);
            fragment.dataLayout.setVisibility(View.GONE);
        }
    }
}
