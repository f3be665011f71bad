/*
 * Holds a reference to the playlist fragment and serves as the playlist adapter's long-click
 * listener. It declares no methods of its own.
 */
package app.music.events;

import com.mirorel.myfileassistant.music.ui.adapter.PlaylistAdapter;
import com.mirorel.myfileassistant.music.ui.fragment.PlayListFragment;

public class PlaylistFragmentHolder implements PlaylistAdapter.PlaylistLongClickListener{
    public final PlayListFragment fragment;

    public PlaylistFragmentHolder(PlayListFragment fragment) {
        this.fragment = fragment;
    }
}
