/*
 * Tells a grid layout how wide each artist row is by asking the fragment's adapter for the row's
 * view type at layout time. A width of 2 fills a grid whose span count is two.
 */
package app.music.events;

import androidx.recyclerview.widget.GridLayoutManager;

import com.mirorel.myfileassistant.music.ui.fragment.ArtistFragment;

public class ArtistSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    public final ArtistFragment fragment;

    public ArtistSpanSizeLookup(ArtistFragment fragment) {
        super();
        this.fragment = fragment;
    }

    // Rows of view type 1 take both columns.
    @Override
    public int getSpanSize(int position) {
        // The adapter is read on every call, so it must be set before the grid lays out.
        return fragment.artistAdapter.getItemViewType(position) == 1 ? 2 : 1;
    }

}
