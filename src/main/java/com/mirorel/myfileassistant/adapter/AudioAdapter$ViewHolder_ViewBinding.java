/*
 * Fills the public view fields of an AudioAdapter.ViewHolder from an inflated item_storage_list
 * row. ButterKnife.bind, called in the holder's constructor, finds this class by the holder's
 * binary class name plus "_ViewBinding" and runs its constructor with the holder and the row view.
 * Each assignment looks up a required child view by its R.id and casts it to the field's declared
 * type. All the holder's fields are therefore set before the rest of the holder's constructor uses
 * them.
 */
package com.mirorel.myfileassistant.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import app.click.ViewBinder;

import com.mirorel.myfileassistant.R;

public class AudioAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Each of the thirteen lookups goes through ViewBinder.findRequiredView, so every one of these
     * ids must exist in the row layout. The label string passed with each lookup names the holder
     * field it fills.
     */
    public AudioAdapter$ViewHolder_ViewBinding(AudioAdapter.ViewHolder holder, View view) {
        holder.cardView = ViewBinder.castView(ViewBinder.findRequiredView(view, R.id.card_view, "field 'cardView'"), R.id.card_view, "field 'cardView'", CardView.class);
        holder.ivCheck = ViewBinder.castView(ViewBinder.findRequiredView(view, R.id.iv_check, "field 'ivCheck'"), R.id.iv_check, "field 'ivCheck'", AppCompatImageView.class);
        holder.ivFolder = ViewBinder.castView(ViewBinder.findRequiredView(view, R.id.iv_folder, "field 'ivFolder'"), R.id.iv_folder, "field 'ivFolder'", AppCompatImageView.class);
        holder.ivUncheck = ViewBinder.castView(ViewBinder.findRequiredView(view, R.id.iv_uncheck, "field 'ivUncheck'"), R.id.iv_uncheck, "field 'ivUncheck'", AppCompatImageView.class);
        holder.iv_fav_file = ViewBinder.castView(ViewBinder.findRequiredView(view, R.id.iv_fav_file, "field 'iv_fav_file'"), R.id.iv_fav_file, "field 'iv_fav_file'", ImageView.class);
        holder.iv_fav_image = ViewBinder.castView(ViewBinder.findRequiredView(view, R.id.iv_fav_image, "field 'iv_fav_image'"), R.id.iv_fav_image, "field 'iv_fav_image'", ImageView.class);
        holder.iv_fav_other_file = ViewBinder.castView(ViewBinder.findRequiredView(view, R.id.iv_fav_other_file, "field 'iv_fav_other_file'"), R.id.iv_fav_other_file, "field 'iv_fav_other_file'", ImageView.class);
        // iv_image is the view Glide loads thumbnails into. ivFolder, bound above, shows the music
        // placeholder when an item has no thumbnail or its load fails.
        holder.iv_image = ViewBinder.castView(ViewBinder.findRequiredView(view, R.id.iv_image, "field 'iv_image'"), R.id.iv_image, "field 'iv_image'", AppCompatImageView.class);
        // ll_check wraps the check indicators, and the adapter shows it only while an item is in
        // selection mode.
        holder.ll_check = ViewBinder.castView(ViewBinder.findRequiredView(view, R.id.ll_check, "field 'll_check'"), R.id.ll_check, "field 'll_check'", RelativeLayout.class);
        holder.txtDateTime = ViewBinder.castView(ViewBinder.findRequiredView(view, R.id.txt_date_time, "field 'txtDateTime'"), R.id.txt_date_time, "field 'txtDateTime'", AppCompatTextView.class);
        holder.txtFolderItem = ViewBinder.castView(ViewBinder.findRequiredView(view, R.id.txt_folder_item, "field 'txtFolderItem'"), R.id.txt_folder_item, "field 'txtFolderItem'", AppCompatTextView.class);
        holder.txtFolderName = ViewBinder.castView(ViewBinder.findRequiredView(view, R.id.txt_folder_name, "field 'txtFolderName'"), R.id.txt_folder_name, "field 'txtFolderName'", AppCompatTextView.class);
        holder.txtMimeType = ViewBinder.castView(ViewBinder.findRequiredView(view, R.id.txt_mime_type, "field 'txtMimeType'"), R.id.txt_mime_type, "field 'txtMimeType'", AppCompatTextView.class);
    }

    /**
     * There is nothing to release, because the binding keeps no reference to the holder or the
     * view once the constructor returns.
     */
    @Override // butterknife.Unbinder
    public void unbind() {
    }
}
