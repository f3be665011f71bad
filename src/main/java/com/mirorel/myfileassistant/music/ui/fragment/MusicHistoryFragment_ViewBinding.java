/*
 * Assigns each @BindView field of MusicHistoryFragment from the inflated root view. ButterKnife
 * finds a class named after the target plus _ViewBinding. Every field is looked up by id with
 * ViewBinder.findRequiredView and then passed to castView with the expected widget class. The
 * string names the field for any message those helpers produce.
 */
package com.mirorel.myfileassistant.music.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.mirorel.myfileassistant.R;

import app.click.ViewBinder;

public class MusicHistoryFragment_ViewBinding implements Unbinder {


    public MusicHistoryFragment_ViewBinding(MusicHistoryFragment home, View source) {

        // The id and description are passed twice, once for the lookup and once for the cast. The
        // two must stay in step when a field is renamed.
        home.iv_back = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.iv_back, "field 'iv_back'"), R.id.iv_back, "field 'iv_back'", ImageView.class);
        home.toolbar = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", Toolbar.class);
        home.txt_header_title = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.txt_header_title, "field 'txt_header_title'"), R.id.txt_header_title, "field 'txt_header_title'", TextView.class);
        home.rv_modules_list = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.rv_modules_list, "field 'rv_modules_list'"), R.id.rv_modules_list, "field 'rv_modules_list'", RecyclerView.class);

        home.imgSelectDeselect = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.imgSelectDeselect, "field 'imgSelectDeselect'"), R.id.imgSelectDeselect, "field 'imgSelectDeselect'", ImageView.class);
        home.imgDelete = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.imgDelete, "field 'imgDelete'"), R.id.imgDelete, "field 'imgDelete'", ImageView.class);
        home.card_search = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.card_search, "field 'card_search'"), R.id.card_search, "field 'card_search'", CardView.class);
        home.li_history_toolBar = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.li_history_toolBar, "field 'li_history_toolBar'"), R.id.li_history_toolBar, "field 'li_history_toolBar'", FrameLayout.class);
        home.li_select_layout = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.li_select_layout, "field 'li_select_layout'"), R.id.li_select_layout, "field 'li_select_layout'", LinearLayout.class);
        // The order of assignments does not follow the field order, and nothing here depends on
        // that order.
        home.iv_close = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.iv_close, "field 'iv_close'"), R.id.iv_close, "field 'iv_close'", ImageView.class);
        home.txtCount = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.txtCount, "field 'txtCount'"), R.id.txtCount, "field 'txtCount'", TextView.class);
        home.progress_bar = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.progress_bar, "field 'progress_bar'"), R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);

        home.li_noData = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.li_noData, "field 'li_noData'"), R.id.li_noData, "field 'li_noData'", LinearLayout.class);

    }

    /**
     * Does nothing, so the fragment keeps its view references after unbinding.
     */
    @Override
    public void unbind() {

    }
}
