/*
 * Wires every field of a list-row holder to its view in the row layout. Each view is found by id
 * under source and cast to the field's declared type. The holder's constructor runs this before
 * its own icon setup, so ivUncheck, ivCheck and iv_fav_image are already filled when the icons are
 * loaded into them.
 */
package com.mirorel.myfileassistant.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirorel.myfileassistant.R;

public class FavouriteAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * A missing id makes findRequiredView throw with the quoted field name in its message. A view
     * of a different class makes castView throw. The list layout must therefore carry every id
     * below, each with a compatible view type.
     */
    public FavouriteAdapter$ViewHolder_ViewBinding(FavouriteAdapter.ViewHolder target, View source) {
        target.cardView = Utils.castView(Utils.findRequiredView(source, R.id.card_view, "field 'cardView'"), R.id.card_view, "field 'cardView'", CardView.class);
        target.ivCheck = Utils.castView(Utils.findRequiredView(source, R.id.iv_check, "field 'ivCheck'"), R.id.iv_check, "field 'ivCheck'", AppCompatImageView.class);
        target.ivFolder = Utils.castView(Utils.findRequiredView(source, R.id.iv_folder, "field 'ivFolder'"), R.id.iv_folder, "field 'ivFolder'", AppCompatImageView.class);
        target.ivUncheck = Utils.castView(Utils.findRequiredView(source, R.id.iv_uncheck, "field 'ivUncheck'"), R.id.iv_uncheck, "field 'ivUncheck'", AppCompatImageView.class);
        // List rows have three favourite badges. onBindViewHolder shows at most one of them,
        // chosen by whether the row ended up with an icon or a thumbnail and by the entry's
        // isMediaFile flag.
        target.iv_fav_file = Utils.castView(Utils.findRequiredView(source, R.id.iv_fav_file, "field 'iv_fav_file'"), R.id.iv_fav_file, "field 'iv_fav_file'", ImageView.class);
        target.iv_fav_image = Utils.castView(Utils.findRequiredView(source, R.id.iv_fav_image, "field 'iv_fav_image'"), R.id.iv_fav_image, "field 'iv_fav_image'", ImageView.class);
        target.iv_fav_other_file = Utils.castView(Utils.findRequiredView(source, R.id.iv_fav_other_file, "field 'iv_fav_other_file'"), R.id.iv_fav_other_file, "field 'iv_fav_other_file'", ImageView.class);
        target.iv_image = Utils.castView(Utils.findRequiredView(source, R.id.iv_image, "field 'iv_image'"), R.id.iv_image, "field 'iv_image'", AppCompatImageView.class);
        target.ll_check = Utils.castView(Utils.findRequiredView(source, R.id.ll_check, "field 'll_check'"), R.id.ll_check, "field 'll_check'", RelativeLayout.class);
        target.txtDateTime = Utils.castView(Utils.findRequiredView(source, R.id.txt_date_time, "field 'txtDateTime'"), R.id.txt_date_time, "field 'txtDateTime'", AppCompatTextView.class);
        target.txtFolderItem = Utils.castView(Utils.findRequiredView(source, R.id.txt_folder_item, "field 'txtFolderItem'"), R.id.txt_folder_item, "field 'txtFolderItem'", AppCompatTextView.class);
        target.txtFolderName = Utils.castView(Utils.findRequiredView(source, R.id.txt_folder_name, "field 'txtFolderName'"), R.id.txt_folder_name, "field 'txtFolderName'", AppCompatTextView.class);
        target.txtMimeType = Utils.castView(Utils.findRequiredView(source, R.id.txt_mime_type, "field 'txtMimeType'"), R.id.txt_mime_type, "field 'txtMimeType'", AppCompatTextView.class);
    }

    public void unbind() {
    }
}
