/*
 * Stores Integer keyframes as a type-0 KeyframeList and hands the same list to x2.b_2 for
 * animation.
 */
package app.animation;

import java.util.List;

/**
 * Keyframe list for Integer values.
 */
public class IntegerAnimatable extends KeyframeList {

  public IntegerAnimatable(List<h3.a_2<Integer>> keyframes) {
    super(keyframes, 0);
  }

  @Override public x2.a_2<Integer, Integer> createAnimation() {
    return new x2.b_2((List) obj);
  }
}
