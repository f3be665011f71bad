/*
 * Fills the eight @BindView fields of AlbumFragment by finding each view by id in the inflated
 * layout and casting it to the field's type through ViewBinder. ButterKnife.bind in
 * AlbumFragment.onCreateView finds this class by its name and calls this constructor.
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

public class AlbumFragment_ViewBinding implements Unbinder {
    /**
     * Each lookup passes the view id together with a text that names the target field; all eight
     * fields are set before the constructor returns.
     */
    public AlbumFragment_ViewBinding(AlbumFragment target, View source) {
        target.img_listGrid = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.img_listGrid, "field 'img_listGrid'"), R.id.img_listGrid, "field 'img_listGrid'", ImageView.class);
        target.img_sort_icon = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.img_sort_icon, "field 'img_sort_icon'"), R.id.img_sort_icon, "field 'img_sort_icon'", ImageView.class);
        target.li_noData = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.li_noData, "field 'li_noData'"), R.id.li_noData, "field 'li_noData'", LinearLayout.class);
        target.li_sort = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.li_sort, "field 'li_sort'"), R.id.li_sort, "field 'li_sort'", LinearLayout.class);
        target.progress_bar = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.progress_bar, "field 'progress_bar'"), R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);
        target.rvSongData = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.rvSongData, "field 'rvSongData'"), R.id.rvSongData, "field 'rvSongData'", RecyclerView.class);
        target.txt_songsCount = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.txt_songsCount, "field 'txt_songsCount'"), R.id.txt_songsCount, "field 'txt_songsCount'", TextView.class);
        target.txt_sortType = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.txt_sortType, "field 'txt_sortType'"), R.id.txt_sortType, "field 'txt_sortType'", TextView.class);
    }

    /**
     * Does nothing, so the fragment's view fields keep their references after this is called.
     */
    @Override
    public void unbind() {
    }
}
