/*
 * Callable returning the crop view's current cropped bitmap, computed on whichever thread runs
 * call.
 */
package app.editor;

import com.mirorel.myfileassistant.edit.CropActivity;

import java.util.concurrent.Callable;

public class CropImageTask implements Callable {

  public final CropActivity activity;

  public CropImageTask(CropActivity obj) {
    this.activity = obj;
  }

  @Override
  public final Object call() {
    return this.activity.cropImageView.getCroppedBitmap();
  }
}
