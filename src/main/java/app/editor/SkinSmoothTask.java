/*
 * Callable that applies PhotoProcessing's smoothing and whitening, at the two levels fixed at
 * construction, to a mutable ARGB_8888 copy of the activity's mainBitmap, leaving mainBitmap
 * itself untouched.
 */
package app.editor;

import android.graphics.Bitmap;

import com.mirorel.myfileassistant.edit.BeautyActivity;

import iamutkarshtiwari.github.io.ananas.editimage.fliter.PhotoProcessing;

import java.util.Objects;
import java.util.concurrent.Callable;

public class SkinSmoothTask implements Callable {

  public final BeautyActivity activity;
  public final int smoothLevel;
  public final int whiteLevel;

  public SkinSmoothTask(BeautyActivity obj, int i, int i2) {
    this.activity = obj;
    this.smoothLevel = i;
    this.whiteLevel = i2;
  }

  @Override
  public final Object call() {
    BeautyActivity beautyActivity = this.activity;
    int smooth = this.smoothLevel;
    int white = this.whiteLevel;
    // A null activity throws here, outside the try, so it is not turned into a null result.
    Objects.requireNonNull(beautyActivity);
    Bitmap bitmap;
    try {
      bitmap = Bitmap.createBitmap(beautyActivity.mainBitmap.copy(Bitmap.Config.ARGB_8888, true));
      PhotoProcessing.handleSmoothAndWhiteSkin(bitmap, smooth, white);
    } catch (Exception e) {
      e.printStackTrace();
      // A null mainBitmap or any processing failure ends here, so callers must handle a null
      // result.
      bitmap = null;
    }
    return bitmap;
  }
}
