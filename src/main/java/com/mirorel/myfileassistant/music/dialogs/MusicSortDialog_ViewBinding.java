/*
 * Binds MusicSortDialog's rv_sort from the given root view. ButterKnife.bind in
 * MusicSortDialog.onCreate finds this class by its _ViewBinding name.
 */
package com.mirorel.myfileassistant.music.dialogs;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.mirorel.myfileassistant.R;

import app.click.ViewBinder;

public class MusicSortDialog_ViewBinding implements Unbinder {
    public MusicSortDialog_ViewBinding(MusicSortDialog musicSortDialog, View view) {
        musicSortDialog.rv_sort = ViewBinder.castView(ViewBinder.findRequiredView(view, R.id.rv_sort, "field 'rv_sort'"), R.id.rv_sort, "field 'rv_sort'", RecyclerView.class);
    }

    /**
     * Releases nothing, so rv_sort keeps its reference.
     */
    @Override
    public void unbind() {
    }
}
