/*
 * RxJava consumer that casts each received object to Bitmap and passes it to the activity's
 * onBitmapReady.
 */
package app.editor;

import io.reactivex.functions.Consumer;
import android.graphics.Bitmap;

import com.mirorel.myfileassistant.edit.PaintActivity;

public class PaintBitmapCallback implements Consumer {

  public final PaintActivity activity;

  public PaintBitmapCallback(PaintActivity obj) {
    this.activity = obj;
  }

  @Override
  public final void accept(Object obj) {
    try {
      // A failed cast is caught here too and shows the same short save-error toast after printing
      // the trace.
      this.activity.onBitmapReady((Bitmap) obj);
    } catch (Exception e) {
      e.printStackTrace();
      android.widget.Toast.makeText(activity.getApplicationContext(), activity.getString(com.mirorel.myfileassistant.R.string.save_error_msg), android.widget.Toast.LENGTH_SHORT).show();
    }
  }
}
