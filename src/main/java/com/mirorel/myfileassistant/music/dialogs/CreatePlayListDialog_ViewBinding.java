/*
 * Binds the name input, the cancel and submit rows and the submit label of CreatePlayListDialog
 * from its decor view into its public fields. Every lookup is required and cast to its declared
 * type, so a missing id or a mismatched widget class throws during onCreate; unbind does nothing.
 */
package com.mirorel.myfileassistant.music.dialogs;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirorel.myfileassistant.R;
import com.google.android.material.textfield.TextInputEditText;

public class CreatePlayListDialog_ViewBinding implements Unbinder {
  /**
   * The submit label is bound separately from the submit row, so onCreate can change the button
   * text without touching the row's click listener.
   */
  public CreatePlayListDialog_ViewBinding(CreatePlayListDialog target, View source) {
    target.et_playlistName = Utils.castView(Utils.findRequiredView(source, R.id.et_playlistName, "field 'et_playlistName'"), R.id.et_playlistName, "field 'et_playlistName'", TextInputEditText.class);
    target.li_cancel = Utils.castView(Utils.findRequiredView(source, R.id.li_cancel, "field 'li_cancel'"), R.id.li_cancel, "field 'li_cancel'", LinearLayout.class);
    target.li_submit = Utils.castView(Utils.findRequiredView(source, R.id.li_submit, "field 'li_submit'"), R.id.li_submit, "field 'li_submit'", LinearLayout.class);
    target.txt_submit = Utils.castView(Utils.findRequiredView(source, R.id.txt_submit, "field 'txt_submit'"), R.id.txt_submit, "field 'txt_submit'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
