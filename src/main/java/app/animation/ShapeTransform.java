/*
 * Holds nine final animatable transform values, each set once in the constructor. As a b3.c_2 it
 * returns null from a for any drawable and layer.
 */
package app.animation;

import android.graphics.PointF;

import u2.d0_2;

/**
 * Transform values of a shape item; it creates no content of its own.
 */
public class ShapeTransform implements b3.c_2 {

  public final ScaleAnimatable scale;
  /**
   * An AffineMatrix whose keyframe methods work only when it wraps a keyframe list.
   */
  public final AffineMatrix anchor;
  public final AnimatableValue<PointF, PointF> position;
  public final FloatAnimatable rotation;
  public final IntegerPairAnimatable skew;
  public final FloatAnimatable skewAngle;
  public final FloatAnimatable startOpacity;
  public final FloatAnimatable endOpacity;
  public final FloatAnimatable opacity;

  public ShapeTransform(AffineMatrix anchorPoint, AnimatableValue<PointF, PointF> position,
                        ScaleAnimatable scale, FloatAnimatable rotation, IntegerPairAnimatable skew,
                        FloatAnimatable skewAngle, FloatAnimatable startOpacity,
                        FloatAnimatable endOpacity, FloatAnimatable opacity) {
    this.anchor = anchorPoint;
    this.position = position;
    this.scale = scale;
    this.rotation = rotation;
    this.skew = skew;
    this.skewAngle = skewAngle;
    this.startOpacity = startOpacity;
    this.endOpacity = endOpacity;
    this.opacity = opacity;
  }

  public ShapeTransform() {
    // Leaves every field null, so readers must null-check each one.
    this(null, null, null, null, null, null, null, null, null);
  }

  @Override
  public w2.b_2 a(d0_2 lottieDrawable, c3.b_2 baseLayer) {
    return null;
  }
}
