/*
 * Keeps one untyped value whose meaning follows type: 0 for a keyframe list, 2 for a weak
 * reference to a View. getKeyframes and isStatic cast it to List and getViewTreeObserver to
 * WeakReference, so each works only on the matching type. Subclasses supply the two frame checks
 * that matches combines.
 */
package app.animation;

import android.view.View;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.List;

import m7.e00;
import m7.l0_2;
import m7.t61;

/**
 * Holds either a list of keyframes (type 0) or a weak reference to a view (type 2).
 * To get an animation, call {@link #createAnimation()}.
 */
public abstract class KeyframeList implements AnimatableValue {

  public final int type;
  public final Object obj;

  public KeyframeList(Object obj, int type) {
    this.type = type;
    this.obj = obj;
  }

  public abstract boolean matchesFrame(t61 frame) throws l0_2;

  public abstract boolean matchesFrameAt(t61 frame, long preFrameNumber) throws e00;

  public boolean matches(t61 frame, long preFrameNumber) throws e00 {
    // Short-circuits: matchesFrameAt runs only when matchesFrame returns true.
    return matchesFrame(frame) && matchesFrameAt(frame, preFrameNumber);
  }

  @Override
  public List getKeyframes() {
    return (List) obj;
  }

  public KeyframeList(View view) {
    this.type = 2;
    // Held weakly, so this object does not keep the view alive.
    this.obj = new WeakReference<>(view);
  }

  @Override
  public boolean isStatic() {
    // An empty list counts as static, as does a single keyframe whose d() is true.
    return ((List) obj).isEmpty() || ((List) obj).size() == 1 && ((h3.a_2) ((List) obj).get(0)).d();
  }

  public ViewTreeObserver getViewTreeObserver() {
    final View view = (View) ((WeakReference) obj).get();
    if (view == null) {
      return null;
    }
    ViewTreeObserver observer = view.getViewTreeObserver();
    // Returns null when the view was collected or its observer is no longer alive, so callers must
    // check.
    if (observer == null || !observer.isAlive()) {
      return null;
    }
    return observer;
  }

  @Override
  public String toString() {
    switch (type) {
      case 0:
        final StringBuilder sb = new StringBuilder();
        // Only type 0 prints its values, and an empty list prints an empty string.
        if (!((List<?>) obj).isEmpty()) {
          sb.append("values=");
          sb.append(Arrays.toString(((List<?>) obj).toArray()));
        }
        return sb.toString();
      default:
        return super.toString();
    }
  }
}
