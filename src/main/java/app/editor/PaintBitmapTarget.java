/*
 * Glide target that, once the bitmap loads, shows it in the activity's image view and stores it as
 * mainBitmap; clearing the request changes nothing.
 */
package app.editor;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import com.mirorel.myfileassistant.edit.PaintActivity;

public class PaintBitmapTarget extends CustomTarget<Bitmap> {

  public final PaintActivity activity;

  public PaintBitmapTarget(PaintActivity obj) {
    this.activity = obj;
  }

  @Override
  public void onResourceReady(Bitmap obj, Transition<? super Bitmap> transition) {
    Bitmap bitmap = (Bitmap) obj;
    this.activity.imageView.setImageBitmap(bitmap);

    this.activity.mainBitmap = bitmap;
  }

  @Override
  public void onLoadCleared(Drawable drawable) {
  }
}
