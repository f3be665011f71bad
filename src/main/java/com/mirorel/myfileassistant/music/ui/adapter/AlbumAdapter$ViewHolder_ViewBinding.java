/*
 * Fills the seven view fields of an AlbumAdapter.ViewHolder from its item view, finding each by id
 * and casting it to the field's widget type through ViewBinder. All the work is done in the
 * constructor.
 */
package com.mirorel.myfileassistant.music.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.mirorel.myfileassistant.R;

import app.click.ViewBinder;

public class AlbumAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * AlbumAdapter inflates both item_music_song_item and item_music_album_grid for this holder,
     * so each of those layouts is expected to provide all seven ids.
     */
    public AlbumAdapter$ViewHolder_ViewBinding(AlbumAdapter.ViewHolder viewHolder, View view) {
        viewHolder.img_more = ViewBinder.castView(ViewBinder.findRequiredView(view, R.id.img_more, "field 'img_more'"), R.id.img_more, "field 'img_more'", ImageView.class);
        viewHolder.iv_image = ViewBinder.castView(ViewBinder.findRequiredView(view, R.id.iv_image, "field 'iv_image'"), R.id.iv_image, "field 'iv_image'", AppCompatImageView.class);
        // li_mainView is a CardView, and AlbumAdapter recolors its card background to show whether
        // a row is selected.
        viewHolder.li_mainView = ViewBinder.castView(ViewBinder.findRequiredView(view, R.id.li_mainView, "field 'li_mainView'"), R.id.li_mainView, "field 'li_mainView'", CardView.class);
        viewHolder.rl_mainView = ViewBinder.castView(ViewBinder.findRequiredView(view, R.id.rl_mainView, "field 'rl_mainView'"), R.id.rl_mainView, "field 'rl_mainView'", RelativeLayout.class);
        viewHolder.txt_folder_item = ViewBinder.castView(ViewBinder.findRequiredView(view, R.id.txt_folder_item, "field 'txt_folder_item'"), R.id.txt_folder_item, "field 'txt_folder_item'", TextView.class);
        viewHolder.txt_sub_title = ViewBinder.castView(ViewBinder.findRequiredView(view, R.id.txt_sub_title, "field 'txt_sub_title'"), R.id.txt_sub_title, "field 'txt_sub_title'", TextView.class);
        viewHolder.txt_title = ViewBinder.castView(ViewBinder.findRequiredView(view, R.id.txt_title, "field 'txt_title'"), R.id.txt_title, "field 'txt_title'", TextView.class);
    }

    /**
     * Does nothing, so the holder's fields stay set.
     */
    @Override
    public void unbind() {
    }
}
