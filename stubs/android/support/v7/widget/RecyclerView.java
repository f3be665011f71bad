package android.support.v7.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in so slidinguppanel's ScrollableViewHelper links. Nothing extends it, so its
 * "instanceof RecyclerView" branch never matches (androidx RecyclerView is a different class).
 */
public abstract class RecyclerView extends ViewGroup {
    public RecyclerView(Context context) { super(context); }
    /**
     * Abstract in this stub; the real RecyclerView implements these.
     */
    public abstract Adapter getAdapter();
    public abstract LayoutManager getLayoutManager();
    public abstract int getChildLayoutPosition(View child);
    public abstract static class Adapter { public abstract int getItemCount(); }
    public abstract static class LayoutManager {
        public abstract int getDecoratedBottom(View child);
        public abstract int getDecoratedTop(View child);
        public abstract int getDecoratedMeasuredHeight(View child);
    }
}
