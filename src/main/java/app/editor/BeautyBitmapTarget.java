package app.editor;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.mirorel.myfileassistant.edit.BeautyActivity;

public class BeautyBitmapTarget extends v5.c_2 {

  public final BeautyActivity activity;

  public BeautyBitmapTarget(BeautyActivity obj) {
    this.activity = obj;

  }

  @Override
  public void e(Object obj, w5.b_2 transition) {
    Bitmap bitmap = (Bitmap) obj;
    // The view and mainBitmap are set to the same bitmap object.
    this.activity.imageView.setImageBitmap(bitmap);

    this.activity.mainBitmap = bitmap;
  }

  @Override
  public void h(Drawable drawable) {

  }
}
