/*
 * Fills the six view fields of a MusicHistoryAdapter.ViewHolder from one row view. Each field is
 * found in source by its resource id and cast through ViewBinder to its declared type, with a
 * string naming the field passed along. The ids and types match the @BindView declarations on that
 * holder, which include the more button and the cover image that MusicHistoryAdapter binds.
 */
package com.mirorel.myfileassistant.music.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.mirorel.myfileassistant.R;

import app.click.ViewBinder;

public class MusicHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * The whole binding is done in the constructor, so the holder's fields are ready once this
     * object exists.
     */
    public MusicHistoryAdapter$ViewHolder_ViewBinding(MusicHistoryAdapter.ViewHolder target, View source) {
        target.img_more = (ImageView) ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.img_more, "field 'img_more'"), R.id.img_more, "field 'img_more'", ImageView.class);
        target.iv_image = (AppCompatImageView) ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.iv_image, "field 'iv_image'"), R.id.iv_image, "field 'iv_image'", AppCompatImageView.class);
        target.li_mainView = (CardView) ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.li_mainView, "field 'li_mainView'"), R.id.li_mainView, "field 'li_mainView'", CardView.class);
        target.txt_folder_item = (TextView) ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.txt_folder_item, "field 'txt_folder_item'"), R.id.txt_folder_item, "field 'txt_folder_item'", TextView.class);
        target.txt_sub_title = (TextView) ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.txt_sub_title, "field 'txt_sub_title'"), R.id.txt_sub_title, "field 'txt_sub_title'", TextView.class);
        target.txt_title = (TextView) ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.txt_title, "field 'txt_title'"), R.id.txt_title, "field 'txt_title'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
