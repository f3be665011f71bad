/*
 * Binds the views of an inflated layout into an ApkActivity. For each of a fixed set of ids it
 * looks the view up under source through ViewBinder, casts it to the declared widget type and
 * assigns it to the matching field of target. Eleven of these views also get a
 * DebouncedClickListener whose onValidClick passes the clicked view to target.onClick, so every
 * wired tap ends in that one activity method. The binding keeps its own public reference to each
 * of those eleven clickable views. All lookups happen once, inside the constructor, so source must
 * already contain every id used here when the binding is created.
 */
package com.mirorel.myfileassistant.Ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.mirorel.myfileassistant.R;

import app.click.DebouncedClickListener;
import app.click.ViewBinder;

/**
 * Implements Unbinder so callers can hold the result through that interface; all binding work is
 * done in the constructor.
 */
public class ApkActivity_ViewBinding implements Unbinder {
  /**
   * target receives the fields and click callbacks and source is the root searched for every id.
   * Fields are bound in the order written, with the three click-only views wired last.
   */
  public ApkActivity_ViewBinding(final ApkActivity target, View source) {
    // Reused for each view that is both a field and a click source, so the single found instance
    // is cast, stored on the binding and given the listener.
    View view;
    // Each field-only binding passes the id to both calls along with a description naming the
    // field the lookup serves.
    target.imgCompress = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.img_compress, "field 'imgCompress'"), R.id.img_compress, "field 'imgCompress'", ImageView.class);
    target.imgCopy = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.img_copy, "field 'imgCopy'"), R.id.img_copy, "field 'imgCopy'", ImageView.class);
    target.imgDelete = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.img_delete, "field 'imgDelete'"), R.id.img_delete, "field 'imgDelete'", ImageView.class);
    target.imgMore = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.img_more, "field 'imgMore'"), R.id.img_more, "field 'imgMore'", ImageView.class);
    target.imgMove = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.img_move, "field 'imgMove'"), R.id.img_move, "field 'imgMove'", ImageView.class);
    target.imgSend = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.img_send, "field 'imgSend'"), R.id.img_send, "field 'imgSend'", ImageView.class);
    target.ivCheckAll = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.iv_check_all, "field 'ivCheckAll'"), R.id.iv_check_all, "field 'ivCheckAll'", ImageView.class);
    target.ivFavFill = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.iv_fav_fill, "field 'ivFavFill'"), R.id.iv_fav_fill, "field 'ivFavFill'", ImageView.class);
    target.ivFavUnfill = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.iv_fav_unfill, "field 'ivFavUnfill'"), R.id.iv_fav_unfill, "field 'ivFavUnfill'", ImageView.class);
    // The description names both the field and onClick because this one view serves both; it is
    // found once and reused for the cast and the listener below.
    view = ViewBinder.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onClick'");
    // Cast to AppCompatImageView rather than the plain ImageView used for the icons above, so the
    // activity's ivMore field has to accept that type.
    target.ivMore = ViewBinder.castView(view, R.id.iv_more, "field 'ivMore'", AppCompatImageView.class);
    // Stored on the binding as well as on target, giving the binding its own handle to the
    // clickable view.
    ivMoreView = view;
    // Taps go to DebouncedClickListener, which calls onValidClick; any filtering of taps happens
    // in that class, not here.
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onValidClick(View v) {
        // Forwards the view itself, not an id, so target.onClick must tell the eleven wired views
        // apart using v.
        target.onClick(v);
      }
    });
    target.ivUncheck = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.iv_uncheck, "field 'ivUncheck'"), R.id.iv_uncheck, "field 'ivUncheck'", ImageView.class);
    target.llBottomOption = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.ll_bottom_option, "field 'llBottomOption'"), R.id.ll_bottom_option, "field 'llBottomOption'", LinearLayout.class);
    target.llEmpty = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.ll_empty, "field 'llEmpty'"), R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    view = ViewBinder.findRequiredView(source, R.id.ll_favourite, "field 'llFavourite' and method 'onClick'");
    // Bound as a RelativeLayout, unlike the LinearLayout option rows that follow, though it is
    // wired to the same onClick.
    target.llFavourite = ViewBinder.castView(view, R.id.ll_favourite, "field 'llFavourite'", RelativeLayout.class);
    llFavouriteView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onValidClick(View v) {
        target.onClick(v);
      }
    });
    view = ViewBinder.findRequiredView(source, R.id.lout_compress, "field 'loutCompress' and method 'onClick'");
    target.loutCompress = ViewBinder.castView(view, R.id.lout_compress, "field 'loutCompress'", LinearLayout.class);
    loutCompressView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onValidClick(View v) {
        target.onClick(v);
      }
    });
    view = ViewBinder.findRequiredView(source, R.id.lout_copy, "field 'loutCopy' and method 'onClick'");
    target.loutCopy = ViewBinder.castView(view, R.id.lout_copy, "field 'loutCopy'", LinearLayout.class);
    loutCopyView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onValidClick(View v) {
        target.onClick(v);
      }
    });
    view = ViewBinder.findRequiredView(source, R.id.lout_delete, "field 'loutDelete' and method 'onClick'");
    target.loutDelete = ViewBinder.castView(view, R.id.lout_delete, "field 'loutDelete'", LinearLayout.class);
    loutDeleteView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onValidClick(View v) {
        target.onClick(v);
      }
    });
    view = ViewBinder.findRequiredView(source, R.id.lout_more, "field 'loutMore' and method 'onClick'");
    target.loutMore = ViewBinder.castView(view, R.id.lout_more, "field 'loutMore'", LinearLayout.class);
    loutMoreView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onValidClick(View v) {
        target.onClick(v);
      }
    });
    view = ViewBinder.findRequiredView(source, R.id.lout_move, "field 'loutMove' and method 'onClick'");
    target.loutMove = ViewBinder.castView(view, R.id.lout_move, "field 'loutMove'", LinearLayout.class);
    loutMoveView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onValidClick(View v) {
        target.onClick(v);
      }
    });
    // Bound as a field only; no listener is attached, so taps on it do not reach onClick through
    // this binding.
    target.loutSelected = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.lout_selected, "field 'loutSelected'"), R.id.lout_selected, "field 'loutSelected'", RelativeLayout.class);
    view = ViewBinder.findRequiredView(source, R.id.lout_send, "field 'loutSend' and method 'onClick'");
    target.loutSend = ViewBinder.castView(view, R.id.lout_send, "field 'loutSend'", LinearLayout.class);
    loutSendView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onValidClick(View v) {
        target.onClick(v);
      }
    });
    target.loutToolbar = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.lout_toolbar, "field 'loutToolbar'"), R.id.lout_toolbar, "field 'loutToolbar'", RelativeLayout.class);
    target.progressBar = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'"), R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    // The list view is only assigned here; populating it is left to the activity.
    target.recyclerView = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.txtHeaderTitle = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.txt_header_title, "field 'txtHeaderTitle'"), R.id.txt_header_title, "field 'txtHeaderTitle'", TextView.class);
    target.txtSelect = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.txt_select, "field 'txtSelect'"), R.id.txt_select, "field 'txtSelect'", AppCompatTextView.class);
    target.txtTextCompress = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.txt_text_compress, "field 'txtTextCompress'"), R.id.txt_text_compress, "field 'txtTextCompress'", TextView.class);
    target.txtTextCopy = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.txt_text_copy, "field 'txtTextCopy'"), R.id.txt_text_copy, "field 'txtTextCopy'", TextView.class);
    target.txtTextDelete = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.txt_text_delete, "field 'txtTextDelete'"), R.id.txt_text_delete, "field 'txtTextDelete'", TextView.class);
    target.txtTextMore = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.txt_text_more, "field 'txtTextMore'"), R.id.txt_text_more, "field 'txtTextMore'", TextView.class);
    target.txtTextMove = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.txt_text_move, "field 'txtTextMove'"), R.id.txt_text_move, "field 'txtTextMove'", TextView.class);
    target.txtTextSend = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.txt_text_send, "field 'txtTextSend'"), R.id.txt_text_send, "field 'txtTextSend'", TextView.class);
    // iv_back, iv_close and ll_check_all are click-only: the description mentions just the method
    // and nothing is assigned on target, so these views are held only by the binding's own fields.
    view = ViewBinder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backButton = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onValidClick(View v) {
        target.onClick(v);
      }
    });
    view = ViewBinder.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    closeButton = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onValidClick(View v) {
        target.onClick(v);
      }
    });
    view = ViewBinder.findRequiredView(source, R.id.ll_check_all, "method 'onClick'");
    checkAllLayout = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onValidClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
  }

  /**
   * Declared after the constructor but without initializers, so each is null until the constructor
   * assigns it; each holds the same instance its listener was attached to.
   */
  public View ivMoreView;
  public View llFavouriteView;
  public View loutCompressView;
  public View loutCopyView;
  public View loutDeleteView;
  public View loutMoreView;
  public View loutMoveView;
  public View loutSendView;
  /**
   * This field and the two after it have no counterpart on target.
   */
  public View backButton;
  public View closeButton;
  public View checkAllLayout;
}
