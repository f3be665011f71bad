/*
 * Consumer that shows the activity's progress dialog each time it accepts an object, which must be
 * a Disposable; any exception, including a failed cast, is printed and swallowed.
 */
package app.editor;

import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;
import com.mirorel.myfileassistant.edit.PaintActivity;

public class PaintDialogCallback implements Consumer {

  public final PaintActivity activity;

  public PaintDialogCallback(PaintActivity obj) {
    this.activity = obj;
  }

  @Override
  public final void accept(Object obj) {
    try {
      PaintActivity paintActivity = this.activity;
      Disposable value = (Disposable) obj;
      paintActivity.progressDialog.show();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
