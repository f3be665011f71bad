/*
 * Gives every item the same inset on all four sides. Neighbouring items end up twice the spacing
 * apart, and edge items sit one spacing from the list border.
 */
package app.music;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    public int spacing;

    public GridSpacingDecoration(int i) {
        this.spacing = i;
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        layoutParams.getViewLayoutPosition();
        rect.set(0, 0, 0, 0);
        RecyclerView.ViewHolder childViewHolder = recyclerView.getChildViewHolder(view);
        if (childViewHolder != null) {
            childViewHolder.getAdapterPosition();
        }
        int i3 = this.spacing;
        // The value is in pixels as passed to the constructor. For example, 8 gives each item an
        // 8-pixel inset on every side.
        rect.set(i3, i3, i3, i3);
    }
}
