/*
 * Wires every field of a grid-cell holder to its view in the cell layout. Each field's view is
 * found by id under the source view and cast to the field's declared type. The constructor does
 * all of this once, so all thirteen fields are set before the adapter first binds data into the
 * holder.
 */
package com.mirorel.myfileassistant.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirorel.myfileassistant.R;

public class FavouriteAdapter$GridHolder_ViewBinding implements Unbinder {
    /**
     * findRequiredView throws an IllegalStateException naming the quoted field when source has no
     * view with that id, and castView throws when the view found is of another class. A grid
     * layout missing any of these ids therefore fails when the holder is created, not later during
     * a bind.
     */
    public FavouriteAdapter$GridHolder_ViewBinding(FavouriteAdapter.GridHolder target, View source) {
        target.cardView = Utils.castView(Utils.findRequiredView(source, R.id.card_view_grid, "field 'cardView'"), R.id.card_view_grid, "field 'cardView'", CardView.class);
        target.cardViewImage = Utils.castView(Utils.findRequiredView(source, R.id.card_view_image, "field 'cardViewImage'"), R.id.card_view_image, "field 'cardViewImage'", CardView.class);
        target.ivCheck = Utils.castView(Utils.findRequiredView(source, R.id.iv_check_grid, "field 'ivCheck'"), R.id.iv_check_grid, "field 'ivCheck'", AppCompatImageView.class);
        target.ivFolder = Utils.castView(Utils.findRequiredView(source, R.id.iv_folder_grid, "field 'ivFolder'"), R.id.iv_folder_grid, "field 'ivFolder'", AppCompatImageView.class);
        target.ivImage = Utils.castView(Utils.findRequiredView(source, R.id.iv_image, "field 'ivImage'"), R.id.iv_image, "field 'ivImage'", AppCompatImageView.class);
        // iv_fav_image and iv_fav_image_file are the two favourite badges that grid binding
        // switches between. Both ids must exist in the grid layout even for cells that show
        // neither badge.
        target.iv_fav_image = Utils.castView(Utils.findRequiredView(source, R.id.iv_fav_image, "field 'iv_fav_image'"), R.id.iv_fav_image, "field 'iv_fav_image'", ImageView.class);
        target.iv_fav_image_file = Utils.castView(Utils.findRequiredView(source, R.id.iv_fav_image_file, "field 'iv_fav_image_file'"), R.id.iv_fav_image_file, "field 'iv_fav_image_file'", ImageView.class);
        // iv_folder_image is where grid cells draw image and video thumbnails and package icons.
        // It is a separate view from ivImage, which is found under R.id.iv_image.
        target.iv_folder_image = Utils.castView(Utils.findRequiredView(source, R.id.iv_folder_image, "field 'iv_folder_image'"), R.id.iv_folder_image, "field 'iv_folder_image'", AppCompatImageView.class);
        target.llDetails = Utils.castView(Utils.findRequiredView(source, R.id.ll_details, "field 'llDetails'"), R.id.ll_details, "field 'llDetails'", LinearLayout.class);
        target.ll_check_grid = Utils.castView(Utils.findRequiredView(source, R.id.ll_check_grid, "field 'll_check_grid'"), R.id.ll_check_grid, "field 'll_check_grid'", RelativeLayout.class);
        target.txtDate = Utils.castView(Utils.findRequiredView(source, R.id.txt_date_grid, "field 'txtDate'"), R.id.txt_date_grid, "field 'txtDate'", AppCompatTextView.class);
        target.txtFolderName = Utils.castView(Utils.findRequiredView(source, R.id.txt_folder_name_grid, "field 'txtFolderName'"), R.id.txt_folder_name_grid, "field 'txtFolderName'", AppCompatTextView.class);
        target.txtMimeType = Utils.castView(Utils.findRequiredView(source, R.id.txt_mime_type_grid, "field 'txtMimeType'"), R.id.txt_mime_type_grid, "field 'txtMimeType'", AppCompatTextView.class);
    }

    public void unbind() {
    }
}
