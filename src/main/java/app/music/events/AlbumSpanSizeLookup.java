/*
 * Grid span rule for the album list: an item whose adapter view type is 1 gets span 2, which is a
 * full row in a two-column grid, and every other item gets span 1.
 */
package app.music.events;

import androidx.recyclerview.widget.GridLayoutManager;

import com.mirorel.myfileassistant.music.ui.fragment.AlbumFragment;

public class AlbumSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final AlbumFragment fragment;

    public AlbumSpanSizeLookup(AlbumFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getSpanSize(int position) {
        return fragment.albumAdapter.getItemViewType(position) == 1 ? 2 : 1;
    }
}
