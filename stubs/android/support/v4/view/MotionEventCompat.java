package android.support.v4.view;

import android.view.MotionEvent;

/** Stand-in for the support-v4 class used by slidinguppanel 3.4.0 (support-v4 is not in the Maven registry). */
public final class MotionEventCompat {
    private MotionEventCompat() {}
    public static int findPointerIndex(MotionEvent e, int pointerId) { return e.findPointerIndex(pointerId); }
    public static int getActionIndex(MotionEvent e) { return e.getActionIndex(); }
    public static int getActionMasked(MotionEvent e) { return e.getActionMasked(); }
    public static int getPointerCount(MotionEvent e) { return e.getPointerCount(); }
    public static int getPointerId(MotionEvent e, int pointerIndex) { return e.getPointerId(pointerIndex); }
    public static float getX(MotionEvent e, int pointerIndex) { return e.getX(pointerIndex); }
    public static float getY(MotionEvent e, int pointerIndex) { return e.getY(pointerIndex); }
}
