package android.support.v4.view;

import android.view.VelocityTracker;

/** Stand-in for the support-v4 class used by slidinguppanel 3.4.0. */
public final class VelocityTrackerCompat {
    private VelocityTrackerCompat() {}
    public static float getXVelocity(VelocityTracker t, int pointerId) { return t.getXVelocity(pointerId); }
    public static float getYVelocity(VelocityTracker t, int pointerId) { return t.getYVelocity(pointerId); }
}
