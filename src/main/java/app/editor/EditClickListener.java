/*
 * Forwards each click to EditActivity's backClick, passing the clicked view through.
 */
package app.editor;

import android.view.View;

import com.mirorel.myfileassistant.edit.EditActivity;

public class EditClickListener implements View.OnClickListener {

  public final EditActivity activity;

  public EditClickListener(EditActivity obj) {
    this.activity = obj;
  }

  @Override
  public final void onClick(View view) {
   this.activity.backClick(view);
  }
}
