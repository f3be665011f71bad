/*
 * Stores z2.b_2 keyframes as a type-0 KeyframeList and hands the same list to p_2 for animation.
 */
package app.animation;

import java.util.List;

import x2.p_2;

/**
 * Keyframe list for {@link z2.b_2} values.
 */
public class PathAnimatable extends KeyframeList {

  public PathAnimatable(List<h3.a_2<z2.b_2>> keyframes) {
    super(keyframes, 0);
  }

  @Override public x2.a_2 createAnimation() {
    return new p_2((List) obj);
  }
}
