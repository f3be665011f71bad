/*
 * Fills the view fields of MusicSubAlbumFragment from a given root view. For each of eight
 * resource ids, it looks the view up with ViewBinder.findRequiredView, passes it through
 * ViewBinder.castView with the expected widget class, and assigns the result to the matching
 * field. The quoted string passed with each id names the field being bound. All the work happens
 * in the constructor, so the fields are set once the binding object exists, and unbind leaves them
 * as they are.
 */
package com.mirorel.myfileassistant.music.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.mirorel.myfileassistant.R;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import app.click.ViewBinder;

public class MusicSubAlbumFragment_ViewBinding implements Unbinder {
    /**
     * The view must be the root that contains every listed id, because each lookup runs against
     * that same root. No assignment reads a field set by another, so their order carries no
     * dependency.
     */
    public MusicSubAlbumFragment_ViewBinding(MusicSubAlbumFragment musicSubAlbumFragment, View view) {
        musicSubAlbumFragment.collapsing_toolbar = (CollapsingToolbarLayout) ViewBinder.castView(ViewBinder.findRequiredView(view, R.id.collapsing_toolbar, "field 'collapsing_toolbar'"), R.id.collapsing_toolbar, "field 'collapsing_toolbar'", CollapsingToolbarLayout.class);
        musicSubAlbumFragment.li_noData = (LinearLayout) ViewBinder.castView(ViewBinder.findRequiredView(view, R.id.li_noData, "field 'li_noData'"), R.id.li_noData, "field 'li_noData'", LinearLayout.class);
        musicSubAlbumFragment.ll_class = (LinearLayout) ViewBinder.castView(ViewBinder.findRequiredView(view, R.id.ll_class, "field 'll_class'"), R.id.ll_class, "field 'll_class'", LinearLayout.class);
        musicSubAlbumFragment.progress_bar = (ProgressBar) ViewBinder.castView(ViewBinder.findRequiredView(view, R.id.progress_bar, "field 'progress_bar'"), R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);
        musicSubAlbumFragment.rv_modules_list = (RecyclerView) ViewBinder.castView(ViewBinder.findRequiredView(view, R.id.rv_modules_list, "field 'rv_modules_list'"), R.id.rv_modules_list, "field 'rv_modules_list'", RecyclerView.class);
        musicSubAlbumFragment.toolbar = (Toolbar) ViewBinder.castView(ViewBinder.findRequiredView(view, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", Toolbar.class);
        musicSubAlbumFragment.txt_album_name = (TextView) ViewBinder.castView(ViewBinder.findRequiredView(view, R.id.txt_album_name, "field 'txt_album_name'"), R.id.txt_album_name, "field 'txt_album_name'", TextView.class);
        musicSubAlbumFragment.txt_sub_header = (TextView) ViewBinder.castView(ViewBinder.findRequiredView(view, R.id.txt_sub_header, "field 'txt_sub_header'"), R.id.txt_sub_header, "field 'txt_sub_header'", TextView.class);
    }

    /**
     * The body is empty, so the fragment's fields keep referencing their views after this call.
     */
    @Override
    public void unbind() {
    }
}
