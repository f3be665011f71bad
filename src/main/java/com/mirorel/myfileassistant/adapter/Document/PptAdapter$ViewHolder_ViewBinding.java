/*
 * Connects a PptAdapter.ViewHolder to its inflated row. For each of the thirteen holder fields, it
 * finds the child view by resource id and casts it to the field's declared type. The constructor
 * runs against a row view that must contain every one of these ids.
 */
package com.mirorel.myfileassistant.adapter.Document;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirorel.myfileassistant.R;

public class PptAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Utils.findRequiredView throws if the id is absent from view, and Utils.castView throws if the
   * found view is not of the requested class. The quoted field name only feeds those error
   * messages. A layout missing any id therefore fails here, when the holder is built, rather than
   * with a null later.
   */
  public PptAdapter$ViewHolder_ViewBinding(PptAdapter.ViewHolder viewHolder, View view) {
    viewHolder.txtFolderName = Utils.castView(Utils.findRequiredView(view, R.id.txt_folder_name, "field 'txtFolderName'"), R.id.txt_folder_name, "field 'txtFolderName'", AppCompatTextView.class);
    viewHolder.txtFolderItem = Utils.castView(Utils.findRequiredView(view, R.id.txt_folder_item, "field 'txtFolderItem'"), R.id.txt_folder_item, "field 'txtFolderItem'", AppCompatTextView.class);
    viewHolder.txtDateTime = Utils.castView(Utils.findRequiredView(view, R.id.txt_date_time, "field 'txtDateTime'"), R.id.txt_date_time, "field 'txtDateTime'", AppCompatTextView.class);
    viewHolder.txtMimeType = Utils.castView(Utils.findRequiredView(view, R.id.txt_mime_type, "field 'txtMimeType'"), R.id.txt_mime_type, "field 'txtMimeType'", AppCompatTextView.class);
    viewHolder.cardView = Utils.castView(Utils.findRequiredView(view, R.id.card_view, "field 'cardView'"), R.id.card_view, "field 'cardView'", CardView.class);
    viewHolder.ivFolder = Utils.castView(Utils.findRequiredView(view, R.id.iv_folder, "field 'ivFolder'"), R.id.iv_folder, "field 'ivFolder'", AppCompatImageView.class);
    // The three favourite icons and ivUncheck are cast to plain ImageView, while the other image
    // fields are cast to AppCompatImageView. Each cast target must match the field's type in the
    // holder.
    viewHolder.iv_fav_file = Utils.castView(Utils.findRequiredView(view, R.id.iv_fav_file, "field 'iv_fav_file'"), R.id.iv_fav_file, "field 'iv_fav_file'", ImageView.class);
    viewHolder.iv_fav_image = Utils.castView(Utils.findRequiredView(view, R.id.iv_fav_image, "field 'iv_fav_image'"), R.id.iv_fav_image, "field 'iv_fav_image'", ImageView.class);
    viewHolder.iv_fav_other_file = Utils.castView(Utils.findRequiredView(view, R.id.iv_fav_other_file, "field 'iv_fav_other_file'"), R.id.iv_fav_other_file, "field 'iv_fav_other_file'", ImageView.class);
    viewHolder.iv_image = Utils.castView(Utils.findRequiredView(view, R.id.iv_image, "field 'iv_image'"), R.id.iv_image, "field 'iv_image'", AppCompatImageView.class);
    viewHolder.ivCheck = Utils.castView(Utils.findRequiredView(view, R.id.iv_check, "field 'ivCheck'"), R.id.iv_check, "field 'ivCheck'", AppCompatImageView.class);
    viewHolder.ivUncheck = Utils.castView(Utils.findRequiredView(view, R.id.iv_uncheck, "field 'ivUncheck'"), R.id.iv_uncheck, "field 'ivUncheck'", ImageView.class);
    viewHolder.ll_check = Utils.castView(Utils.findRequiredView(view, R.id.ll_check, "field 'll_check'"), R.id.ll_check, "field 'll_check'", RelativeLayout.class);
  }

  /**
   * Left empty, so after unbind every holder field still points at its view.
   */
  @Override
  public void unbind() {
    // Bound views are not released.
  }
}
