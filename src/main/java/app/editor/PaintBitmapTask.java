/*
 * Callable that builds the saved image from PaintActivity state on whichever thread runs it. It
 * reads the image view matrix, keeps only its inverted scale and translation via AffineMatrix,
 * round-trips them through an android Matrix, and applies them to a canvas over a mutable
 * ARGB_8888 copy.
 */
package app.editor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;


import com.mirorel.myfileassistant.edit.PaintActivity;

import java.util.concurrent.Callable;

public class PaintBitmapTask implements Callable {

  public final PaintActivity activity;
  public final Bitmap bitmap;

  public PaintBitmapTask(PaintActivity obj, Bitmap bitmap) {
    this.activity = obj;
    this.bitmap = bitmap;
  }

  // Draws the paint layer onto a copy of the bitmap, mapped back through the inverse view matrix.
  @Override
  public final Object call() {
    PaintActivity paintActivity = this.activity;
    Bitmap source = this.bitmap;
    Matrix imageViewMatrix = paintActivity.imageView.getImageViewMatrix();
    Bitmap result = Bitmap.createBitmap(source).copy(Bitmap.Config.ARGB_8888, true);
    Canvas canvas = new Canvas(result);
    float[] values = new float[9];
    imageViewMatrix.getValues(values);
    AffineMatrix inverse = new AffineMatrix(values).inverse();
    Matrix matrix = new Matrix();
    matrix.setValues(inverse.copyValues());
    float[] inverseValues = new float[9];
    matrix.getValues(inverseValues);
    // The int casts truncate translation to whole pixels; a view scale of 2 with offset 10 gives
    // offset -5 and scale 0.5.
    int dx = (int) inverseValues[2];
    int dy = (int) inverseValues[5];
    float scaleX = inverseValues[0];
    float scaleY = inverseValues[4];
    canvas.save();
    canvas.translate(dx, dy);
    canvas.scale(scaleX, scaleY);
    // Without a paint bitmap the result is the plain copy.
    if (paintActivity.paintView.getPaintBit() != null) {
      canvas.drawBitmap(paintActivity.paintView.getPaintBit(), 0.0F, 0.0F, null);
    }
    canvas.restore();
    return result;
  }
}
