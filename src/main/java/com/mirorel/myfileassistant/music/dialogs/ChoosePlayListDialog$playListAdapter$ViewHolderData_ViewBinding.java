/*
 * Binds the row text view of ChoosePlayListDialog's playlist adapter view holder. The constructor
 * finds the required view by id in the row, casts it to TextView and stores it in the holder's
 * txt_playName field; unbind does nothing.
 */
package com.mirorel.myfileassistant.music.dialogs;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirorel.myfileassistant.R;

public class ChoosePlayListDialog$playListAdapter$ViewHolderData_ViewBinding implements Unbinder {
  public ChoosePlayListDialog$playListAdapter$ViewHolderData_ViewBinding(
      ChoosePlayListDialog.playListAdapter.ViewHolderData target,
      View source
  ) {
    // findRequiredView throws if the row layout has no txt_playName id, so a layout change fails
    // at holder creation rather than later.
    target.txt_playName = Utils.castView(Utils.findRequiredView(source, R.id.txt_playName, "field 'txt_playName'"), R.id.txt_playName, "field 'txt_playName'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
