package app.editor;

import android.graphics.Bitmap;

import com.mirorel.myfileassistant.edit.PaintActivity;

public class PaintBitmapCallback implements ya.c_2 {

  public final PaintActivity activity;

  public PaintBitmapCallback(PaintActivity obj) {
    this.activity = obj;
  }

  @Override
  public final void b(Object obj) {
    try {
      // Errors from onBitmapReady are logged and not rethrown.
      this.activity.onBitmapReady((Bitmap) obj);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
