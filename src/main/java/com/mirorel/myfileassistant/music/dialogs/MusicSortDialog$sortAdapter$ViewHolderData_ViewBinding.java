/*
 * Fills a sort row's icon, row container and label fields from its item view. The dollar-joined
 * name is the binary name of the nested ViewHolderData class, and that name is how
 * ButterKnife.bind in the ViewHolderData constructor finds this binding.
 */
package com.mirorel.myfileassistant.music.dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.mirorel.myfileassistant.R;

import app.click.ViewBinder;

public class MusicSortDialog$sortAdapter$ViewHolderData_ViewBinding implements Unbinder {
    /**
     * Runs once for each holder that sortAdapter.onCreateViewHolder creates.
     */
    public MusicSortDialog$sortAdapter$ViewHolderData_ViewBinding(MusicSortDialog.sortAdapter.ViewHolderData viewHolderData, View view) {
        viewHolderData.img_sort_icon = ViewBinder.castView(ViewBinder.findRequiredView(view, R.id.img_sort_icon, "field 'img_sort_icon'"), R.id.img_sort_icon, "field 'img_sort_icon'", ImageView.class);
        viewHolderData.li_mainView = ViewBinder.castView(ViewBinder.findRequiredView(view, R.id.li_mainView, "field 'li_mainView'"), R.id.li_mainView, "field 'li_mainView'", LinearLayout.class);
        viewHolderData.txtSortLabel = ViewBinder.castView(ViewBinder.findRequiredView(view, R.id.txtSortLabel, "field 'txtSortLabel'"), R.id.txtSortLabel, "field 'txtSortLabel'", TextView.class);
    }

    /**
     * Empty, so the holder's view fields are never cleared.
     */
    @Override
    public void unbind() {
    }
}
