/*
 * Tells the album grid's GridLayoutManager how many of its four columns each position takes,
 * reading the view type from the fragment's current adapter.
 */
package app.gallery2;

import androidx.recyclerview.widget.GridLayoutManager;

public class AlbumSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final AlbumSelectionFragment2 fragment;

    public AlbumSpanSizeLookup(AlbumSelectionFragment2 fragment) {
        this.fragment = fragment;
    }

    // View types 1 and 3 take the whole row of four columns
    @Override
    public int getSpanSize(int position) {
        // Every view type other than 1 and 3 takes a single column.
        return (this.fragment.adapter.getItemViewType(position) == 1 || this.fragment.adapter.getItemViewType(position) == 3) ? 4 : 1;
    }
}
