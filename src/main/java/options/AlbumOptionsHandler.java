package options;

import com.mirorel.myfileassistant.music.ui.fragment.AlbumFragment;

import callbacks.ListCallback;

/**
 * Options handler of the album list, bound to the album screen it serves.
 */
public class AlbumOptionsHandler implements ListCallback {
    /**
     * Final: one handler serves one album screen for its whole life.
     */
    public final AlbumFragment fragment;

    public AlbumOptionsHandler(AlbumFragment fragment) {
        this.fragment = fragment;
    }
}
