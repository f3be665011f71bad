/*
 * Fills the eight view fields of a PlaylistAdapter.ViewHolder from an inflated playlist row or
 * grid cell. Each id is looked up in source with ViewBinder.findRequiredView and cast to the
 * field's widget type with ViewBinder.castView, with the field name passed as a label. The same
 * binding serves both layouts the adapter inflates into ViewHolder, so each layout feeds these
 * ids: the card, its clickable inner layout, the artwork frame, the image, the more icon and the
 * three text views.
 */
package com.mirorel.myfileassistant.music.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.mirorel.myfileassistant.R;

import app.click.ViewBinder;

public class PlaylistAdapter$ViewHolder_ViewBinding implements Unbinder {
  public PlaylistAdapter$ViewHolder_ViewBinding(PlaylistAdapter.ViewHolder target, View source) {
    target.img_more = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.img_more, "field 'img_more'"), R.id.img_more, "field 'img_more'", ImageView.class);
    target.iv_image = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.iv_image, "field 'iv_image'"), R.id.iv_image, "field 'iv_image'", AppCompatImageView.class);
    target.li_MainView1 = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.li_MainView1, "field 'li_MainView1'"), R.id.li_MainView1, "field 'li_MainView1'", LinearLayout.class);
    // The card whose background colour shows whether the playlist is selected.
    target.li_mainView = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.li_mainView, "field 'li_mainView'"), R.id.li_mainView, "field 'li_mainView'", CardView.class);
    // The artwork frame, which the adapter resizes in list mode.
    target.rl_mainView = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.rl_mainView, "field 'rl_mainView'"), R.id.rl_mainView, "field 'rl_mainView'", RelativeLayout.class);
    target.txt_folder_item = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.txt_folder_item, "field 'txt_folder_item'"), R.id.txt_folder_item, "field 'txt_folder_item'", TextView.class);
    target.txt_sub_title = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.txt_sub_title, "field 'txt_sub_title'"), R.id.txt_sub_title, "field 'txt_sub_title'", TextView.class);
    target.txt_title = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.txt_title, "field 'txt_title'"), R.id.txt_title, "field 'txt_title'", TextView.class);
  }

  /**
   * Nothing is released, so the view references stay on the holder after unbind.
   */
  @Override
  public void unbind() {
  }
}
