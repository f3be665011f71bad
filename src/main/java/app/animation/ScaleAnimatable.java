/*
 * Stores h3.c_2 keyframes as a type-0 KeyframeList and hands the same list to x2.l_2 for
 * animation.
 */
package app.animation;

import java.util.List;

/**
 * Keyframe list for {@link h3.c_2} values.
 */
public class ScaleAnimatable extends KeyframeList {

  public ScaleAnimatable(List<h3.a_2<h3.c_2>> keyframes) {
    super(keyframes, 0);
  }

  @Override public x2.a_2<h3.c_2, h3.c_2> createAnimation() {
    return new x2.l_2((List) obj);
  }
}
