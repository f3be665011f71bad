/*
 * Gives each RecyclerView item equal spacing on all four sides, except the item at adapter
 * position 0, which gets no top gap.
 */
package app.album.dialog;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class SpacingDecoration extends RecyclerView.ItemDecoration {
    public int spacing;

    public SpacingDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect rect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        rect.set(0, 0, 0, 0);
        RecyclerView.ViewHolder holder = parent.getChildViewHolder(view);
        // A missing holder counts as -1 and gets full spacing like any position other than 0; with
        // spacing 8, item 0 gets (8, 0, 8, 8) and the others get (8, 8, 8, 8).
        int viewHolder = holder == null ? -1 : holder.getAdapterPosition();
        if (viewHolder == 0) {
            rect.set(spacing, 0, spacing, spacing);
        } else {
            rect.set(spacing, spacing, spacing, spacing);
        }
    }
}
