/*
 * Looks up the views of the ZipActivity layout and stores them in the fields of a ZipActivity, and
 * sends taps on twelve of those views to the activity's single onClick method. All of the work
 * happens in the constructor. Each view is found by id under the given root, cast to its declared
 * widget class and assigned directly into the target's field. Each clickable view gets a
 * DebouncedClickListener whose onValidClick passes the tapped view on, so ZipActivity.onClick has
 * to tell the twelve apart from that view. The binding keeps its own references to the clickable
 * views, and unbind tears nothing down.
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
 * Implements butterknife's Unbinder, so the binding can be returned and held wherever an Unbinder
 * is expected.
 */
public class ZipActivity_ViewBinding implements Unbinder{
   /**
    * These fields hold every view that was given a click listener, kept on the binding rather than
    * on the activity. For ivBackView, ivCloseView and llCheckAllView they are the only stored
    * reference, because the activity gets no field for those three.
    */
   public View llFavouriteView,loutSendView,loutDeleteView,loutMoveView,loutCopyView,loutCompressView,loutExtractView,loutMoreView,ivCloseView,llCheckAllView,ivBackView,ivMoreView;

   /**
    * target is final because each anonymous listener captures it. source must be the inflated root
    * that contains every id used below. The target's fields are written directly, so they must be
    * reachable from this package and typed to accept the class each view is cast to. Run this only
    * after the layout is in place, and before any code reads these fields.
    */
   public ZipActivity_ViewBinding(final ZipActivity target, View source) {
      // Every field-only binding takes the same two steps: find the id under source, then cast to
      // the widget class. The quoted text names the field and is passed to both helpers together
      // with the id.
      target.imgCompress = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.img_compress, "field 'imgCompress'"), R.id.img_compress, "field 'imgCompress'", ImageView.class);
      target.imgCopy = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.img_copy, "field 'imgCopy'"), R.id.img_copy, "field 'imgCopy'", ImageView.class);
      target.imgDelete = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.img_delete, "field 'imgDelete'"), R.id.img_delete, "field 'imgDelete'", ImageView.class);
      target.imgExtract = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.img_extract, "field 'imgExtract'"), R.id.img_extract, "field 'imgExtract'", ImageView.class);
      target.imgMore = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.img_more, "field 'imgMore'"), R.id.img_more, "field 'imgMore'", ImageView.class);
      target.imgMove = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.img_move, "field 'imgMove'"), R.id.img_move, "field 'imgMove'", ImageView.class);
      target.imgSend = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.img_send, "field 'imgSend'"), R.id.img_send, "field 'imgSend'", ImageView.class);
      target.ivCheckAll = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.iv_check_all, "field 'ivCheckAll'"), R.id.iv_check_all, "field 'ivCheckAll'", ImageView.class);
      target.ivFavFill = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.iv_fav_fill, "field 'ivFavFill'"), R.id.iv_fav_fill, "field 'ivFavFill'", ImageView.class);
      target.ivFavUnfill = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.iv_fav_unfill, "field 'ivFavUnfill'"), R.id.iv_fav_unfill, "field 'ivFavUnfill'", ImageView.class);
      // A view that fills a field and also takes clicks is looked up once into a local. That one
      // instance is then cast for the field, stored on the binding and given the listener.
      View view = ViewBinder.findRequiredView(source, R.id.iv_more,"field 'ivMore' and method 'onClick'");
      // ivMore is cast to AppCompatImageView, not plain ImageView, so the activity's field must
      // accept that type.
      target.ivMore = ViewBinder.castView(view,R.id.iv_more,"field 'ivMore'",AppCompatImageView.class);
      ivMoreView=view;
      // Whatever DebouncedClickListener does before it calls onValidClick, this override only
      // hands the tapped view to target.onClick. Every listener below does the same.
      view.setOnClickListener(new DebouncedClickListener() {
         @Override
         public void onValidClick(View v) {
            target.onClick(v);
         }
      });
      // This is a field-only binding: no listener is attached here, so this view never calls
      // onClick through the binding.
      target.ivUncheck = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.iv_uncheck, "field 'ivUncheck'"), R.id.iv_uncheck, "field 'ivUncheck'", ImageView.class);
      target.llBottomOption = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.ll_bottom_option, "field 'llBottomOption'"), R.id.ll_bottom_option, "field 'llBottomOption'", LinearLayout.class);
      target.llEmpty = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.ll_empty, "field 'llEmpty'"), R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
      View view2 = ViewBinder.findRequiredView(source, R.id.ll_favourite, "field 'llFavourite' and method 'onClick'");
      // llFavourite is cast to RelativeLayout, while the other option rows are LinearLayouts.
      target.llFavourite = ViewBinder.castView(view2, R.id.ll_favourite, "field 'llFavourite'", RelativeLayout.class);
      llFavouriteView = view2;
      view2.setOnClickListener(new DebouncedClickListener() {
         @Override
         public void onValidClick(View v) {
            target.onClick(v);
         }
      });
      View view3 = ViewBinder.findRequiredView(source, R.id.lout_compress, "field 'loutCompress' and method 'onClick'");
      target.loutCompress = ViewBinder.castView(view3, R.id.lout_compress, "field 'loutCompress'", LinearLayout.class);
      loutCompressView = view3;
      view3.setOnClickListener(new DebouncedClickListener() {
         @Override
         public void onValidClick(View v) {
            target.onClick(v);
         }
      });
      View view4 = ViewBinder.findRequiredView(source, R.id.lout_copy, "field 'loutCopy' and method 'onClick'");
      target.loutCopy = ViewBinder.castView(view4, R.id.lout_copy, "field 'loutCopy'", LinearLayout.class);
      loutCopyView = view4;
      view4.setOnClickListener(new DebouncedClickListener() {
         @Override
         public void onValidClick(View v) {
            target.onClick(v);
         }
      });
      View view5 = ViewBinder.findRequiredView(source, R.id.lout_delete, "field 'loutDelete' and method 'onClick'");
      target.loutDelete = ViewBinder.castView(view5, R.id.lout_delete, "field 'loutDelete'", LinearLayout.class);
      loutDeleteView = view5;
      view5.setOnClickListener(new DebouncedClickListener() {
         @Override
         public void onValidClick(View v) {
            target.onClick(v);
         }
      });
      View view6 = ViewBinder.findRequiredView(source, R.id.lout_extract, "field 'loutExtract' and method 'onClick'");
      target.loutExtract = ViewBinder.castView(view6, R.id.lout_extract, "field 'loutExtract'", LinearLayout.class);
      loutExtractView = view6;
      view6.setOnClickListener(new DebouncedClickListener() {
         @Override
         public void onValidClick(View v) {
            target.onClick(v);
         }
      });
      View view7 = ViewBinder.findRequiredView(source, R.id.lout_more, "field 'loutMore' and method 'onClick'");
      target.loutMore = ViewBinder.castView(view7, R.id.lout_more, "field 'loutMore'", LinearLayout.class);
      loutMoreView = view7;
      view7.setOnClickListener(new DebouncedClickListener() {
         @Override
         public void onValidClick(View v) {
            target.onClick(v);
         }
      });
      View view8 = ViewBinder.findRequiredView(source, R.id.lout_move, "field 'loutMove' and method 'onClick'");
      target.loutMove = ViewBinder.castView(view8, R.id.lout_move, "field 'loutMove'", LinearLayout.class);
      loutMoveView = view8;
      view8.setOnClickListener(new DebouncedClickListener() {
         @Override
         public void onValidClick(View v) {
            target.onClick(v);
         }
      });
      // loutSelected and later loutToolbar are field-only RelativeLayouts, bound without a
      // listener.
      target.loutSelected = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.lout_selected, "field 'loutSelected'"), R.id.lout_selected, "field 'loutSelected'", RelativeLayout.class);
      View view9 = ViewBinder.findRequiredView(source, R.id.lout_send, "field 'loutSend' and method 'onClick'");
      target.loutSend = ViewBinder.castView(view9, R.id.lout_send, "field 'loutSend'", LinearLayout.class);
      loutSendView = view9;
      view9.setOnClickListener(new DebouncedClickListener() {
         @Override
         public void onValidClick(View v) {
            target.onClick(v);
         }
      });
      target.loutToolbar = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.lout_toolbar, "field 'loutToolbar'"), R.id.lout_toolbar, "field 'loutToolbar'", RelativeLayout.class);
      target.progressBar = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'"), R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
      target.recyclerView = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
      target.txtHeaderTitle = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.txt_header_title, "field 'txtHeaderTitle'"), R.id.txt_header_title, "field 'txtHeaderTitle'", TextView.class);
      // txtSelect is cast to AppCompatTextView, while the other text fields use TextView.
      target.txtSelect = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.txt_select, "field 'txtSelect'"), R.id.txt_select, "field 'txtSelect'", AppCompatTextView.class);
      target.txtTextCompress = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.txt_text_compress, "field 'txtTextCompress'"), R.id.txt_text_compress, "field 'txtTextCompress'", TextView.class);
      target.txtTextCopy = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.txt_text_copy, "field 'txtTextCopy'"), R.id.txt_text_copy, "field 'txtTextCopy'", TextView.class);
      target.txtTextDelete = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.txt_text_delete, "field 'txtTextDelete'"), R.id.txt_text_delete, "field 'txtTextDelete'", TextView.class);
      target.txtTextExtract = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.txt_text_extract, "field 'txtTextExtract'"), R.id.txt_text_extract, "field 'txtTextExtract'", TextView.class);
      target.txtTextMore = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.txt_text_more, "field 'txtTextMore'"), R.id.txt_text_more, "field 'txtTextMore'", TextView.class);
      target.txtTextMove = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.txt_text_move, "field 'txtTextMove'"), R.id.txt_text_move, "field 'txtTextMove'", TextView.class);
      target.txtTextSend = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.txt_text_send, "field 'txtTextSend'"), R.id.txt_text_send, "field 'txtTextSend'", TextView.class);
      // The lookup text names only the method, because the activity has no field for iv_back. The
      // view is kept only in the binding's ivBackView and is reached through its listener.
      // iv_close and ll_check_all below follow the same pattern.
      View view15 = ViewBinder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
      ivBackView = view15;
      view15.setOnClickListener(new DebouncedClickListener() {
         @Override
         public void onValidClick(View v) {
            target.onClick(v);
         }
      });
      View view16 = ViewBinder.findRequiredView(source, R.id.iv_close, "method 'onClick'");
      ivCloseView = view16;
      view16.setOnClickListener(new DebouncedClickListener() {
         @Override
         public void onValidClick(View v) {
            target.onClick(v);
         }
      });
      View view17 = ViewBinder.findRequiredView(source, R.id.ll_check_all, "method 'onClick'");
      llCheckAllView = view17;
      view17.setOnClickListener(new DebouncedClickListener() {
         @Override
         public void onValidClick(View v) {
            target.onClick(v);
         }
      });
   }

    /**
     * After unbind returns, the target's fields, the stored views and their listeners all stay as
     * the constructor set them.
     */
    @Override
    public void unbind() {
    }
}
