/*
 * Binds the cancel and submit rows and the song-name RecyclerView of DuplicateSongDialog from its
 * decor view into its public fields. Each lookup is required and cast to the declared widget type,
 * so a missing id or a wrong class throws during onCreate; unbind does nothing.
 */
package com.mirorel.myfileassistant.music.dialogs;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirorel.myfileassistant.R;

public class DuplicateSongDialog_ViewBinding implements Unbinder {
  public DuplicateSongDialog_ViewBinding(DuplicateSongDialog target, View source) {
    // The cancel and submit ids match those in CreatePlayListDialog, but each binding searches
    // only its own dialog's view tree.
    target.li_cancel = Utils.castView(Utils.findRequiredView(source, R.id.li_cancel, "field 'li_cancel'"), R.id.li_cancel, "field 'li_cancel'", LinearLayout.class);
    target.li_submit = Utils.castView(Utils.findRequiredView(source, R.id.li_submit, "field 'li_submit'"), R.id.li_submit, "field 'li_submit'", LinearLayout.class);
    target.rv_songsList = Utils.castView(Utils.findRequiredView(source, R.id.rv_songsList, "field 'rv_songsList'"), R.id.rv_songsList, "field 'rv_songsList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
