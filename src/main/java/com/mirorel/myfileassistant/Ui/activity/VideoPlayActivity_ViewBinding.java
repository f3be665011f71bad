/*
 * Binds the back and more icons, the title text and the CustomViewPager onto VideoPlayActivity by
 * id. Both icons forward their clicks to onViewClicked, which switches on the view id.
 */
package com.mirorel.myfileassistant.Ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.privateshare11.view.CustomViewPager;

import app.click.DebouncedClickListener;
import app.click.ViewBinder;

public class VideoPlayActivity_ViewBinding implements Unbinder {
  public View ivBackView;
  public View ivMoreView;

  /**
   * The same looked-up view is cast into the target field, kept in the matching field here and
   * given the listener.
   */
  public VideoPlayActivity_ViewBinding(VideoPlayActivity target, View source) {
    View view;
    view = ViewBinder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = ViewBinder.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    this.ivBackView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onValidClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewBinder.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onViewClicked'");
    target.ivMore = ViewBinder.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
    this.ivMoreView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onValidClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.txtTitle = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'"), R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.viewPager = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.view_pager, "field 'viewPager'"), R.id.view_pager, "field 'viewPager'", CustomViewPager.class);
  }

  /**
   * Clears nothing; the target's fields and both listeners stay set.
   */
  @Override
  public void unbind() {
  }
}
