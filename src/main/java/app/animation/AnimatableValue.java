package app.animation;

import java.util.List;

/**
 * A value backed by a list of keyframes. To get an animation, call
 * {@link #createAnimation()}.
 */
public interface AnimatableValue<K, V> {
  x2.a_2<K, V> createAnimation();
  List<h3.a_2<K>> getKeyframes();
  boolean isStatic();
}
