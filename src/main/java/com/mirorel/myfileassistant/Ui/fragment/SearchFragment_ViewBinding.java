/*
 * Wires the search screen's views into SearchFragment. The constructor finds each child of the
 * given root view by resource id, casts it to the widget class the fragment field expects, and
 * stores it on the fragment. Eleven of these views also get a DebouncedClickListener whose
 * onValidClick hands the clicked view to the fragment's single onClick method. Those eleven are
 * also kept in this object's public fields. All the work happens once, in the constructor, and
 * source must hold every listed id. unbind does nothing.
 */
package com.mirorel.myfileassistant.Ui.fragment;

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

/**
 * Keeps the eleven clickable views it wires, one per public field, so each can be reached from
 * this binding after the constructor returns.
 */
public class SearchFragment_ViewBinding implements Unbinder {
  /**
   * Same view object as target.ivBackSearch; this class only writes these fields and never reads
   * them.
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
   * target is final because every anonymous listener below captures it. The string passed with
   * each id names the field it is for, plus "method 'onClick'" for clickable views, as a label for
   * that lookup. Plain views are bound in one nested call, while clickable views go through the
   * shared local view.
   */
  public SearchFragment_ViewBinding(final SearchFragment target, View source) {
    // Plain bindings all take one shape: find the view under source by id, cast it to the given
    // class, then assign it to the fragment. Here the class is EditText, so the search field in
    // the layout must be an EditText or a subclass.
    target.edtSearch = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.edt_search, "field 'edtSearch'"), R.id.edt_search, "field 'edtSearch'", EditText.class);
    target.imgCompress = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.img_compress, "field 'imgCompress'"), R.id.img_compress, "field 'imgCompress'", ImageView.class);
    target.imgCopy = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.img_copy, "field 'imgCopy'"), R.id.img_copy, "field 'imgCopy'", ImageView.class);
    target.imgDelete = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.img_delete, "field 'imgDelete'"), R.id.img_delete, "field 'imgDelete'", ImageView.class);
    target.imgExtract = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.img_extract, "field 'imgExtract'"), R.id.img_extract, "field 'imgExtract'", ImageView.class);
    target.imgMore = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.img_more, "field 'imgMore'"), R.id.img_more, "field 'imgMore'", ImageView.class);
    target.imgMove = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.img_move, "field 'imgMove'"), R.id.img_move, "field 'imgMove'", ImageView.class);
    target.imgSend = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.img_send, "field 'imgSend'"), R.id.img_send, "field 'imgSend'", ImageView.class);
    // One local variable is reused for every clickable binding. Each block assigns the field, the
    // kept reference and the listener before the next lookup overwrites it.
    View view;
    // A clickable binding looks the view up once and uses it three times: for the fragment field,
    // for the kept reference, and for the listener. All three therefore point at the same object.
    view = ViewBinder.findRequiredView(source, R.id.iv_back_search, "field 'ivBackSearch' and method 'onClick'");
    target.ivBackSearch = ViewBinder.castView(view, R.id.iv_back_search, "field 'ivBackSearch'", ImageView.class);
    ivBackSearchView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onValidClick(View clicked) {
        // Forwards the view the click arrived on. Ten other listeners call the same onClick, so
        // this argument is the only thing that tells which control fired.
        target.onClick(clicked);
      }
    });
    // ivCheckAll is bound without a listener; of the check-all views, only llCheckAll forwards
    // clicks.
    target.ivCheckAll = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.iv_check_all, "field 'ivCheckAll'"), R.id.iv_check_all, "field 'ivCheckAll'", ImageView.class);
    view = ViewBinder.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onClick'");
    target.ivClear = ViewBinder.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    ivClearView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onValidClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = ViewBinder.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    // Cast to AppCompatImageView rather than the ImageView used for the other icons, so the
    // fragment field must accept that type.
    target.ivClose = ViewBinder.castView(view, R.id.iv_close, "field 'ivClose'", AppCompatImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onValidClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Neither favourite icon gets a listener; click forwarding for favourites is on llFavourite
    // only.
    target.ivFavFill = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.iv_fav_fill, "field 'ivFavFill'"), R.id.iv_fav_fill, "field 'ivFavFill'", ImageView.class);
    target.ivFavUnfill = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.iv_fav_unfill, "field 'ivFavUnfill'"), R.id.iv_fav_unfill, "field 'ivFavUnfill'", ImageView.class);
    target.ivUncheck = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.iv_uncheck, "field 'ivUncheck'"), R.id.iv_uncheck, "field 'ivUncheck'", ImageView.class);
    target.llBottomOption = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.ll_bottom_option, "field 'llBottomOption'"), R.id.ll_bottom_option, "field 'llBottomOption'", LinearLayout.class);
    view = ViewBinder.findRequiredView(source, R.id.ll_check_all, "field 'llCheckAll' and method 'onClick'");
    // Cast to RelativeLayout despite its ll prefix, so the element with this id must be a
    // RelativeLayout.
    target.llCheckAll = ViewBinder.castView(view, R.id.ll_check_all, "field 'llCheckAll'", RelativeLayout.class);
    llCheckAllView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onValidClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.llEmpty = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.ll_empty, "field 'llEmpty'"), R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    view = ViewBinder.findRequiredView(source, R.id.ll_favourite, "field 'llFavourite' and method 'onClick'");
    target.llFavourite = ViewBinder.castView(view, R.id.ll_favourite, "field 'llFavourite'", RelativeLayout.class);
    llFavouriteView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onValidClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = ViewBinder.findRequiredView(source, R.id.lout_compress, "field 'loutCompress' and method 'onClick'");
    target.loutCompress = ViewBinder.castView(view, R.id.lout_compress, "field 'loutCompress'", LinearLayout.class);
    loutCompressView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onValidClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = ViewBinder.findRequiredView(source, R.id.lout_copy, "field 'loutCopy' and method 'onClick'");
    target.loutCopy = ViewBinder.castView(view, R.id.lout_copy, "field 'loutCopy'", LinearLayout.class);
    loutCopyView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onValidClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = ViewBinder.findRequiredView(source, R.id.lout_delete, "field 'loutDelete' and method 'onClick'");
    target.loutDelete = ViewBinder.castView(view, R.id.lout_delete, "field 'loutDelete'", LinearLayout.class);
    loutDeleteView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onValidClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Unlike the compress, copy, delete, more, move and send rows, loutExtract gets no listener,
    // so this class forwards no clicks from it to onClick.
    target.loutExtract = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.lout_extract, "field 'loutExtract'"), R.id.lout_extract, "field 'loutExtract'", LinearLayout.class);
    view = ViewBinder.findRequiredView(source, R.id.lout_more, "field 'loutMore' and method 'onClick'");
    target.loutMore = ViewBinder.castView(view, R.id.lout_more, "field 'loutMore'", LinearLayout.class);
    loutMoreView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onValidClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = ViewBinder.findRequiredView(source, R.id.lout_move, "field 'loutMove' and method 'onClick'");
    target.loutMove = ViewBinder.castView(view, R.id.lout_move, "field 'loutMove'", LinearLayout.class);
    loutMoveView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onValidClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Bound as a RelativeLayout and without a listener, like loutToolbar below.
    target.loutSelected = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.lout_selected, "field 'loutSelected'"), R.id.lout_selected, "field 'loutSelected'", RelativeLayout.class);
    view = ViewBinder.findRequiredView(source, R.id.lout_send, "field 'loutSend' and method 'onClick'");
    target.loutSend = ViewBinder.castView(view, R.id.lout_send, "field 'loutSend'", LinearLayout.class);
    loutSendView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onValidClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.loutToolbar = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.lout_toolbar, "field 'loutToolbar'"), R.id.lout_toolbar, "field 'loutToolbar'", RelativeLayout.class);
    target.progressBar = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'"), R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.recyclerView = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // Cast to the androidx.appcompat Toolbar imported above, not android.widget.Toolbar, so the
    // layout must declare that class.
    target.toolbar = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // txtSelect is cast to AppCompatTextView, while the txtText labels below use plain TextView.
    target.txtSelect = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.txt_select, "field 'txtSelect'"), R.id.txt_select, "field 'txtSelect'", AppCompatTextView.class);
    target.txtTextCompress = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.txt_text_compress, "field 'txtTextCompress'"), R.id.txt_text_compress, "field 'txtTextCompress'", TextView.class);
    target.txtTextCopy = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.txt_text_copy, "field 'txtTextCopy'"), R.id.txt_text_copy, "field 'txtTextCopy'", TextView.class);
    target.txtTextDelete = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.txt_text_delete, "field 'txtTextDelete'"), R.id.txt_text_delete, "field 'txtTextDelete'", TextView.class);
    target.txtTextExtract = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.txt_text_extract, "field 'txtTextExtract'"), R.id.txt_text_extract, "field 'txtTextExtract'", TextView.class);
    target.txtTextMore = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.txt_text_more, "field 'txtTextMore'"), R.id.txt_text_more, "field 'txtTextMore'", TextView.class);
    target.txtTextMove = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.txt_text_move, "field 'txtTextMove'"), R.id.txt_text_move, "field 'txtTextMove'", TextView.class);
    // The seven txtText labels mirror the seven img icons above, one pair per action row, and all
    // are bound without listeners.
    target.txtTextSend = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.txt_text_send, "field 'txtTextSend'"), R.id.txt_text_send, "field 'txtTextSend'", TextView.class);
  }

  /**
   * Does nothing: the fragment's bound fields and this object's view fields keep their references
   * after it returns.
   */
  @Override
  public void unbind() {
  }
}
