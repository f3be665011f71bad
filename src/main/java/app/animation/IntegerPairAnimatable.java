package app.animation;

import java.util.List;

/**
 * Keyframe list for Integer values, animated by {@link x2.f_2}.
 */
public class IntegerPairAnimatable extends KeyframeList {

  public IntegerPairAnimatable(List<h3.a_2<Integer>> keyframes) {
    // Type 0 marks obj as a keyframe list, so isStatic and toString read it as one.
    super(keyframes, 0);
  }

  @Override public x2.a_2<Integer, Integer> createAnimation() {
    // Wraps the same list object rather than copying it.
    return new x2.f_2((List) obj);
  }
}
