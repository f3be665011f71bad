/*
 * Looks up the views of VideoActivity's layout by id inside the given source view, casts each one
 * to its expected widget class and stores it in the matching field of the target activity. Eleven
 * views also get click listeners. Nine of these are stored on the target as well as given a
 * listener, while iv_close and ll_check_all only get a listener. Every listener forwards to the
 * single target.onClick, so the activity can tell the views apart only through the View it
 * receives. All the work happens once, in the constructor, and it needs the layout to be inflated
 * in source already.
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

public class VideoActivity_ViewBinding implements Unbinder {
  /**
   * Each of these fields keeps one view that got a click listener in the constructor, one field
   * per listener. ivCloseView and llCheckAllView are the only two with no matching field on the
   * target.
   */
  public View ivBackView;
  public View ivMoreView;
  public View llFavouriteView;
  public View loutCompressView;
  public View loutCopyView;
  public View loutDeleteView;
  public View loutMoreView;
  public View loutMoveView;
  public View loutSendView;
  public View ivCloseView;
  public View llCheckAllView;

  /**
   * Each findRequiredView call gets the id and a text naming the field, and where there is one the
   * method, that the view serves. castView gets the expected class, so each target field must
   * accept that type, for example ivBack as AppCompatImageView and not plain ImageView.
   */
  public VideoActivity_ViewBinding(VideoActivity target, View source) {
    View view;
    target.imgCompress = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.img_compress, "field 'imgCompress'"), R.id.img_compress, "field 'imgCompress'", ImageView.class);
    target.imgCopy = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.img_copy, "field 'imgCopy'"), R.id.img_copy, "field 'imgCopy'", ImageView.class);
    target.imgDelete = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.img_delete, "field 'imgDelete'"), R.id.img_delete, "field 'imgDelete'", ImageView.class);
    target.imgMore = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.img_more, "field 'imgMore'"), R.id.img_more, "field 'imgMore'", ImageView.class);
    target.imgMove = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.img_move, "field 'imgMove'"), R.id.img_move, "field 'imgMove'", ImageView.class);
    target.imgSend = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.img_send, "field 'imgSend'"), R.id.img_send, "field 'imgSend'", ImageView.class);
    // The view is kept in the local variable so that the same instance is cast into target.ivBack,
    // saved in ivBackView and given the listener. Each clickable view below repeats this pattern.
    view = ViewBinder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = ViewBinder.castView(view, R.id.iv_back, "field 'ivBack'", AppCompatImageView.class);
    this.ivBackView = view;
    // Only the clicks that DebouncedClickListener routes into onValidClick reach target.onClick;
    // the listener is never set to call onClick directly.
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onValidClick(View v) {
        target.onClick(v);
      }
    });
    // ivCheckAll, ivFavFill, ivFavUnfill and ivUncheck are stored without listeners. Clicks for
    // checking all arrive through the ll_check_all listener further down.
    target.ivCheckAll = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.iv_check_all, "field 'ivCheckAll'"), R.id.iv_check_all, "field 'ivCheckAll'", ImageView.class);
    target.ivFavFill = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.iv_fav_fill, "field 'ivFavFill'"), R.id.iv_fav_fill, "field 'ivFavFill'", ImageView.class);
    target.ivFavUnfill = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.iv_fav_unfill, "field 'ivFavUnfill'"), R.id.iv_fav_unfill, "field 'ivFavUnfill'", ImageView.class);
    view = ViewBinder.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onClick'");
    target.ivMore = ViewBinder.castView(view, R.id.iv_more, "field 'ivMore'", AppCompatImageView.class);
    this.ivMoreView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onValidClick(View v) {
        target.onClick(v);
      }
    });
    target.ivUncheck = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.iv_uncheck, "field 'ivUncheck'"), R.id.iv_uncheck, "field 'ivUncheck'", ImageView.class);
    // llBottomOption, llEmpty and the lout action views are cast to LinearLayout, while
    // llFavourite, loutSelected and loutToolbar are RelativeLayout. Changing a container type in
    // the layout therefore means changing the cast class here too.
    target.llBottomOption = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.ll_bottom_option, "field 'llBottomOption'"), R.id.ll_bottom_option, "field 'llBottomOption'", LinearLayout.class);
    target.llEmpty = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.ll_empty, "field 'llEmpty'"), R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    view = ViewBinder.findRequiredView(source, R.id.ll_favourite, "field 'llFavourite' and method 'onClick'");
    target.llFavourite = ViewBinder.castView(view, R.id.ll_favourite, "field 'llFavourite'", RelativeLayout.class);
    this.llFavouriteView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onValidClick(View v) {
        target.onClick(v);
      }
    });
    view = ViewBinder.findRequiredView(source, R.id.lout_compress, "field 'loutCompress' and method 'onClick'");
    target.loutCompress = ViewBinder.castView(view, R.id.lout_compress, "field 'loutCompress'", LinearLayout.class);
    this.loutCompressView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onValidClick(View v) {
        target.onClick(v);
      }
    });
    view = ViewBinder.findRequiredView(source, R.id.lout_copy, "field 'loutCopy' and method 'onClick'");
    target.loutCopy = ViewBinder.castView(view, R.id.lout_copy, "field 'loutCopy'", LinearLayout.class);
    this.loutCopyView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onValidClick(View v) {
        target.onClick(v);
      }
    });
    view = ViewBinder.findRequiredView(source, R.id.lout_delete, "field 'loutDelete' and method 'onClick'");
    target.loutDelete = ViewBinder.castView(view, R.id.lout_delete, "field 'loutDelete'", LinearLayout.class);
    this.loutDeleteView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onValidClick(View v) {
        target.onClick(v);
      }
    });
    view = ViewBinder.findRequiredView(source, R.id.lout_more, "field 'loutMore' and method 'onClick'");
    target.loutMore = ViewBinder.castView(view, R.id.lout_more, "field 'loutMore'", LinearLayout.class);
    this.loutMoreView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onValidClick(View v) {
        target.onClick(v);
      }
    });
    view = ViewBinder.findRequiredView(source, R.id.lout_move, "field 'loutMove' and method 'onClick'");
    target.loutMove = ViewBinder.castView(view, R.id.lout_move, "field 'loutMove'", LinearLayout.class);
    this.loutMoveView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onValidClick(View v) {
        target.onClick(v);
      }
    });
    // loutSelected sits among the action views but gets no listener, unlike the lout views around
    // it.
    target.loutSelected = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.lout_selected, "field 'loutSelected'"), R.id.lout_selected, "field 'loutSelected'", RelativeLayout.class);
    view = ViewBinder.findRequiredView(source, R.id.lout_send, "field 'loutSend' and method 'onClick'");
    target.loutSend = ViewBinder.castView(view, R.id.lout_send, "field 'loutSend'", LinearLayout.class);
    this.loutSendView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onValidClick(View v) {
        target.onClick(v);
      }
    });
    target.loutToolbar = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.lout_toolbar, "field 'loutToolbar'"), R.id.lout_toolbar, "field 'loutToolbar'", RelativeLayout.class);
    target.progressBar = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'"), R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    // recyclerView, progressBar and llEmpty are plain lookups with no listener; the activity alone
    // decides which of them is shown.
    target.recyclerView = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.txtHeaderTitle = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.txt_header_title, "field 'txtHeaderTitle'"), R.id.txt_header_title, "field 'txtHeaderTitle'", TextView.class);
    // txtSelect is the only text view bound as AppCompatTextView; every other text field is cast
    // to TextView.
    target.txtSelect = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.txt_select, "field 'txtSelect'"), R.id.txt_select, "field 'txtSelect'", AppCompatTextView.class);
    // The txtText labels match by name the img icons and lout views bound above, with one set for
    // each action: compress, copy, delete, more, move and send.
    target.txtTextCompress = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.txt_text_compress, "field 'txtTextCompress'"), R.id.txt_text_compress, "field 'txtTextCompress'", TextView.class);
    target.txtTextCopy = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.txt_text_copy, "field 'txtTextCopy'"), R.id.txt_text_copy, "field 'txtTextCopy'", TextView.class);
    target.txtTextDelete = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.txt_text_delete, "field 'txtTextDelete'"), R.id.txt_text_delete, "field 'txtTextDelete'", TextView.class);
    target.txtTextMore = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.txt_text_more, "field 'txtTextMore'"), R.id.txt_text_more, "field 'txtTextMore'", TextView.class);
    target.txtTextMove = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.txt_text_move, "field 'txtTextMove'"), R.id.txt_text_move, "field 'txtTextMove'", TextView.class);
    target.txtTextSend = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.txt_text_send, "field 'txtTextSend'"), R.id.txt_text_send, "field 'txtTextSend'", TextView.class);
    // Here the description mentions only a method: iv_close is looked up just to attach a
    // listener, and no target field is assigned.
    view = ViewBinder.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    this.ivCloseView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onValidClick(View v) {
        target.onClick(v);
      }
    });
    // ll_check_all is handled the same way as iv_close, with a listener only. Its click goes to
    // the same target.onClick as all the others.
    view = ViewBinder.findRequiredView(source, R.id.ll_check_all, "method 'onClick'");
    this.llCheckAllView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onValidClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Clears nothing: the target's fields and the listeners set in the constructor stay in place
   * after this call.
   */
  @Override
  public void unbind() {
  }
}
