package listeners;

import com.mirorel.myfileassistant.music.ui.fragment.PlayListFragment;

import host.PlaylistHost;

/**
 * Handler of the playlist rows, bound to the playlist screen it serves.
 */
public class PlaylistItemListener implements PlaylistHost {
    /**
     * Final: one handler serves one playlist screen for its whole life.
     */
    public final PlayListFragment fragment;

    public PlaylistItemListener(PlayListFragment fragment) {
        this.fragment = fragment;
    }
}
