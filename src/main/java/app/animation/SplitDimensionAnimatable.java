package app.animation;

import android.graphics.PointF;

import java.util.List;

/**
 * Combines two {@link FloatAnimatable} instances into one PointF animation: the first
 * drives the X component, the second the Y component.
 */
public class SplitDimensionAnimatable implements AnimatableValue<PointF, PointF> {

  public final FloatAnimatable xAnimatable;
  public final FloatAnimatable yAnimatable;

  public SplitDimensionAnimatable(FloatAnimatable xAnimatable, FloatAnimatable yAnimatable) {
    this.xAnimatable = xAnimatable;
    this.yAnimatable = yAnimatable;
  }

  @Override public x2.a_2<PointF, PointF> createAnimation() {
    // Each call builds two fresh child animations, so nothing is shared between returned
    // instances.
    return new x2.n_2(
        xAnimatable.createAnimation(), yAnimatable.createAnimation());
  }

  @Override public List<h3.a_2<PointF>> getKeyframes() {
    // There is no combined list, so callers must read each axis's keyframes separately.
    throw new UnsupportedOperationException(
        "Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
  }

  @Override public boolean isStatic() {
    // Static only when both axes are static.
    return xAnimatable.isStatic() && yAnimatable.isStatic();
  }
}
