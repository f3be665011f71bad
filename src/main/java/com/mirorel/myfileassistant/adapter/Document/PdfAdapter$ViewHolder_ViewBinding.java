/*
 * Fills each view field of PdfAdapter.ViewHolder from a row view. For every field it calls
 * ViewBinder.findRequiredView with the row, the resource id and a text naming the field, then
 * ViewBinder.castView with the same id, the same text and the widget class the field is declared
 * as. All binding happens in the constructor, so the holder's fields are set once it returns;
 * unbind does nothing, so they stay set.
 */
package com.mirorel.myfileassistant.adapter.Document;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import app.click.ViewBinder;

import butterknife.Unbinder;

import com.mirorel.myfileassistant.R;

public class PdfAdapter$ViewHolder_ViewBinding implements Unbinder {
    public PdfAdapter$ViewHolder_ViewBinding(PdfAdapter.ViewHolder viewHolder, View view) {
        viewHolder.cardView = ViewBinder.castView(ViewBinder.findRequiredView(view, R.id.card_view, "field 'cardView'"), R.id.card_view, "field 'cardView'", CardView.class);
        viewHolder.ivCheck = ViewBinder.castView(ViewBinder.findRequiredView(view, R.id.iv_check, "field 'ivCheck'"), R.id.iv_check, "field 'ivCheck'", AppCompatImageView.class);
        viewHolder.ivFolder = ViewBinder.castView(ViewBinder.findRequiredView(view, R.id.iv_folder, "field 'ivFolder'"), R.id.iv_folder, "field 'ivFolder'", AppCompatImageView.class);
        // ivUncheck and the three favourite badges are cast to plain ImageView, while the other
        // image fields use AppCompatImageView, matching each field's declared type.
        viewHolder.ivUncheck = ViewBinder.castView(ViewBinder.findRequiredView(view, R.id.iv_uncheck, "field 'ivUncheck'"), R.id.iv_uncheck, "field 'ivUncheck'", ImageView.class);
        viewHolder.iv_fav_file = ViewBinder.castView(ViewBinder.findRequiredView(view, R.id.iv_fav_file, "field 'iv_fav_file'"), R.id.iv_fav_file, "field 'iv_fav_file'", ImageView.class);
        viewHolder.iv_fav_image = ViewBinder.castView(ViewBinder.findRequiredView(view, R.id.iv_fav_image, "field 'iv_fav_image'"), R.id.iv_fav_image, "field 'iv_fav_image'", ImageView.class);
        viewHolder.iv_fav_other_file = ViewBinder.castView(ViewBinder.findRequiredView(view, R.id.iv_fav_other_file, "field 'iv_fav_other_file'"), R.id.iv_fav_other_file, "field 'iv_fav_other_file'", ImageView.class);
        viewHolder.iv_image = ViewBinder.castView(ViewBinder.findRequiredView(view, R.id.iv_image, "field 'iv_image'"), R.id.iv_image, "field 'iv_image'", AppCompatImageView.class);
        viewHolder.ll_check = ViewBinder.castView(ViewBinder.findRequiredView(view, R.id.ll_check, "field 'll_check'"), R.id.ll_check, "field 'll_check'", RelativeLayout.class);
        viewHolder.txtDateTime = ViewBinder.castView(ViewBinder.findRequiredView(view, R.id.txt_date_time, "field 'txtDateTime'"), R.id.txt_date_time, "field 'txtDateTime'", AppCompatTextView.class);
        viewHolder.txtFolderItem = ViewBinder.castView(ViewBinder.findRequiredView(view, R.id.txt_folder_item, "field 'txtFolderItem'"), R.id.txt_folder_item, "field 'txtFolderItem'", AppCompatTextView.class);
        viewHolder.txtFolderName = ViewBinder.castView(ViewBinder.findRequiredView(view, R.id.txt_folder_name, "field 'txtFolderName'"), R.id.txt_folder_name, "field 'txtFolderName'", AppCompatTextView.class);
        viewHolder.txtMimeType = ViewBinder.castView(ViewBinder.findRequiredView(view, R.id.txt_mime_type, "field 'txtMimeType'"), R.id.txt_mime_type, "field 'txtMimeType'", AppCompatTextView.class);
    }

    /**
     * Empty body: no field is cleared, so the holder keeps its view references after unbinding.
     */
    @Override
    public void unbind() {
    }
}
