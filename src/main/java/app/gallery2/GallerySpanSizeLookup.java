/*
 * Gives the span count of each row in the AlbumsFragment grid: an item of view type 1 takes two
 * spans, and every other type takes one.
 */
package app.gallery2;

import androidx.recyclerview.widget.GridLayoutManager;

public class GallerySpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final AlbumsFragment fragment;

    public GallerySpanSizeLookup(AlbumsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getSpanSize(int i) {
        AlbumsFragment fragment = this.fragment;
        // albumAdapter must be set before the grid lays out, or this throws NullPointerException.
        return fragment.albumAdapter.getItemViewType(i) == 1 ? 2 : 1;
    }
}
