/*
 * Stores b3.d_2 keyframes as a type-0 KeyframeList and hands the same list to x2.e_2 for
 * animation.
 */
package app.animation;

import java.util.List;

/**
 * Keyframe list for {@link b3.d_2} values.
 */
public class ColorAnimatable extends KeyframeList {

  public ColorAnimatable(List<h3.a_2<b3.d_2>> keyframes) {
    super(keyframes, 0);
  }

  @Override public x2.a_2<b3.d_2, b3.d_2> createAnimation() {
    return new x2.e_2((List) obj);
  }
}
