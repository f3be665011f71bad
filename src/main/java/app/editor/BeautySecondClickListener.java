/*
 * Forwards each click to BeautyActivity's _lambda$click$1$BeautyActivity, passing the clicked view
 * through.
 */
package app.editor;

import android.view.View;

import com.mirorel.myfileassistant.edit.BeautyActivity;

public class BeautySecondClickListener implements View.OnClickListener {

  public final BeautyActivity activity;

  public BeautySecondClickListener(BeautyActivity obj) {
    this.activity = obj;
  }

  @Override
  public final void onClick(View view) {
   this.activity._lambda$click$1$BeautyActivity(view);
  }
}
