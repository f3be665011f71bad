/*
 * Gives the span count of each row in the four-column photo grid: view type 1 fills a whole row,
 * and every other item takes one column.
 */
package app.gallery2;

import androidx.recyclerview.widget.GridLayoutManager;

public class PhotoSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final PhotoSelectionFragment fragment;

    public PhotoSpanSizeLookup(PhotoSelectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getSpanSize(int i) {
        PhotoSelectionFragment fragment = this.fragment;
        // photoAdapter must be set before the grid lays out, or this throws NullPointerException.
        return fragment.photoAdapter.getItemViewType(i) == 1 ? 4 : 1;
    }
}
