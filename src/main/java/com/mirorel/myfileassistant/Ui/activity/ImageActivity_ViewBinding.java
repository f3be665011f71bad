/*
 * Connects an image-list screen's layout to an ImageActivity instance: the constructor looks up
 * each view by resource id in the given source view, casts it to the type the activity field
 * expects and stores it on the target. Eleven of those views also get a click listener that passes
 * the clicked view to the one shared target.onClick method, so that method has to tell the actions
 * apart by the view it receives. The same eleven views are kept in this binding's public View
 * fields. All the work happens once, in the constructor, which must run after the layout that
 * holds these ids exists under source.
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
 * Implements the butterknife Unbinder contract, so the owner can keep this object and call unbind
 * when the screen goes away.
 */
public class ImageActivity_ViewBinding implements Unbinder {
  /**
   * The target parameter is final because every anonymous click listener below captures it and
   * calls back into it long after the constructor returns.
   */
  public ImageActivity_ViewBinding(final ImageActivity target, View source) {
    // Each plain binding finds the view first and then casts it; the quoted text names the member
    // being bound and goes to ViewBinder along with the id.
    target.imgCompress = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.img_compress, "field 'imgCompress'"), R.id.img_compress, "field 'imgCompress'", ImageView.class);
    target.imgCopy = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.img_copy, "field 'imgCopy'"), R.id.img_copy, "field 'imgCopy'", ImageView.class);
    target.imgDelete = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.img_delete, "field 'imgDelete'"), R.id.img_delete, "field 'imgDelete'", ImageView.class);
    target.imgMore = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.img_more, "field 'imgMore'"), R.id.img_more, "field 'imgMore'", ImageView.class);
    target.imgMove = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.img_move, "field 'imgMove'"), R.id.img_move, "field 'imgMove'", ImageView.class);
    target.imgSend = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.img_send, "field 'imgSend'"), R.id.img_send, "field 'imgSend'", ImageView.class);
    // A single scratch variable is reused for every clickable view, so each find, cast, store and
    // listener group must finish before the next find overwrites it.
    View view;
    // The found View is used twice, once cast into the typed field and once, uncast, as the object
    // that gets the listener, so both refer to the same widget.
    view = ViewBinder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = ViewBinder.castView(view, R.id.iv_back, "field 'ivBack'", AppCompatImageView.class);
    // Storing the raw view here keeps a reference to the exact object that holds the listener.
    ivBackView = view;
    // Only onValidClick is overridden; whatever DebouncedClickListener does before calling it
    // decides which raw clicks reach the activity.
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onValidClick(View clickedView) {
        // Passes the clicked view, not an action code, so target.onClick must branch on that view
        // or its id to choose between back, more, favourite and the bottom actions.
        target.onClick(clickedView);
      }
    });
    target.ivCheckAll = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.iv_check_all, "field 'ivCheckAll'"), R.id.iv_check_all, "field 'ivCheckAll'", ImageView.class);
    target.ivFavFill = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.iv_fav_fill, "field 'ivFavFill'"), R.id.iv_fav_fill, "field 'ivFavFill'", ImageView.class);
    target.ivFavUnfill = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.iv_fav_unfill, "field 'ivFavUnfill'"), R.id.iv_fav_unfill, "field 'ivFavUnfill'", ImageView.class);
    // Follows the same pattern as the back button, giving the toolbar's more icon a typed field, a
    // stored view and a listener routed to the shared handler.
    view = ViewBinder.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onClick'");
    target.ivMore = ViewBinder.castView(view, R.id.iv_more, "field 'ivMore'", AppCompatImageView.class);
    ivMoreView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onValidClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // From here the fields are bound in alphabetical order of their names rather than in layout
    // order; the order has no effect on behaviour because each lookup is independent.
    target.ivUncheck = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.iv_uncheck, "field 'ivUncheck'"), R.id.iv_uncheck, "field 'ivUncheck'", ImageView.class);
    target.llBottomOption = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.ll_bottom_option, "field 'llBottomOption'"), R.id.ll_bottom_option, "field 'llBottomOption'", LinearLayout.class);
    target.llEmpty = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.ll_empty, "field 'llEmpty'"), R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    // The favourite row is a RelativeLayout, so the whole row takes the click, while the fill and
    // unfill icons bound above are only fields.
    view = ViewBinder.findRequiredView(source, R.id.ll_favourite, "field 'llFavourite' and method 'onClick'");
    target.llFavourite = ViewBinder.castView(view, R.id.ll_favourite, "field 'llFavourite'", RelativeLayout.class);
    llFavouriteView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onValidClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The compress, copy, delete, more, move and send containers in the bottom options each take
    // clicks, while their inner icons and labels are bound as plain fields only.
    view = ViewBinder.findRequiredView(source, R.id.lout_compress, "field 'loutCompress' and method 'onClick'");
    target.loutCompress = ViewBinder.castView(view, R.id.lout_compress, "field 'loutCompress'", LinearLayout.class);
    loutCompressView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onValidClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = ViewBinder.findRequiredView(source, R.id.lout_copy, "field 'loutCopy' and method 'onClick'");
    target.loutCopy = ViewBinder.castView(view, R.id.lout_copy, "field 'loutCopy'", LinearLayout.class);
    loutCopyView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onValidClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = ViewBinder.findRequiredView(source, R.id.lout_delete, "field 'loutDelete' and method 'onClick'");
    target.loutDelete = ViewBinder.castView(view, R.id.lout_delete, "field 'loutDelete'", LinearLayout.class);
    loutDeleteView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onValidClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = ViewBinder.findRequiredView(source, R.id.lout_more, "field 'loutMore' and method 'onClick'");
    target.loutMore = ViewBinder.castView(view, R.id.lout_more, "field 'loutMore'", LinearLayout.class);
    loutMoreView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onValidClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = ViewBinder.findRequiredView(source, R.id.lout_move, "field 'loutMove' and method 'onClick'");
    target.loutMove = ViewBinder.castView(view, R.id.lout_move, "field 'loutMove'", LinearLayout.class);
    loutMoveView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onValidClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Bound as a field only, so clicks inside the selected-items bar are handled only through the
    // views in it that have their own listener.
    target.loutSelected = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.lout_selected, "field 'loutSelected'"), R.id.lout_selected, "field 'loutSelected'", RelativeLayout.class);
    view = ViewBinder.findRequiredView(source, R.id.lout_send, "field 'loutSend' and method 'onClick'");
    target.loutSend = ViewBinder.castView(view, R.id.lout_send, "field 'loutSend'", LinearLayout.class);
    loutSendView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onValidClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.loutToolbar = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.lout_toolbar, "field 'loutToolbar'"), R.id.lout_toolbar, "field 'loutToolbar'", RelativeLayout.class);
    target.progressBar = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'"), R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    // The list widget is only stored here; setting its adapter and layout manager is left to the
    // activity.
    target.recyclerView = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.txtHeaderTitle = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.txt_header_title, "field 'txtHeaderTitle'"), R.id.txt_header_title, "field 'txtHeaderTitle'", TextView.class);
    target.txtSelect = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.txt_select, "field 'txtSelect'"), R.id.txt_select, "field 'txtSelect'", AppCompatTextView.class);
    target.txtTextCompress = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.txt_text_compress, "field 'txtTextCompress'"), R.id.txt_text_compress, "field 'txtTextCompress'", TextView.class);
    target.txtTextCopy = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.txt_text_copy, "field 'txtTextCopy'"), R.id.txt_text_copy, "field 'txtTextCopy'", TextView.class);
    target.txtTextDelete = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.txt_text_delete, "field 'txtTextDelete'"), R.id.txt_text_delete, "field 'txtTextDelete'", TextView.class);
    target.txtTextMore = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.txt_text_more, "field 'txtTextMore'"), R.id.txt_text_more, "field 'txtTextMore'", TextView.class);
    target.txtTextMove = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.txt_text_move, "field 'txtTextMove'"), R.id.txt_text_move, "field 'txtTextMove'", TextView.class);
    target.txtTextSend = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.txt_text_send, "field 'txtTextSend'"), R.id.txt_text_send, "field 'txtTextSend'", TextView.class);
    // This id has no target field at all: the view is looked up only so it can receive a listener,
    // and the stored ivCloseView is the only reference kept.
    view = ViewBinder.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onValidClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The select-all row works like the close button, bound for clicks only, while the check-all
    // and uncheck icons inside it were bound earlier as fields.
    view = ViewBinder.findRequiredView(source, R.id.ll_check_all, "method 'onClick'");
    llCheckAllView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onValidClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * The body is empty, so calling unbind leaves every target field, every listener and every
   * stored view below in place.
   */
  @Override
  public void unbind() {
  }

  /**
   * These fields have no initializer, so declaring them after the constructor still lets the
   * constructor's assignments stand; each one is set exactly once there.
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

  /**
   * Last of the eleven stored click views, which matches the eleven listeners set in the
   * constructor.
   */
  public View llCheckAllView;
}
