/*
 * Stores PointF keyframes as a type-0 KeyframeList and hands the same list to x2.k_2 for
 * animation.
 */
package app.animation;

import android.graphics.PointF;

import java.util.List;

/**
 * Keyframe list for {@link PointF} values.
 */
public class PointFAnimatable extends KeyframeList {

  public PointFAnimatable(List<h3.a_2<PointF>> keyframes) {
    super(keyframes, 0);
  }

  @Override public x2.a_2<PointF, PointF> createAnimation() {
    return new x2.k_2((List) obj);
  }
}
