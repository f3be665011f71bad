/*
 * Fills the seven view fields of a SongFragment from an inflated layout. Each field is looked up
 * by its resource id as a required view and then cast to the field's type, with a text naming the
 * field passed to both steps.
 */
package com.mirorel.myfileassistant.music.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.mirorel.myfileassistant.R;

import app.click.ViewBinder;

public class SongFragment_ViewBinding implements Unbinder {
    public SongFragment_ViewBinding(SongFragment songFragment, View view) {
        songFragment.img_sort_icon = ViewBinder.castView(ViewBinder.findRequiredView(view, R.id.img_sort_icon, "field 'img_sort_icon'"), R.id.img_sort_icon, "field 'img_sort_icon'", ImageView.class);
        songFragment.li_noData = ViewBinder.castView(ViewBinder.findRequiredView(view, R.id.li_noData, "field 'li_noData'"), R.id.li_noData, "field 'li_noData'", LinearLayout.class);
        songFragment.li_sort = ViewBinder.castView(ViewBinder.findRequiredView(view, R.id.li_sort, "field 'li_sort'"), R.id.li_sort, "field 'li_sort'", LinearLayout.class);
        songFragment.progress_bar = ViewBinder.castView(ViewBinder.findRequiredView(view, R.id.progress_bar, "field 'progress_bar'"), R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);
        songFragment.rvSongData = ViewBinder.castView(ViewBinder.findRequiredView(view, R.id.rvSongData, "field 'rvSongData'"), R.id.rvSongData, "field 'rvSongData'", RecyclerView.class);
        songFragment.txt_songsCount = ViewBinder.castView(ViewBinder.findRequiredView(view, R.id.txt_songsCount, "field 'txt_songsCount'"), R.id.txt_songsCount, "field 'txt_songsCount'", TextView.class);
        songFragment.txt_sortType = ViewBinder.castView(ViewBinder.findRequiredView(view, R.id.txt_sortType, "field 'txt_sortType'"), R.id.txt_sortType, "field 'txt_sortType'", TextView.class);
    }

    /**
     * The body is empty, so unbinding leaves the fragment's fields pointing at the old views.
     */
    @Override
    public void unbind() {
    }
}
