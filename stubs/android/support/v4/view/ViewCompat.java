package android.support.v4.view;

import android.view.View;

/** Stand-in for the support-v4 class used by slidinguppanel 3.4.0. */
public final class ViewCompat {
    private ViewCompat() {}
    public static boolean canScrollHorizontally(View v, int direction) { return v.canScrollHorizontally(direction); }
    public static boolean canScrollVertically(View v, int direction) { return v.canScrollVertically(direction); }
    public static void postInvalidateOnAnimation(View v) { v.postInvalidateOnAnimation(); }
    public static void setTranslationY(View v, float value) { v.setTranslationY(value); }
}
