/*
 * Fills every @BindView field of ExcelAdapter.ViewHolder from the row view it is given. Each
 * field's id is looked up with ViewBinder.findRequiredView, and the result is cast with
 * ViewBinder.castView to that field's declared class. Both calls also receive a string naming the
 * field. ButterKnife.bind in the holder's constructor leads here, so all thirteen fields are
 * assigned before that constructor goes on to load icons and set listeners.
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

/**
 * Binding for the row holder; its constructor does all the work, and no state is kept after it
 * returns.
 */
public class ExcelAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * The row view passed in must contain every id listed below. Each assignment is independent of
     * the others, so their order does not matter.
     */
    public ExcelAdapter$ViewHolder_ViewBinding(ExcelAdapter.ViewHolder viewHolder, View view) {
        viewHolder.cardView = ViewBinder.castView(ViewBinder.findRequiredView(view, R.id.card_view, "field 'cardView'"), R.id.card_view, "field 'cardView'", CardView.class);
        viewHolder.ivCheck = ViewBinder.castView(ViewBinder.findRequiredView(view, R.id.iv_check, "field 'ivCheck'"), R.id.iv_check, "field 'ivCheck'", AppCompatImageView.class);
        viewHolder.ivFolder = ViewBinder.castView(ViewBinder.findRequiredView(view, R.id.iv_folder, "field 'ivFolder'"), R.id.iv_folder, "field 'ivFolder'", AppCompatImageView.class);
        // The class passed to castView matches the field's declared type: ivUncheck is a plain
        // ImageView, while ivCheck and ivFolder are AppCompatImageView.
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
     * Empty body, so no field of the holder is cleared when unbinding; the holder keeps its views.
     */
    @Override
    public void unbind() {
    }
}
