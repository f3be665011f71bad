/*
 * Binds the views of an inflated layout into an AudioActivity using the same id set, widget types
 * and click wiring as the APK screen's binding. Each id is resolved under source through
 * ViewBinder, cast to its widget class and written to a field of target. Eleven views get a
 * DebouncedClickListener that hands the tapped view to target.onClick, and the binding keeps a
 * public reference to each of them. Every lookup runs once, in the constructor, so the layout
 * under source must already include all these ids.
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
 * The constructor carries all the behaviour; the Unbinder interface lets callers keep this object
 * through that type.
 */
public class AudioActivity_ViewBinding implements Unbinder {
  /**
   * Field assignments run in the order written, then iv_back, iv_close and ll_check_all are wired
   * at the end; target is the activity being filled and source the view tree searched.
   */
  public AudioActivity_ViewBinding(final AudioActivity target, View source) {
    // Shared by every view that needs both a field and a listener, so the lookup for that view
    // happens only once.
    View view;
    // The description string passed with each field-only binding names the field that the id is
    // meant for.
    target.imgCompress = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.img_compress, "field 'imgCompress'"), R.id.img_compress, "field 'imgCompress'", ImageView.class);
    target.imgCopy = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.img_copy, "field 'imgCopy'"), R.id.img_copy, "field 'imgCopy'", ImageView.class);
    target.imgDelete = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.img_delete, "field 'imgDelete'"), R.id.img_delete, "field 'imgDelete'", ImageView.class);
    target.imgMore = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.img_more, "field 'imgMore'"), R.id.img_more, "field 'imgMore'", ImageView.class);
    target.imgMove = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.img_move, "field 'imgMove'"), R.id.img_move, "field 'imgMove'", ImageView.class);
    target.imgSend = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.img_send, "field 'imgSend'"), R.id.img_send, "field 'imgSend'", ImageView.class);
    target.ivCheckAll = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.iv_check_all, "field 'ivCheckAll'"), R.id.iv_check_all, "field 'ivCheckAll'", ImageView.class);
    target.ivFavFill = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.iv_fav_fill, "field 'ivFavFill'"), R.id.iv_fav_fill, "field 'ivFavFill'", ImageView.class);
    target.ivFavUnfill = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.iv_fav_unfill, "field 'ivFavUnfill'"), R.id.iv_fav_unfill, "field 'ivFavUnfill'", ImageView.class);
    // The combined description marks a view used both as the ivMore field and as an onClick
    // source.
    view = ViewBinder.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onClick'");
    // This one is cast to AppCompatImageView, while the other icon fields are cast to ImageView.
    target.ivMore = ViewBinder.castView(view, R.id.iv_more, "field 'ivMore'", AppCompatImageView.class);
    // Keeps the same instance on the binding, next to the reference written into target.
    ivMoreView = view;
    // DebouncedClickListener invokes onValidClick for the taps it passes through; what it lets
    // through is decided in that class.
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onValidClick(View v) {
        // The activity receives the view object, so its single onClick has to work out which of
        // the wired views was tapped.
        target.onClick(v);
      }
    });
    target.ivUncheck = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.iv_uncheck, "field 'ivUncheck'"), R.id.iv_uncheck, "field 'ivUncheck'", ImageView.class);
    target.llBottomOption = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.ll_bottom_option, "field 'llBottomOption'"), R.id.ll_bottom_option, "field 'llBottomOption'", LinearLayout.class);
    target.llEmpty = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.ll_empty, "field 'llEmpty'"), R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    view = ViewBinder.findRequiredView(source, R.id.ll_favourite, "field 'llFavourite' and method 'onClick'");
    // Cast to RelativeLayout, while the lout_ option rows below are LinearLayouts; all share the
    // one onClick.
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
    // Field only: no listener is set, so taps on this layout do not reach onClick through this
    // binding.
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
    // Only assigned here; adapter and contents are left to the activity.
    target.recyclerView = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.txtHeaderTitle = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.txt_header_title, "field 'txtHeaderTitle'"), R.id.txt_header_title, "field 'txtHeaderTitle'", TextView.class);
    target.txtSelect = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.txt_select, "field 'txtSelect'"), R.id.txt_select, "field 'txtSelect'", AppCompatTextView.class);
    target.txtTextCompress = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.txt_text_compress, "field 'txtTextCompress'"), R.id.txt_text_compress, "field 'txtTextCompress'", TextView.class);
    target.txtTextCopy = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.txt_text_copy, "field 'txtTextCopy'"), R.id.txt_text_copy, "field 'txtTextCopy'", TextView.class);
    target.txtTextDelete = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.txt_text_delete, "field 'txtTextDelete'"), R.id.txt_text_delete, "field 'txtTextDelete'", TextView.class);
    target.txtTextMore = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.txt_text_more, "field 'txtTextMore'"), R.id.txt_text_more, "field 'txtTextMore'", TextView.class);
    target.txtTextMove = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.txt_text_move, "field 'txtTextMove'"), R.id.txt_text_move, "field 'txtTextMove'", TextView.class);
    target.txtTextSend = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.txt_text_send, "field 'txtTextSend'"), R.id.txt_text_send, "field 'txtTextSend'", TextView.class);
    // This view and the two after it are never written to target; the description names only the
    // method, and the binding's own fields are the only references kept.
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
   * No initializers, so each stays null until the constructor runs; each refers to the view that
   * its listener was set on.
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
   * These last three have no matching field on target.
   */
  public View backButton;
  public View closeButton;
  public View checkAllLayout;
}
