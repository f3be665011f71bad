/*
 * Holds the PlayListFragment that PlaylistOptionsListener reaches through its holder field to open
 * dialogs for a playlist.
 */
package app.music.events;

import com.mirorel.myfileassistant.music.ui.adapter.PlaylistAdapter;
import com.mirorel.myfileassistant.music.ui.fragment.PlayListFragment;

public class PlaylistAdapterListener implements PlaylistAdapter.PlaylistMoreListener {
    public final PlayListFragment fragment;

    public PlaylistAdapterListener(PlayListFragment playListFragment) {
        this.fragment = playListFragment;
    }
}
