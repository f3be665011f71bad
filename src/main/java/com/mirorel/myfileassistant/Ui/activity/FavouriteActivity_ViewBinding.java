/*
 * Fills FavouriteActivity's view fields from an inflated view tree and wires its click handling.
 * Each widget is looked up by id through ViewBinder.findRequiredView and then narrowed by
 * ViewBinder.castView to the class its field expects. The quoted string names the field, and it
 * also names the method when a click is wired. Twelve views get a DebouncedClickListener whose
 * onValidClick passes the clicked view to the single target.onClick, so that method has to tell
 * the views apart itself. Those twelve views are also kept in this object's public fields, and
 * unbind leaves every field and listener as it was.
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

public class FavouriteActivity_ViewBinding implements Unbinder {
  /**
   * Each of these twelve fields holds a view that gets a click listener in the constructor; they
   * are written once there and read nowhere else in this class.
   */
  public View viewLlCheckAll;

  public View viewIvBack;

  public View viewLlFavourite;

  public View viewIvClose;

  public View viewIvMore;

  public View viewLoutSend;

  public View viewLoutCompress;

  public View viewLoutCopy;

  public View viewLoutDelete;

  public View viewLoutExtract;

  public View viewLoutMore;

  public View viewLoutMove;

  /**
   * The whole binding runs here in one pass; target must already exist and source must contain
   * every id below, because every lookup goes through findRequiredView and none is skipped.
   */
  public FavouriteActivity_ViewBinding(FavouriteActivity target, View source) {
    // Reused for each clickable view, so the same instance is cast into the target field, stored
    // in the matching view field, and given its listener.
    View view;
    // The class argument fixes what castView returns, so it has to agree with the type of the
    // field it is assigned to in FavouriteActivity.
    target.imgCompress = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.img_compress, "field 'imgCompress'"), R.id.img_compress, "field 'imgCompress'", ImageView.class);
    target.imgCopy = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.img_copy, "field 'imgCopy'"), R.id.img_copy, "field 'imgCopy'", ImageView.class);
    target.imgDelete = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.img_delete, "field 'imgDelete'"), R.id.img_delete, "field 'imgDelete'", ImageView.class);
    target.imgExtract = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.img_extract, "field 'imgExtract'"), R.id.img_extract, "field 'imgExtract'", ImageView.class);
    target.imgMore = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.img_more, "field 'imgMore'"), R.id.img_more, "field 'imgMore'", ImageView.class);
    target.imgMove = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.img_move, "field 'imgMove'"), R.id.img_move, "field 'imgMove'", ImageView.class);
    target.imgSend = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.img_send, "field 'imgSend'"), R.id.img_send, "field 'imgSend'", ImageView.class);
    target.ivCheckAll = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.iv_check_all, "field 'ivCheckAll'"), R.id.iv_check_all, "field 'ivCheckAll'", ImageView.class);
    // Clickable widgets are bound in three steps: one lookup, a cast into the target field, then
    // the listener attached to that same view object.
    view = ViewBinder.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = ViewBinder.castView(view, R.id.iv_close, "field 'ivClose'", AppCompatImageView.class);
    viewIvClose = view;
    // The anonymous listener captures target, so the activity stays reachable from this view for
    // as long as the listener is attached.
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onValidClick(View v) {
        target.onClick(v);
      }
    });
    // The filled and unfilled favourite icons are bound as two separate ImageViews with no
    // listener; only the surrounding llFavourite row below takes clicks.
    target.ivFavFill = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.iv_fav_fill, "field 'ivFavFill'"), R.id.iv_fav_fill, "field 'ivFavFill'", ImageView.class);
    target.ivFavUnfill = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.iv_fav_unfill, "field 'ivFavUnfill'"), R.id.iv_fav_unfill, "field 'ivFavUnfill'", ImageView.class);
    view = ViewBinder.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onClick'");
    target.ivMore = ViewBinder.castView(view, R.id.iv_more, "field 'ivMore'", AppCompatImageView.class);
    viewIvMore = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onValidClick(View v) {
        target.onClick(v);
      }
    });
    target.ivUncheck = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.iv_uncheck, "field 'ivUncheck'"), R.id.iv_uncheck, "field 'ivUncheck'", ImageView.class);
    target.llBottomOption = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.ll_bottom_option, "field 'llBottomOption'"), R.id.ll_bottom_option, "field 'llBottomOption'", LinearLayout.class);
    // The check-all row is cast to RelativeLayout, while the action rows below are LinearLayout;
    // if the layout changes its container class, the class argument here must change with it.
    view = ViewBinder.findRequiredView(source, R.id.ll_check_all, "field 'llCheckAll' and method 'onClick'");
    target.llCheckAll = ViewBinder.castView(view, R.id.ll_check_all, "field 'llCheckAll'", RelativeLayout.class);
    viewLlCheckAll = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onValidClick(View v) {
        target.onClick(v);
      }
    });
    target.llEmpty = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.ll_empty, "field 'llEmpty'"), R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    view = ViewBinder.findRequiredView(source, R.id.ll_favourite, "field 'llFavourite' and method 'onClick'");
    target.llFavourite = ViewBinder.castView(view, R.id.ll_favourite, "field 'llFavourite'", RelativeLayout.class);
    viewLlFavourite = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onValidClick(View v) {
        target.onClick(v);
      }
    });
    // The action rows for compress, copy, delete, extract, more, move and send all follow the same
    // pattern and all end in the same onClick.
    view = ViewBinder.findRequiredView(source, R.id.lout_compress, "field 'loutCompress' and method 'onClick'");
    target.loutCompress = ViewBinder.castView(view, R.id.lout_compress, "field 'loutCompress'", LinearLayout.class);
    viewLoutCompress = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onValidClick(View v) {
        target.onClick(v);
      }
    });
    view = ViewBinder.findRequiredView(source, R.id.lout_copy, "field 'loutCopy' and method 'onClick'");
    target.loutCopy = ViewBinder.castView(view, R.id.lout_copy, "field 'loutCopy'", LinearLayout.class);
    viewLoutCopy = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onValidClick(View v) {
        target.onClick(v);
      }
    });
    view = ViewBinder.findRequiredView(source, R.id.lout_delete, "field 'loutDelete' and method 'onClick'");
    target.loutDelete = ViewBinder.castView(view, R.id.lout_delete, "field 'loutDelete'", LinearLayout.class);
    viewLoutDelete = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onValidClick(View v) {
        target.onClick(v);
      }
    });
    view = ViewBinder.findRequiredView(source, R.id.lout_extract, "field 'loutExtract' and method 'onClick'");
    target.loutExtract = ViewBinder.castView(view, R.id.lout_extract, "field 'loutExtract'", LinearLayout.class);
    viewLoutExtract = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onValidClick(View v) {
        target.onClick(v);
      }
    });
    view = ViewBinder.findRequiredView(source, R.id.lout_more, "field 'loutMore' and method 'onClick'");
    target.loutMore = ViewBinder.castView(view, R.id.lout_more, "field 'loutMore'", LinearLayout.class);
    viewLoutMore = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onValidClick(View v) {
        target.onClick(v);
      }
    });
    view = ViewBinder.findRequiredView(source, R.id.lout_move, "field 'loutMove' and method 'onClick'");
    target.loutMove = ViewBinder.castView(view, R.id.lout_move, "field 'loutMove'", LinearLayout.class);
    viewLoutMove = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onValidClick(View v) {
        target.onClick(v);
      }
    });
    // loutSelected and loutToolbar are bound for display only; neither gets a listener.
    target.loutSelected = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.lout_selected, "field 'loutSelected'"), R.id.lout_selected, "field 'loutSelected'", RelativeLayout.class);
    view = ViewBinder.findRequiredView(source, R.id.lout_send, "field 'loutSend' and method 'onClick'");
    target.loutSend = ViewBinder.castView(view, R.id.lout_send, "field 'loutSend'", LinearLayout.class);
    viewLoutSend = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onValidClick(View v) {
        target.onClick(v);
      }
    });
    target.loutToolbar = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.lout_toolbar, "field 'loutToolbar'"), R.id.lout_toolbar, "field 'loutToolbar'", RelativeLayout.class);
    target.progressBar = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'"), R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.recyclerView = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.rvHeader = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.rv_header, "field 'rvHeader'"), R.id.rv_header, "field 'rvHeader'", RecyclerView.class);
    target.txtSelect = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.txt_select, "field 'txtSelect'"), R.id.txt_select, "field 'txtSelect'", AppCompatTextView.class);
    target.txtTextCompress = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.txt_text_compress, "field 'txtTextCompress'"), R.id.txt_text_compress, "field 'txtTextCompress'", TextView.class);
    target.txtTextCopy = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.txt_text_copy, "field 'txtTextCopy'"), R.id.txt_text_copy, "field 'txtTextCopy'", TextView.class);
    target.txtTextDelete = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.txt_text_delete, "field 'txtTextDelete'"), R.id.txt_text_delete, "field 'txtTextDelete'", TextView.class);
    target.txtTextExtract = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.txt_text_extract, "field 'txtTextExtract'"), R.id.txt_text_extract, "field 'txtTextExtract'", TextView.class);
    target.txtTextMore = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.txt_text_more, "field 'txtTextMore'"), R.id.txt_text_more, "field 'txtTextMore'", TextView.class);
    target.txtTextMove = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.txt_text_move, "field 'txtTextMove'"), R.id.txt_text_move, "field 'txtTextMove'", TextView.class);
    target.txtTextSend = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.txt_text_send, "field 'txtTextSend'"), R.id.txt_text_send, "field 'txtTextSend'", TextView.class);
    // iv_back has no field on the target: the view is looked up only so that a listener can be
    // attached, and it is kept only in viewIvBack.
    view = ViewBinder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onValidClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Nothing is cleared here, so after unbind the target fields still point at the bound views and
   * all twelve listeners stay attached.
   */
  @Override
  public void unbind() {
  }
}
