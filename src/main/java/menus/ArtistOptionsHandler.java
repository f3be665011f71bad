package menus;

import com.mirorel.myfileassistant.music.ui.fragment.ArtistFragment;

import callbacks.AdapterCallback;

/**
 * Options handler of the artist list, bound to the artist screen it serves.
 */
public class ArtistOptionsHandler implements AdapterCallback {
    /**
     * Final: one handler serves one artist screen for its whole life.
     */
    public final ArtistFragment fragment;

    public ArtistOptionsHandler(ArtistFragment fragment) {
        this.fragment = fragment;
    }
}
