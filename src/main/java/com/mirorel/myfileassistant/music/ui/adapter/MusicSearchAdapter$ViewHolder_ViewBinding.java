/*
 * Fills the view fields of a MusicSearchAdapter.ViewHolder from an inflated search row. For each
 * of the five ids it finds the view in source with ViewBinder.findRequiredView and casts it to the
 * field's widget type with ViewBinder.castView, passing the field name as a label.
 */
package com.mirorel.myfileassistant.music.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;

import com.mirorel.myfileassistant.R;

import app.click.ViewBinder;

public class MusicSearchAdapter$ViewHolder_ViewBinding implements Unbinder {
  public MusicSearchAdapter$ViewHolder_ViewBinding(MusicSearchAdapter.ViewHolder target,
      View source) {
    target.img_more = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.img_more, "field 'img_more'"), R.id.img_more, "field 'img_more'", ImageView.class);
    target.iv_image = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.iv_image, "field 'iv_image'"), R.id.iv_image, "field 'iv_image'", AppCompatImageView.class);
    target.txt_folder_item = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.txt_folder_item, "field 'txt_folder_item'"), R.id.txt_folder_item, "field 'txt_folder_item'", TextView.class);
    target.txt_sub_title = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.txt_sub_title, "field 'txt_sub_title'"), R.id.txt_sub_title, "field 'txt_sub_title'", TextView.class);
    target.txt_title = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.txt_title, "field 'txt_title'"), R.id.txt_title, "field 'txt_title'", TextView.class);
  }

  /**
   * Nothing is cleared here, so the holder keeps its view references after unbind.
   */
  @Override
  public void unbind() {
  }
}
