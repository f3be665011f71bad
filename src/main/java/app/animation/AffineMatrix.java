/*
 * Keeps one untyped value in obj and reads it differently per method: as nine floats in copyValues
 * and inverse, as a keyframe list in createAnimation, getKeyframes and isStatic, and as other
 * types in d, zza_3, c and d_4. Each method casts obj, so calling one on an instance built for
 * another kind throws ClassCastException.
 */
package app.animation;

import java.util.List;
import java.util.regex.Pattern;

import m7.ar0;
import m7.g3_2;
import m7.kq2;
import m7.o50;
import m7.rq2;
import m7.sd1;
import m7.um0;
import m7.vd1;
import m7.vr0;
import m7.wq2;
import m7.xq2;

/**
 * Holds either a 3x3 float matrix, a list of keyframes or a shared value used by the callbacks.
 */
public class AffineMatrix implements AnimatableValue, vr0, vd1, wq2 {

  public Object obj;

  @Override
  public void d(Object target) {
    o50 source = (o50) obj;
    ((ar0) target).f0(source);
  }

  @Override
  public void zza_3() {
    synchronized ((sd1) obj) {
      return;
    }
  }

  @Override
  public void c(Object obj) {
    synchronized ((sd1) this.obj) {
      ((sd1) this.obj).c = ((um0) obj).f;
      ((um0) obj).b();
      return;
    }
  }

  @Override
  public x2.a_2 createAnimation() {
    // Chooses the animation class from the first keyframe's d(), so the list must not be empty.
    if (((h3.a_2) ((List) obj).get(0)).d()) {
      return new x2.k_2((List) obj);
    }
    return new x2.j_2((List) obj);
  }

  @Override
  public int d_4(Object value) {
    g3_2 target = (g3_2) obj;
    kq2 check = (kq2) value;
    Pattern pattern = xq2.a;
    // Stays -1 if c throws rq2 and becomes 0 when the check fails; 1 is returned when it passes.
    int result = -1;
    try {
      if (check.c(target)) {
        return 1;
      }
      result = 0;
    } catch (rq2 e) {}
    return result;
  }

  @Override
  public List getKeyframes() {
    return (List) obj;
  }

  @Override
  public boolean isStatic() {
    return ((List) obj).size() == 1 && ((h3.a_2) ((List) obj).get(0)).d();
  }

  public AffineMatrix(Object obj) {
    this.obj = obj;
  }

  public AffineMatrix(float[] values) {
    this.obj = new float[9];

    // Fewer than nine inputs leave the remaining slots at 0; more than nine throw
    // ArrayIndexOutOfBoundsException.
    int i = 0;
    for (float value : values) {
      ((float[]) this.obj)[i++] = value;
    }

  }

  public float[] copyValues() {
    float[] values = new float[9];
    System.arraycopy((float[]) obj, 0, values, 0, 9);
    return values;
  }

  // Inverts scale and translation only; skew entries are reset to 0.
  public AffineMatrix inverse() {
    float[] invert = new AffineMatrix(this.copyValues()).copyValues();

    float scaleX = invert[0];
    float scaleY = invert[4];

    invert[0] = 1 / scaleX;
    invert[1] = 0;
    // Example: scale 2 and translation 10 give scale 0.5 and translation -5.
    invert[2] = ((((float[])
            this.obj)[2] / scaleX) * (-1));

    invert[3] = 0;
    invert[4] = 1 / scaleY;
    invert[5] = ((((float[]) this.obj)[
            5] / scaleY) * (-1));
    invert[6] = 0;
    invert[7] = 0;
    invert[8] = 1;
    return new AffineMatrix(invert);
  }

}
