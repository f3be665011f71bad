package app.editor;

import com.mirorel.myfileassistant.edit.PaintActivity;

public class PaintDialogCallback implements ya.c_2 {

  public final PaintActivity activity;

  public PaintDialogCallback(PaintActivity obj) {
    this.activity = obj;
  }

  @Override
  public final void b(Object obj) {
    try {
      PaintActivity paintActivity = this.activity;
      wa.b_2 value = (wa.b_2) obj;
      // The result object is unused; only the loading dialog is shown, and any error is just
      // logged.
      paintActivity.loadingDialog.show();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
