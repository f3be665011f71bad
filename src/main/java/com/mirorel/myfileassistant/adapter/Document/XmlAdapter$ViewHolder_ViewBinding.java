/*
 * Fills the thirteen view fields of an XmlAdapter.ViewHolder from the inflated row view passed in,
 * doing all the work in the constructor. Each field gets one lookup by id followed by a cast to
 * the field's declared type. unbind is empty, so nothing is released here.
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

/**
 * Implements butterknife's Unbinder so it can be handed back as the result of a bind call on a
 * ViewHolder.
 */
public class XmlAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * source must be the root of a row layout that holds every id used below. Each line looks up
     * one id under source, then casts the result to the type passed last. The quoted text names
     * the target field and is passed with the id to both calls.
     */
    public XmlAdapter$ViewHolder_ViewBinding(XmlAdapter.ViewHolder target, View source) {
        // The class argument must match the declared type of the field. For example, cardView is
        // declared as CardView, so CardView.class is passed.
        target.cardView = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.card_view, "field 'cardView'"), R.id.card_view, "field 'cardView'", CardView.class);
        target.ivCheck = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.iv_check, "field 'ivCheck'"), R.id.iv_check, "field 'ivCheck'", AppCompatImageView.class);
        target.ivFolder = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.iv_folder, "field 'ivFolder'"), R.id.iv_folder, "field 'ivFolder'", AppCompatImageView.class);
        // ivUncheck is cast to plain ImageView, not AppCompatImageView, because that is its
        // declared type in ViewHolder. The same holds for the three favourite icons below.
        target.ivUncheck = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.iv_uncheck, "field 'ivUncheck'"), R.id.iv_uncheck, "field 'ivUncheck'", ImageView.class);
        target.iv_fav_file = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.iv_fav_file, "field 'iv_fav_file'"), R.id.iv_fav_file, "field 'iv_fav_file'", ImageView.class);
        target.iv_fav_image = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.iv_fav_image, "field 'iv_fav_image'"), R.id.iv_fav_image, "field 'iv_fav_image'", ImageView.class);
        target.iv_fav_other_file = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.iv_fav_other_file, "field 'iv_fav_other_file'"), R.id.iv_fav_other_file, "field 'iv_fav_other_file'", ImageView.class);
        target.iv_image = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.iv_image, "field 'iv_image'"), R.id.iv_image, "field 'iv_image'", AppCompatImageView.class);
        // ll_check is a RelativeLayout container rather than an image view. The holder attaches
        // its own click listener to it.
        target.ll_check = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.ll_check, "field 'll_check'"), R.id.ll_check, "field 'll_check'", RelativeLayout.class);
        target.txtDateTime = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.txt_date_time, "field 'txtDateTime'"), R.id.txt_date_time, "field 'txtDateTime'", AppCompatTextView.class);
        target.txtFolderItem = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.txt_folder_item, "field 'txtFolderItem'"), R.id.txt_folder_item, "field 'txtFolderItem'", AppCompatTextView.class);
        target.txtFolderName = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.txt_folder_name, "field 'txtFolderName'"), R.id.txt_folder_name, "field 'txtFolderName'", AppCompatTextView.class);
        target.txtMimeType = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.txt_mime_type, "field 'txtMimeType'"), R.id.txt_mime_type, "field 'txtMimeType'", AppCompatTextView.class);
    }

    /**
     * Nothing was stored in this object, so there are no references to clear.
     */
    @Override
    public void unbind() {
    }
}
