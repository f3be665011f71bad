/*
 * Binds the three views of ChoosePlayListDialog, the playlist RecyclerView and the favourites and
 * new-playlist rows, from the dialog's decor view into its public fields. Each lookup is required
 * and type-checked, so a missing id or a wrong view type throws during binding; unbind does
 * nothing.
 */
package com.mirorel.myfileassistant.music.dialogs;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirorel.myfileassistant.R;

public class ChoosePlayListDialog_ViewBinding implements Unbinder {
  /**
   * The fields are assigned in alphabetical order of their names; order has no effect, since every
   * lookup is independent.
   */
  public ChoosePlayListDialog_ViewBinding(ChoosePlayListDialog target, View source) {
    target.li_fav_playlist = Utils.castView(Utils.findRequiredView(source, R.id.li_fav_playlist, "field 'li_fav_playlist'"), R.id.li_fav_playlist, "field 'li_fav_playlist'", LinearLayout.class);
    target.li_new_playlist = Utils.castView(Utils.findRequiredView(source, R.id.li_new_playlist, "field 'li_new_playlist'"), R.id.li_new_playlist, "field 'li_new_playlist'", LinearLayout.class);
    target.rv_playList = Utils.castView(Utils.findRequiredView(source, R.id.rv_playList, "field 'rv_playList'"), R.id.rv_playList, "field 'rv_playList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
