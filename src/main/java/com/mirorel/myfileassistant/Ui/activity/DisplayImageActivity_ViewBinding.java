/*
 * Connects an image-viewing screen's layout to its activity. The constructor looks up each view by
 * id under source and casts it into a field of DisplayImageActivity. It gives six views (back,
 * more, share, delete, favourite layout, edit) a DebouncedClickListener whose onValidClick
 * forwards the clicked view to target.onClick. The activity therefore tells these six apart by the
 * clicked view, not by separate handlers.
 */
package com.mirorel.myfileassistant.Ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.privateshare11.view.CustomViewPager;

import app.click.DebouncedClickListener;
import app.click.ViewBinder;

public class DisplayImageActivity_ViewBinding implements Unbinder {
    /**
     * The target and the source view hierarchy must exist before this runs, because each field is
     * assigned while the constructor walks the layout.
     */
    public DisplayImageActivity_ViewBinding(final DisplayImageActivity target, View source) {
        // The local view is reused for each clickable lookup. It is kept both as a typed target
        // field and as a plain View field that owns the listener. The description string names the
        // field and method this id serves.
        View view = ViewBinder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");

        target.ivBack = ViewBinder.castView(view, R.id.iv_back, "field 'ivBack'", AppCompatImageView.class);
        backView = view;
        backView.setOnClickListener(new DebouncedClickListener() {

            @Override
            public void onValidClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        // The favourite icon only becomes a field with no listener. Favourite clicks arrive
        // through lout_fav below.
        target.ivFav = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.iv_favourite, "field 'ivFav'"), R.id.iv_favourite, "field 'ivFav'", ImageView.class);

        view = ViewBinder.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onClick'");

        target.ivMore = ViewBinder.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
        moreView = view;
        moreView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onValidClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        target.llBottom = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'"), R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        target.toolbar = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.txtFav = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.txt_favourite, "field 'txtFav'"), R.id.txt_favourite, "field 'txtFav'", TextView.class);
        target.txtTitle = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.txt_header_title, "field 'txtTitle'"), R.id.txt_header_title, "field 'txtTitle'", TextView.class);
        target.txt_header_subtitle = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.txt_header_subtitle, "field 'txt_header_subtitle'"), R.id.txt_header_subtitle, "field 'txt_header_subtitle'", TextView.class);
        target.viewPager = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.viewPager, "field 'viewPager'"), R.id.viewPager, "field 'viewPager'", CustomViewPager.class);

        // Share, delete, favourite and edit layouts get no target field, only a listener. The
        // activity sees them solely as the View passed to onClick.
        view = ViewBinder.findRequiredView(source, R.id.lout_share, "method 'onClick'");
        shareView = view;
        shareView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onValidClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        view = ViewBinder.findRequiredView(source, R.id.lout_delete, "method 'onClick'");
        deleteView = view;
        deleteView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onValidClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        view = ViewBinder.findRequiredView(source, R.id.lout_fav, "method 'onClick'");
        favView = view;
        favView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onValidClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        view = ViewBinder.findRequiredView(source, R.id.lout_edit, "method 'onClick'");

        editView = view;
        editView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onValidClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }


    /**
     * These hold the same View instances that were given listeners in the constructor, one per
     * clickable id.
     */
    public View backView, shareView, deleteView, favView, editView, moreView;

    @Override
    public void unbind() {
    }
}
