/*
 * Binds the row text view of DuplicateSongDialog's adapter view holder. The constructor looks up
 * the required id in the row, casts it to TextView and stores it in txt_playName; unbind does
 * nothing.
 */
package com.mirorel.myfileassistant.music.dialogs;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirorel.myfileassistant.R;

public class DuplicateSongDialog$playListAdapter$ViewHolderData_ViewBinding implements Unbinder {
  public DuplicateSongDialog$playListAdapter$ViewHolderData_ViewBinding(
      DuplicateSongDialog.playListAdapter.ViewHolderData target,
      View source
  ) {
    // Uses the same item_playlist row id as the playlist chooser, since both adapters inflate that
    // layout.
    target.txt_playName = Utils.castView(Utils.findRequiredView(source, R.id.txt_playName, "field 'txt_playName'"), R.id.txt_playName, "field 'txt_playName'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
