package app.editor;

/**
 * A 3x3 matrix in the order of android.graphics.Matrix values, as far as the editor needs it: the
 * inverse of the view matrix maps stickers and strokes from the screen back onto the picture. (The
 * matrix part of app.animation.AffineMatrix, which the build leaves out.)
 */
public class AffineMatrix {

  /**
   * Always 9 entries: 0 and 4 hold the scale, 2 and 5 the translation, 6 to 8 the perspective row.
   */
  public final float[] values = new float[9];

  public AffineMatrix(float[] values) {
    // Always 9 entries, so more than 9 input values throw ArrayIndexOutOfBoundsException and fewer
    // leave trailing zeros.
    int i = 0;
    for (float value : values) {
      this.values[i++] = value;
    }
  }

  public float[] copyValues() {
    float[] copy = new float[9];
    // Returns a copy, so callers can change it without touching this matrix.
    System.arraycopy(values, 0, copy, 0, 9);
    return copy;
  }

  // Inverts scale and translation only; skew entries are reset to 0.
  public AffineMatrix inverse() {
    // Works on a copy, so this matrix keeps its own values.
    float[] invert = copyValues();
    float scaleX = invert[0];
    float scaleY = invert[4];
    // A scale of 0 gives Infinity rather than an exception. Example: scale 2 and translate 10
    // become scale 0.5 and translate -5.
    invert[0] = 1 / scaleX;
    invert[1] = 0;
    // The new translation is -tx / sx; the same rule gives index 5 from the y values.
    invert[2] = values[2] / scaleX * -1;
    invert[3] = 0;
    invert[4] = 1 / scaleY;
    invert[5] = values[5] / scaleY * -1;
    invert[6] = 0;
    invert[7] = 0;
    // The perspective row is reset to 0, 0, 1.
    invert[8] = 1;
    return new AffineMatrix(invert);
  }
}
