/*
 * Fills the thirteen view fields of PlayListFragment, the same ones it marks with @BindView, from
 * a given root view. Each field is found by resource id through ViewBinder.findRequiredView, cast
 * to its widget class with ViewBinder.castView, and assigned directly. The quoted string passed
 * with each id names the target field. The root must contain every listed id, since each lookup
 * runs against that same view. Everything happens in the constructor, and unbind has an empty
 * body, so the fields keep their views after unbinding.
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.click.ViewBinder;

public class PlayListFragment_ViewBinding implements Unbinder {
    /**
     * No binding reads a field set by another, so lines can be reordered, and a new id can be
     * added here alongside a matching field in the fragment.
     */
    public PlayListFragment_ViewBinding(PlayListFragment playListFragment, View view) {
        playListFragment.add_playlist_fab = (FloatingActionButton) ViewBinder.castView(ViewBinder.findRequiredView(view, R.id.add_playlist_fab, "field 'add_playlist_fab'"), R.id.add_playlist_fab, "field 'add_playlist_fab'", FloatingActionButton.class);
        playListFragment.dataLayout = (LinearLayout) ViewBinder.castView(ViewBinder.findRequiredView(view, R.id.dataLayout, "field 'dataLayout'"), R.id.dataLayout, "field 'dataLayout'", LinearLayout.class);
        playListFragment.img_listGrid = (ImageView) ViewBinder.castView(ViewBinder.findRequiredView(view, R.id.img_listGrid, "field 'img_listGrid'"), R.id.img_listGrid, "field 'img_listGrid'", ImageView.class);
        playListFragment.img_sort_icon = (ImageView) ViewBinder.castView(ViewBinder.findRequiredView(view, R.id.img_sort_icon, "field 'img_sort_icon'"), R.id.img_sort_icon, "field 'img_sort_icon'", ImageView.class);
        playListFragment.li_fav_playlist = (LinearLayout) ViewBinder.castView(ViewBinder.findRequiredView(view, R.id.li_fav_playlist, "field 'li_fav_playlist'"), R.id.li_fav_playlist, "field 'li_fav_playlist'", LinearLayout.class);
        playListFragment.li_history_playlist = (LinearLayout) ViewBinder.castView(ViewBinder.findRequiredView(view, R.id.li_history_playlist, "field 'li_history_playlist'"), R.id.li_history_playlist, "field 'li_history_playlist'", LinearLayout.class);
        playListFragment.li_sort = (LinearLayout) ViewBinder.castView(ViewBinder.findRequiredView(view, R.id.li_sort, "field 'li_sort'"), R.id.li_sort, "field 'li_sort'", LinearLayout.class);
        // li_top is bound here, but PlayListFragment makes it visible only in onCreateView.
        playListFragment.li_top = (LinearLayout) ViewBinder.castView(ViewBinder.findRequiredView(view, R.id.li_top, "field 'li_top'"), R.id.li_top, "field 'li_top'", LinearLayout.class);
        playListFragment.noDtaLayout = (LinearLayout) ViewBinder.castView(ViewBinder.findRequiredView(view, R.id.noDtaLayout, "field 'noDtaLayout'"), R.id.noDtaLayout, "field 'noDtaLayout'", LinearLayout.class);
        playListFragment.progress_bar = (ProgressBar) ViewBinder.castView(ViewBinder.findRequiredView(view, R.id.progress_bar, "field 'progress_bar'"), R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);
        // This is the RecyclerView that PlayListFragment gives its layout manager, spacing
        // decoration and adapter in onCreateView.
        playListFragment.rvSongData = (RecyclerView) ViewBinder.castView(ViewBinder.findRequiredView(view, R.id.rvSongData, "field 'rvSongData'"), R.id.rvSongData, "field 'rvSongData'", RecyclerView.class);
        playListFragment.txt_songsCount = (TextView) ViewBinder.castView(ViewBinder.findRequiredView(view, R.id.txt_songsCount, "field 'txt_songsCount'"), R.id.txt_songsCount, "field 'txt_songsCount'", TextView.class);
        playListFragment.txt_sortType = (TextView) ViewBinder.castView(ViewBinder.findRequiredView(view, R.id.txt_sortType, "field 'txt_sortType'"), R.id.txt_sortType, "field 'txt_sortType'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
