/*
 * Stores o_2 keyframes as a type-0 KeyframeList and hands the same list to x2.m_2 for animation.
 */
package app.animation;

import b3.o_2;

import java.util.List;

/**
 * Keyframe list for {@link o_2} values.
 */
public class ShapeAnimatable extends KeyframeList {

  public ShapeAnimatable(List<h3.a_2<o_2>> keyframes) {
    super(keyframes, 0);
  }

  @Override public x2.m_2 createAnimation() {
    return new x2.m_2((List) obj);
  }
}
