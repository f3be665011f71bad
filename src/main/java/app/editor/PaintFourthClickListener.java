/*
 * Forwards each click to PaintActivity's _lambda$click$3$PaintActivity, passing the clicked view
 * through.
 */
package app.editor;

import android.view.View;

import com.mirorel.myfileassistant.edit.PaintActivity;

public class PaintFourthClickListener implements View.OnClickListener {

  public final PaintActivity activity;

  public PaintFourthClickListener(PaintActivity obj) {
    this.activity = obj;
  }

  @Override
  public final void onClick(View view) {
   this.activity._lambda$click$3$PaintActivity(view);
  }
}
