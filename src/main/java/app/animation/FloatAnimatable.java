/*
 * Stores Float keyframes as a type-0 KeyframeList and hands the same list to x2.d_2 for animation.
 */
package app.animation;

import java.util.List;

/**
 * Keyframe list for Float values.
 */
public class FloatAnimatable extends KeyframeList {

  public FloatAnimatable(List<h3.a_2<Float>> keyframes) {
    super(keyframes, 0);
  }

  @Override public x2.a_2<Float, Float> createAnimation() {
    return new x2.d_2((List) obj);
  }
}
