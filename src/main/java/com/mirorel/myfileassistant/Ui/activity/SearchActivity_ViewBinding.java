/*
 * Wires SearchActivity's views to its fields in one pass: for each id it finds the view under the
 * given root, casts it to the field's type and assigns it to the target. Eleven of these views
 * also get a DebouncedClickListener whose onValidClick forwards to the single target.onClick:
 * back, clear, close, check-all, favourite, and the compress, copy, delete, more, move and send
 * actions. Those eleven are also kept in this object's own fields. unbind has no body.
 */
package com.mirorel.myfileassistant.Ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.mirorel.myfileassistant.R;

import app.click.DebouncedClickListener;
import app.click.ViewBinder;

public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Each of the eleven fields here holds a view that got a click listener in the constructor.
   * Views bound without a listener are not stored in this class.
   */
  public View ivBackSearchView;

  public View ivClearView;

  public View ivCloseView;

  public View llCheckAllView;

  public View llFavouriteView;

  public View loutCompressView;

  public View loutCopyView;

  public View loutDeleteView;

  public View loutMoreView;

  public View loutMoveView;

  public View loutSendView;

  /**
   * target is the activity whose fields receive the views, and view is the root searched for each
   * id. Bindings follow the alphabetical order of the field names and do not depend on each other,
   * so a new one can be added anywhere if its field exists on SearchActivity.
   */
  public SearchActivity_ViewBinding(final SearchActivity target, View view) {
    // The quoted text names the target field for ViewBinder. The class argument sets the cast type
    // and must be assignable to the field, here EditText.
    target.edtSearch = ViewBinder.castView(ViewBinder.findRequiredView(view, R.id.edt_search, "field 'edtSearch'"), R.id.edt_search, "field 'edtSearch'", EditText.class);
    target.imgCompress = ViewBinder.castView(ViewBinder.findRequiredView(view, R.id.img_compress, "field 'imgCompress'"), R.id.img_compress, "field 'imgCompress'", ImageView.class);
    target.imgCopy = ViewBinder.castView(ViewBinder.findRequiredView(view, R.id.img_copy, "field 'imgCopy'"), R.id.img_copy, "field 'imgCopy'", ImageView.class);
    target.imgDelete = ViewBinder.castView(ViewBinder.findRequiredView(view, R.id.img_delete, "field 'imgDelete'"), R.id.img_delete, "field 'imgDelete'", ImageView.class);
    target.imgExtract = ViewBinder.castView(ViewBinder.findRequiredView(view, R.id.img_extract, "field 'imgExtract'"), R.id.img_extract, "field 'imgExtract'", ImageView.class);
    target.imgMore = ViewBinder.castView(ViewBinder.findRequiredView(view, R.id.img_more, "field 'imgMore'"), R.id.img_more, "field 'imgMore'", ImageView.class);
    target.imgMove = ViewBinder.castView(ViewBinder.findRequiredView(view, R.id.img_move, "field 'imgMove'"), R.id.img_move, "field 'imgMove'", ImageView.class);
    target.imgSend = ViewBinder.castView(ViewBinder.findRequiredView(view, R.id.img_send, "field 'imgSend'"), R.id.img_send, "field 'imgSend'", ImageView.class);
    // For clickable views the description also names the handler. The one found view is used for
    // the cast, the stored field and the listener.
    View view1 = ViewBinder.findRequiredView(view, R.id.iv_back_search, "field 'ivBackSearch' and method 'onClick'");
    target.ivBackSearch = ViewBinder.castView(view1, R.id.iv_back_search, "field 'ivBackSearch'", ImageView.class);
    ivBackSearchView = view1;
    // onValidClick is the hook DebouncedClickListener calls. It passes on the clicked view, so the
    // one shared handler receives which view fired.
    view1.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onValidClick(View param1View) {
        target.onClick(param1View);
      }
    });
    // ivCheckAll gets no listener; check-all clicks are taken on llCheckAll instead.
    target.ivCheckAll = ViewBinder.castView(ViewBinder.findRequiredView(view, R.id.iv_check_all, "field 'ivCheckAll'"), R.id.iv_check_all, "field 'ivCheckAll'", ImageView.class);
    // view1 is reused for the next clickable view; the previous one is already saved in
    // ivBackSearchView.
    view1 = ViewBinder.findRequiredView(view, R.id.iv_clear, "field 'ivClear' and method 'onClick'");
    target.ivClear = ViewBinder.castView(view1, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    ivClearView = view1;
    view1.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onValidClick(View param1View) {
        target.onClick(param1View);
      }
    });
    view1 = ViewBinder.findRequiredView(view, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    // ivClose is cast to AppCompatImageView, unlike the plain ImageView fields, so
    // SearchActivity's field must be a compatible type.
    target.ivClose = ViewBinder.castView(view1, R.id.iv_close, "field 'ivClose'", AppCompatImageView.class);
    ivCloseView = view1;
    view1.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onValidClick(View param1View) {
        target.onClick(param1View);
      }
    });
    // Both favourite icons and ivUncheck are bound without listeners; the clickable favourite view
    // is llFavourite below.
    target.ivFavFill = ViewBinder.castView(ViewBinder.findRequiredView(view, R.id.iv_fav_fill, "field 'ivFavFill'"), R.id.iv_fav_fill, "field 'ivFavFill'", ImageView.class);
    target.ivFavUnfill = ViewBinder.castView(ViewBinder.findRequiredView(view, R.id.iv_fav_unfill, "field 'ivFavUnfill'"), R.id.iv_fav_unfill, "field 'ivFavUnfill'", ImageView.class);
    target.ivUncheck = ViewBinder.castView(ViewBinder.findRequiredView(view, R.id.iv_uncheck, "field 'ivUncheck'"), R.id.iv_uncheck, "field 'ivUncheck'", ImageView.class);
    // llBottomOption, llEmpty and loutSelected are bound as plain fields, with no click handling.
    target.llBottomOption = ViewBinder.castView(ViewBinder.findRequiredView(view, R.id.ll_bottom_option, "field 'llBottomOption'"), R.id.ll_bottom_option, "field 'llBottomOption'", LinearLayout.class);
    view1 = ViewBinder.findRequiredView(view, R.id.ll_check_all, "field 'llCheckAll' and method 'onClick'");
    target.llCheckAll = ViewBinder.castView(view1, R.id.ll_check_all, "field 'llCheckAll'", RelativeLayout.class);
    llCheckAllView = view1;
    view1.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onValidClick(View param1View) {
        target.onClick(param1View);
      }
    });
    target.llEmpty = ViewBinder.castView(ViewBinder.findRequiredView(view, R.id.ll_empty, "field 'llEmpty'"), R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    // A second local, view2, takes over from here in the same role as view1.
    View view2 = ViewBinder.findRequiredView(view, R.id.ll_favourite, "field 'llFavourite' and method 'onClick'");
    target.llFavourite = ViewBinder.castView(view2, R.id.ll_favourite, "field 'llFavourite'", RelativeLayout.class);
    llFavouriteView = view2;
    view2.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onValidClick(View param1View) {
        target.onClick(param1View);
      }
    });
    view2 = ViewBinder.findRequiredView(view, R.id.lout_compress, "field 'loutCompress' and method 'onClick'");
    target.loutCompress = ViewBinder.castView(view2, R.id.lout_compress, "field 'loutCompress'", LinearLayout.class);
    loutCompressView = view2;
    view2.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onValidClick(View param1View) {
        target.onClick(param1View);
      }
    });
    view2 = ViewBinder.findRequiredView(view, R.id.lout_copy, "field 'loutCopy' and method 'onClick'");
    target.loutCopy = ViewBinder.castView(view2, R.id.lout_copy, "field 'loutCopy'", LinearLayout.class);
    loutCopyView = view2;
    view2.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onValidClick(View param1View) {
        target.onClick(param1View);
      }
    });
    view2 = ViewBinder.findRequiredView(view, R.id.lout_delete, "field 'loutDelete' and method 'onClick'");
    target.loutDelete = ViewBinder.castView(view2, R.id.lout_delete, "field 'loutDelete'", LinearLayout.class);
    loutDeleteView = view2;
    view2.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onValidClick(View param1View) {
        target.onClick(param1View);
      }
    });
    // loutExtract is bound but gets no listener, unlike the other action layouts, so this class
    // routes none of its clicks to target.onClick.
    target.loutExtract = ViewBinder.castView(ViewBinder.findRequiredView(view, R.id.lout_extract, "field 'loutExtract'"), R.id.lout_extract, "field 'loutExtract'", LinearLayout.class);
    view2 = ViewBinder.findRequiredView(view, R.id.lout_more, "field 'loutMore' and method 'onClick'");
    target.loutMore = ViewBinder.castView(view2, R.id.lout_more, "field 'loutMore'", LinearLayout.class);
    loutMoreView = view2;
    view2.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onValidClick(View param1View) {
        target.onClick(param1View);
      }
    });
    view2 = ViewBinder.findRequiredView(view, R.id.lout_move, "field 'loutMove' and method 'onClick'");
    target.loutMove = ViewBinder.castView(view2, R.id.lout_move, "field 'loutMove'", LinearLayout.class);
    loutMoveView = view2;
    view2.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onValidClick(View param1View) {
        target.onClick(param1View);
      }
    });
    target.loutSelected = ViewBinder.castView(ViewBinder.findRequiredView(view, R.id.lout_selected, "field 'loutSelected'"), R.id.lout_selected, "field 'loutSelected'", RelativeLayout.class);
    view2 = ViewBinder.findRequiredView(view, R.id.lout_send, "field 'loutSend' and method 'onClick'");
    target.loutSend = ViewBinder.castView(view2, R.id.lout_send, "field 'loutSend'", LinearLayout.class);
    loutSendView = view2;
    view2.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onValidClick(View param1View) {
        target.onClick(param1View);
      }
    });
    // The remaining bindings are plain lookups: toolbar containers, progress bar, list, and the
    // text labels for the actions.
    target.loutToolbar = ViewBinder.castView(ViewBinder.findRequiredView(view, R.id.lout_toolbar, "field 'loutToolbar'"), R.id.lout_toolbar, "field 'loutToolbar'", RelativeLayout.class);
    target.progressBar = ViewBinder.castView(ViewBinder.findRequiredView(view, R.id.progress_bar, "field 'progressBar'"), R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.recyclerView = ViewBinder.castView(ViewBinder.findRequiredView(view, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.toolbar = ViewBinder.castView(ViewBinder.findRequiredView(view, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // txtSelect is cast to AppCompatTextView, while the action labels use TextView.
    target.txtSelect = ViewBinder.castView(ViewBinder.findRequiredView(view, R.id.txt_select, "field 'txtSelect'"), R.id.txt_select, "field 'txtSelect'", AppCompatTextView.class);
    target.txtTextCompress = ViewBinder.castView(ViewBinder.findRequiredView(view, R.id.txt_text_compress, "field 'txtTextCompress'"), R.id.txt_text_compress, "field 'txtTextCompress'", TextView.class);
    target.txtTextCopy = ViewBinder.castView(ViewBinder.findRequiredView(view, R.id.txt_text_copy, "field 'txtTextCopy'"), R.id.txt_text_copy, "field 'txtTextCopy'", TextView.class);
    target.txtTextDelete = ViewBinder.castView(ViewBinder.findRequiredView(view, R.id.txt_text_delete, "field 'txtTextDelete'"), R.id.txt_text_delete, "field 'txtTextDelete'", TextView.class);
    target.txtTextExtract = ViewBinder.castView(ViewBinder.findRequiredView(view, R.id.txt_text_extract, "field 'txtTextExtract'"), R.id.txt_text_extract, "field 'txtTextExtract'", TextView.class);
    target.txtTextMore = ViewBinder.castView(ViewBinder.findRequiredView(view, R.id.txt_text_more, "field 'txtTextMore'"), R.id.txt_text_more, "field 'txtTextMore'", TextView.class);
    target.txtTextMove = ViewBinder.castView(ViewBinder.findRequiredView(view, R.id.txt_text_move, "field 'txtTextMove'"), R.id.txt_text_move, "field 'txtTextMove'", TextView.class);
    target.txtTextSend = ViewBinder.castView(ViewBinder.findRequiredView(view, R.id.txt_text_send, "field 'txtTextSend'"), R.id.txt_text_send, "field 'txtTextSend'", TextView.class);
  }

  /**
   * Empty, so unbinding neither clears the target's fields nor removes the listeners set in the
   * constructor.
   */
  @Override
  public void unbind() {
  }
}
