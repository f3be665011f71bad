/*
 * Looks up each view the music home screen needs inside a given root view and stores it, cast to
 * its expected widget type, into the matching field of a MusicHomeActivity. All the work happens
 * in the constructor, so the activity's view fields are set only once the binding object has been
 * created with the activity and its inflated root. Activity code that reads these fields must run
 * after that point. Each lookup goes through ViewBinder with the resource id and a description
 * string that names the target field. unbind holds no logic, so the fields stay set once bound.
 */
package com.mirorel.myfileassistant.music.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;

import com.mirorel.myfileassistant.Gallery.utils.MyTabLayout;
import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.privateshare11.view.CustomViewPager;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import app.click.ViewBinder;

/**
 * Implements Unbinder so it can be returned where a ButterKnife-style binding is expected. It
 * stores no reference to the activity or the view after construction.
 */
public class MusicHomeActivity_ViewBinding implements Unbinder {
    /**
     * Each statement finds a view by id under the given root, then passes it to castView with the
     * same id, the field description and the target class. Renaming a field or an id here means
     * updating both id arguments and the description string together.
     */
    public MusicHomeActivity_ViewBinding(MusicHomeActivity musicHomeActivity, View view) {
        musicHomeActivity.frame_search = ViewBinder.castView(ViewBinder.findRequiredView(view, R.id.frame_search, "field 'frame_search'"), R.id.frame_search, "field 'frame_search'", FrameLayout.class);
        musicHomeActivity.frame_sub = ViewBinder.castView(ViewBinder.findRequiredView(view, R.id.frame_sub, "field 'frame_sub'"), R.id.frame_sub, "field 'frame_sub'", FrameLayout.class);
        musicHomeActivity.imgMore = ViewBinder.castView(ViewBinder.findRequiredView(view, R.id.imgMore, "field 'imgMore'"), R.id.imgMore, "field 'imgMore'", ImageView.class);
        musicHomeActivity.imgPlaynext = ViewBinder.castView(ViewBinder.findRequiredView(view, R.id.imgPlaynext, "field 'imgPlaynext'"), R.id.imgPlaynext, "field 'imgPlaynext'", ImageView.class);
        musicHomeActivity.img_close = ViewBinder.castView(ViewBinder.findRequiredView(view, R.id.img_close, "field 'img_close'"), R.id.img_close, "field 'img_close'", ImageView.class);
        musicHomeActivity.img_search = ViewBinder.castView(ViewBinder.findRequiredView(view, R.id.img_search, "field 'img_search'"), R.id.img_search, "field 'img_search'", ImageView.class);
        musicHomeActivity.imgaddToQueue = ViewBinder.castView(ViewBinder.findRequiredView(view, R.id.imgaddToQueue, "field 'imgaddToQueue'"), R.id.imgaddToQueue, "field 'imgaddToQueue'", ImageView.class);
        musicHomeActivity.ivAddToPlaylist = ViewBinder.castView(ViewBinder.findRequiredView(view, R.id.ivAddToPlaylist, "field 'ivAddToPlaylist'"), R.id.ivAddToPlaylist, "field 'ivAddToPlaylist'", ImageView.class);
        musicHomeActivity.ivFavouritesSong = ViewBinder.castView(ViewBinder.findRequiredView(view, R.id.ivFavouritesSong, "field 'ivFavouritesSong'"), R.id.ivFavouritesSong, "field 'ivFavouritesSong'", ImageView.class);
        // ivNext reads R.id.ivNextSong, not an id named ivNext. The same gap between id and field
        // name appears for ivPlayPause, ivPrevious, ivSongImage, rlPlayingSong, seekBar,
        // slidingUpPanelLayout and tvDuration, so search by id rather than by field name when
        // editing the layout.
        musicHomeActivity.ivNext = ViewBinder.castView(ViewBinder.findRequiredView(view, R.id.ivNextSong, "field 'ivNext'"), R.id.ivNextSong, "field 'ivNext'", ImageView.class);
        musicHomeActivity.ivPlayPause = ViewBinder.castView(ViewBinder.findRequiredView(view, R.id.ivPlayPauseButton, "field 'ivPlayPause'"), R.id.ivPlayPauseButton, "field 'ivPlayPause'", ImageView.class);
        // ivPlayPauseLibrary is bound to R.id.ivPlayPause, while the field named ivPlayPause on
        // the line above uses R.id.ivPlayPauseButton. The names are crossed, so check which id a
        // change targets.
        musicHomeActivity.ivPlayPauseLibrary = ViewBinder.castView(ViewBinder.findRequiredView(view, R.id.ivPlayPause, "field 'ivPlayPauseLibrary'"), R.id.ivPlayPause, "field 'ivPlayPauseLibrary'", ImageView.class);
        musicHomeActivity.ivPlayingSongImage = ViewBinder.castView(ViewBinder.findRequiredView(view, R.id.ivPlayingSongImage, "field 'ivPlayingSongImage'"), R.id.ivPlayingSongImage, "field 'ivPlayingSongImage'", ImageView.class);
        musicHomeActivity.ivPrevious = ViewBinder.castView(ViewBinder.findRequiredView(view, R.id.ivPreviousSong, "field 'ivPrevious'"), R.id.ivPreviousSong, "field 'ivPrevious'", ImageView.class);
        musicHomeActivity.ivShuffleSong = ViewBinder.castView(ViewBinder.findRequiredView(view, R.id.ivShuffleSong, "field 'ivShuffleSong'"), R.id.ivShuffleSong, "field 'ivShuffleSong'", ImageView.class);
        // ivSongImage is bound to R.id.civSongPhoto and is requested as a plain ImageView.
        musicHomeActivity.ivSongImage = ViewBinder.castView(ViewBinder.findRequiredView(view, R.id.civSongPhoto, "field 'ivSongImage'"), R.id.civSongPhoto, "field 'ivSongImage'", ImageView.class);
        musicHomeActivity.iv_back = ViewBinder.castView(ViewBinder.findRequiredView(view, R.id.iv_back, "field 'iv_back'"), R.id.iv_back, "field 'iv_back'", ImageView.class);
        musicHomeActivity.rlBannerAds = ViewBinder.castView(ViewBinder.findRequiredView(view, R.id.rlBannerAds, "field 'rlBannerAds'"), R.id.rlBannerAds, "field 'rlBannerAds'", RelativeLayout.class);
        // rlPlayingSong uses R.id.rlPlayingSong1, which is a different view from
        // rlPlayingSongActivityLayout on the next line.
        musicHomeActivity.rlPlayingSong = ViewBinder.castView(ViewBinder.findRequiredView(view, R.id.rlPlayingSong1, "field 'rlPlayingSong'"), R.id.rlPlayingSong1, "field 'rlPlayingSong'", RelativeLayout.class);
        musicHomeActivity.rlPlayingSongActivityLayout = ViewBinder.castView(ViewBinder.findRequiredView(view, R.id.rlPlayingSongActivityLayout, "field 'rlPlayingSongActivityLayout'"), R.id.rlPlayingSongActivityLayout, "field 'rlPlayingSongActivityLayout'", RelativeLayout.class);
        // rl_top_main is requested as a CoordinatorLayout despite its prefix. Changing the layout
        // type under this id means changing this class argument and the activity field together.
        musicHomeActivity.rl_top_main = ViewBinder.castView(ViewBinder.findRequiredView(view, R.id.rl_top_main, "field 'rl_top_main'"), R.id.rl_top_main, "field 'rl_top_main'", CoordinatorLayout.class);
        // The song progress bar is R.id.sbSongDuration in the layout but seekBar in the activity.
        musicHomeActivity.seekBar = ViewBinder.castView(ViewBinder.findRequiredView(view, R.id.sbSongDuration, "field 'seekBar'"), R.id.sbSongDuration, "field 'seekBar'", SeekBar.class);
        // serachView is the androidx.appcompat SearchView, not the framework android.widget one.
        // The element under this id must be compatible with that class for the cast to succeed.
        musicHomeActivity.serachView = ViewBinder.castView(ViewBinder.findRequiredView(view, R.id.serachView, "field 'serachView'"), R.id.serachView, "field 'serachView'", SearchView.class);
        // The sliding panel comes from the sothree SlidingUpPanelLayout library and is bound from
        // R.id.slidingPanel.
        musicHomeActivity.slidingUpPanelLayout = ViewBinder.castView(ViewBinder.findRequiredView(view, R.id.slidingPanel, "field 'slidingUpPanelLayout'"), R.id.slidingPanel, "field 'slidingUpPanelLayout'", SlidingUpPanelLayout.class);
        musicHomeActivity.sliding_tabs = ViewBinder.castView(ViewBinder.findRequiredView(view, R.id.sliding_tabs, "field 'sliding_tabs'"), R.id.sliding_tabs, "field 'sliding_tabs'", MyTabLayout.class);
        musicHomeActivity.toolBarSelected = ViewBinder.castView(ViewBinder.findRequiredView(view, R.id.toolBarSelected, "field 'toolBarSelected'"), R.id.toolBarSelected, "field 'toolBarSelected'", Toolbar.class);
        musicHomeActivity.tools_searchCard = ViewBinder.castView(ViewBinder.findRequiredView(view, R.id.tools_searchCard, "field 'tools_searchCard'"), R.id.tools_searchCard, "field 'tools_searchCard'", RelativeLayout.class);
        musicHomeActivity.tvArtistName = ViewBinder.castView(ViewBinder.findRequiredView(view, R.id.tvArtistName, "field 'tvArtistName'"), R.id.tvArtistName, "field 'tvArtistName'", TextView.class);
        musicHomeActivity.tvDuration = ViewBinder.castView(ViewBinder.findRequiredView(view, R.id.tvSongTotalTime, "field 'tvDuration'"), R.id.tvSongTotalTime, "field 'tvDuration'", TextView.class);
        musicHomeActivity.tvPlayingSongName = ViewBinder.castView(ViewBinder.findRequiredView(view, R.id.tvPlayingSongName, "field 'tvPlayingSongName'"), R.id.tvPlayingSongName, "field 'tvPlayingSongName'", TextView.class);
        musicHomeActivity.tvSongName = ViewBinder.castView(ViewBinder.findRequiredView(view, R.id.tvSongName, "field 'tvSongName'"), R.id.tvSongName, "field 'tvSongName'", TextView.class);
        musicHomeActivity.tvSongPlayedTime = ViewBinder.castView(ViewBinder.findRequiredView(view, R.id.tvSongPlayedTime, "field 'tvSongPlayedTime'"), R.id.tvSongPlayedTime, "field 'tvSongPlayedTime'", TextView.class);
        musicHomeActivity.txtCount = ViewBinder.castView(ViewBinder.findRequiredView(view, R.id.txtCount, "field 'txtCount'"), R.id.txtCount, "field 'txtCount'", TextView.class);
        // viewpager is typed as the app's own CustomViewPager class, so the layout must declare
        // that class under this id.
        musicHomeActivity.viewpager = ViewBinder.castView(ViewBinder.findRequiredView(view, R.id.viewpager, "field 'viewpager'"), R.id.viewpager, "field 'viewpager'", CustomViewPager.class);
    }

    /**
     * Empty, so calling unbind does not clear the activity's view fields.
     */
    @Override
    public void unbind() {
    }
}
