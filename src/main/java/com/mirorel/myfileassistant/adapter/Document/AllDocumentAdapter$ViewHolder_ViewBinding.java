/*
 * Fills the thirteen view fields of an AllDocumentAdapter.ViewHolder from a row view. Each field
 * is looked up by its resource id and then converted to that field's declared widget type.
 */
package com.mirorel.myfileassistant.adapter.Document;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.mirorel.myfileassistant.R;

import app.click.ViewBinder;

public class AllDocumentAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Every lookup runs in the constructor, so the holder's fields are all assigned once this
     * object is built. Each call passes the same id and a label naming the target field to both
     * steps.
     */
    public AllDocumentAdapter$ViewHolder_ViewBinding(AllDocumentAdapter.ViewHolder viewHolder, View view) {
        // The inner call finds the view by id inside the row. The outer call takes that result and
        // returns it as a CardView, reusing the same id and label.
        viewHolder.cardView = ViewBinder.findRequiredViewAsType(ViewBinder.findRequiredView(view, R.id.card_view, "field 'cardView'"), R.id.card_view, "field 'cardView'", CardView.class);
        viewHolder.ivCheck = ViewBinder.findRequiredViewAsType(ViewBinder.findRequiredView(view, R.id.iv_check, "field 'ivCheck'"), R.id.iv_check, "field 'ivCheck'", AppCompatImageView.class);
        viewHolder.ivFolder = ViewBinder.findRequiredViewAsType(ViewBinder.findRequiredView(view, R.id.iv_folder, "field 'ivFolder'"), R.id.iv_folder, "field 'ivFolder'", AppCompatImageView.class);
        viewHolder.ivUncheck = ViewBinder.findRequiredViewAsType(ViewBinder.findRequiredView(view, R.id.iv_uncheck, "field 'ivUncheck'"), R.id.iv_uncheck, "field 'ivUncheck'", ImageView.class);
        viewHolder.iv_fav_file = ViewBinder.findRequiredViewAsType(ViewBinder.findRequiredView(view, R.id.iv_fav_file, "field 'iv_fav_file'"), R.id.iv_fav_file, "field 'iv_fav_file'", ImageView.class);
        viewHolder.iv_fav_image = ViewBinder.findRequiredViewAsType(ViewBinder.findRequiredView(view, R.id.iv_fav_image, "field 'iv_fav_image'"), R.id.iv_fav_image, "field 'iv_fav_image'", ImageView.class);
        viewHolder.iv_fav_other_file = ViewBinder.findRequiredViewAsType(ViewBinder.findRequiredView(view, R.id.iv_fav_other_file, "field 'iv_fav_other_file'"), R.id.iv_fav_other_file, "field 'iv_fav_other_file'", ImageView.class);
        viewHolder.iv_image = ViewBinder.findRequiredViewAsType(ViewBinder.findRequiredView(view, R.id.iv_image, "field 'iv_image'"), R.id.iv_image, "field 'iv_image'", AppCompatImageView.class);
        // ll_check is the only field bound as a RelativeLayout container rather than an image or
        // text widget, matching its declared type in the holder.
        viewHolder.ll_check = ViewBinder.findRequiredViewAsType(ViewBinder.findRequiredView(view, R.id.ll_check, "field 'll_check'"), R.id.ll_check, "field 'll_check'", RelativeLayout.class);
        viewHolder.txtDateTime = ViewBinder.findRequiredViewAsType(ViewBinder.findRequiredView(view, R.id.txt_date_time, "field 'txtDateTime'"), R.id.txt_date_time, "field 'txtDateTime'", AppCompatTextView.class);
        viewHolder.txtFolderItem = ViewBinder.findRequiredViewAsType(ViewBinder.findRequiredView(view, R.id.txt_folder_item, "field 'txtFolderItem'"), R.id.txt_folder_item, "field 'txtFolderItem'", AppCompatTextView.class);
        viewHolder.txtFolderName = ViewBinder.findRequiredViewAsType(ViewBinder.findRequiredView(view, R.id.txt_folder_name, "field 'txtFolderName'"), R.id.txt_folder_name, "field 'txtFolderName'", AppCompatTextView.class);
        viewHolder.txtMimeType = ViewBinder.findRequiredViewAsType(ViewBinder.findRequiredView(view, R.id.txt_mime_type, "field 'txtMimeType'"), R.id.txt_mime_type, "field 'txtMimeType'", AppCompatTextView.class);
    }

    /**
     * Nothing is released here, so the holder's fields keep referring to the views assigned in the
     * constructor.
     */
    @Override
    public void unbind() {
    }
}
