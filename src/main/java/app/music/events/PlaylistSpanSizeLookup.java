/*
 * Grid span rule for the playlist list, the same as the album screen's: an item whose adapter view
 * type is 1 spans two columns, and every other item spans one.
 */
package app.music.events;

import androidx.recyclerview.widget.GridLayoutManager;

import com.mirorel.myfileassistant.music.ui.fragment.PlayListFragment;

public class PlaylistSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final PlayListFragment fragment;

    public PlaylistSpanSizeLookup(PlayListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getSpanSize(int position) {
        return fragment.playlistAdapter.getItemViewType(position) == 1 ? 2 : 1;
    }
}
