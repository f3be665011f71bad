/*
 * Fills the five view fields of an ArtistAdapter.ViewHolder from one row view. Each field is
 * looked up in source by its resource id and cast through ViewBinder to the field's declared type,
 * with a string naming the field passed to both calls.
 */
package com.mirorel.myfileassistant.music.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.mirorel.myfileassistant.R;
import com.google.android.material.imageview.ShapeableImageView;

import app.click.ViewBinder;

public class ArtistAdapter$ViewHolder_ViewBinding implements Unbinder {
    public ArtistAdapter$ViewHolder_ViewBinding(ArtistAdapter.ViewHolder target, View source) {
        target.li_mainView = (CardView) ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.li_mainView, "field 'li_mainView'"), R.id.li_mainView, "field 'li_mainView'", CardView.class);
        target.round_image = (ShapeableImageView) ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.round_image, "field 'round_image'"), R.id.round_image, "field 'round_image'", ShapeableImageView.class);
        target.txt_folder_item = (TextView) ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.txt_folder_item, "field 'txt_folder_item'"), R.id.txt_folder_item, "field 'txt_folder_item'", TextView.class);
        target.txt_sub_title = (TextView) ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.txt_sub_title, "field 'txt_sub_title'"), R.id.txt_sub_title, "field 'txt_sub_title'", TextView.class);
        target.txt_title = (TextView) ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.txt_title, "field 'txt_title'"), R.id.txt_title, "field 'txt_title'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
