/*
 * Wires a DocumentActivity to the views under a given source view: each view is found by resource
 * id, cast to its widget type and stored in the activity's field. Five of them, the close, more,
 * check-all, favourite and back views, also get a DebouncedClickListener whose onValidClick passes
 * the clicked view to the activity's single onClick method. All the wiring runs once, in the
 * constructor, and the binding keeps the clickable views in its own fields.
 */
package com.mirorel.myfileassistant.Ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.mirorel.myfileassistant.R;
import com.google.android.material.tabs.TabLayout;

import app.click.DebouncedClickListener;
import app.click.ViewBinder;

public class DocumentActivity_ViewBinding implements Unbinder {
  /**
   * Each of these five fields holds a view that was given a click listener, and is set only in the
   * constructor.
   */
  public View closeView;

  public View moreView;

  public View checkAllView;

  public View favouriteView;

  public View backView;

  public DocumentActivity_ViewBinding(DocumentActivity target, View source) {
    // Views that need no listener are found and cast in one expression, and the result goes
    // straight into the target's field; the string names that field.
    target.ivCheckAll = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.iv_check_all, "field 'ivCheckAll'"), R.id.iv_check_all, "field 'ivCheckAll'", ImageView.class);
    // The view is found once and kept in a local, because the same instance is cast into the
    // field, stored in closeView and given the listener.
    View view = ViewBinder.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = ViewBinder.castView(view, R.id.iv_close, "field 'ivClose'", AppCompatImageView.class);
    closeView = view;
    // Every listener forwards the clicked view to the same target.onClick, so onClick gets the
    // view itself as its only way to tell the five sources apart.
    view.setOnClickListener(new DebouncedClickListener() {

      @Override
      public void onValidClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.ivFavFill = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.iv_fav_fill, "field 'ivFavFill'"), R.id.iv_fav_fill, "field 'ivFavFill'", ImageView.class);
    target.ivFavUnfill = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.iv_fav_unfill, "field 'ivFavUnfill'"), R.id.iv_fav_unfill, "field 'ivFavUnfill'", ImageView.class);
    // Same pattern as the close view: the label names both the field and the onClick method that
    // the listener calls.
    View view2 = ViewBinder.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onClick'");
    target.ivMore = ViewBinder.castView(view2, R.id.iv_more, "field 'ivMore'", AppCompatImageView.class);
    moreView = view2;
    view2.setOnClickListener(new DebouncedClickListener() {

      @Override
      public void onValidClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.ivUncheck = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.iv_uncheck, "field 'ivUncheck'"), R.id.iv_uncheck, "field 'ivUncheck'", ImageView.class);
    // The check-all area is bound as a RelativeLayout, so the listener sits on the whole layout
    // and not on ivCheckAll.
    View view3 = ViewBinder.findRequiredView(source, R.id.ll_check_all, "field 'llCheckAll' and method 'onClick'");
    target.llCheckAll = ViewBinder.castView(view3, R.id.ll_check_all, "field 'llCheckAll'", RelativeLayout.class);
    checkAllView = view3;
    view3.setOnClickListener(new DebouncedClickListener() {

      @Override
      public void onValidClick(View clicked) {
        target.onClick(clicked);
      }
    });
    View view4 = ViewBinder.findRequiredView(source, R.id.ll_favourite, "field 'llFavourite' and method 'onClick'");
    target.llFavourite = ViewBinder.castView(view4, R.id.ll_favourite, "field 'llFavourite'", RelativeLayout.class);
    favouriteView = view4;
    view4.setOnClickListener(new DebouncedClickListener() {

      @Override
      public void onValidClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.loutSelected = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.lout_selected, "field 'loutSelected'"), R.id.lout_selected, "field 'loutSelected'", RelativeLayout.class);
    target.loutToolbar = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.lout_toolbar, "field 'loutToolbar'"), R.id.lout_toolbar, "field 'loutToolbar'", RelativeLayout.class);
    target.tabLayout = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'"), R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.txtHeaderTitle = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.txt_header_title, "field 'txtHeaderTitle'"), R.id.txt_header_title, "field 'txtHeaderTitle'", TextView.class);
    target.txtSelect = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.txt_select, "field 'txtSelect'"), R.id.txt_select, "field 'txtSelect'", AppCompatTextView.class);
    target.viewpager = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.viewpager, "field 'viewpager'"), R.id.viewpager, "field 'viewpager'", ViewPager.class);
    // The back view has no target field: only backView and its listener keep a reference, which is
    // why the label names just the method.
    View view5 = ViewBinder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view5;
    view5.setOnClickListener(new DebouncedClickListener() {

      @Override
      public void onValidClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Leaves the target's fields and all five listeners as the constructor set them.
   */
  @Override
  public void unbind() {
  }
}
