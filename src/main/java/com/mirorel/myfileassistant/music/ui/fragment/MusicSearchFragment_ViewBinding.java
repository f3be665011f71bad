/*
 * Assigns each @BindView field of MusicSearchFragment from its root view. It looks up each view by
 * id through ViewBinder.findRequiredView and casts it with castView to the field's widget class,
 * with a description string naming the field.
 */
package com.mirorel.myfileassistant.music.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.mirorel.myfileassistant.R;

import app.click.ViewBinder;

public class MusicSearchFragment_ViewBinding implements Unbinder {


    public MusicSearchFragment_ViewBinding(MusicSearchFragment home, View source) {
        home.iv_back = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.iv_back, "field 'iv_back'"), R.id.iv_back, "field 'iv_back'", ImageView.class);
        home.toolbar = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", Toolbar.class);

        home.rv_modules_list = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.rv_modules_list, "field 'rv_modules_list'"), R.id.rv_modules_list, "field 'rv_modules_list'", RecyclerView.class);
       
        home.card_search = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.card_search, "field 'card_search'"), R.id.card_search, "field 'card_search'", CardView.class);
        // etSearch must be an EditText in the layout, because castView is given EditText.class.
        home.etSearch = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.etSearch, "field 'etSearch'"), R.id.etSearch, "field 'etSearch'", EditText.class);
        home.li_history_toolBar = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.li_history_toolBar, "field 'li_history_toolBar'"), R.id.li_history_toolBar, "field 'li_history_toolBar'", FrameLayout.class);

        home.progress_bar = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.progress_bar, "field 'progress_bar'"), R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);

        home.li_noData = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.li_noData, "field 'li_noData'"), R.id.li_noData, "field 'li_noData'", LinearLayout.class);

    }

    /**
     * Does nothing, so the fragment's view fields stay set.
     */
    @Override
    public void unbind() {

    }

}
