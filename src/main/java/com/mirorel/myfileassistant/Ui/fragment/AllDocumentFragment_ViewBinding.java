/*
 * Looks up the views of the AllDocumentFragment layout and stores them in the fields of an
 * AllDocumentFragment. Those views are the six option rows with their icons and labels, the bottom
 * bar, the empty view, the progress bar and the list. Each view is found by id under the given
 * root, cast and assigned directly into the fragment's field. Each of the six option rows also
 * gets a DebouncedClickListener that hands the tapped view to the fragment's single onClick
 * method. Unlike the ZipActivity binding, there is no extract, favourite, check-all or toolbar
 * view here.
 */
package com.mirorel.myfileassistant.Ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.mirorel.myfileassistant.R;

import app.click.DebouncedClickListener;
import app.click.ViewBinder;

/**
 * Implemented as a butterknife Unbinder, so the binding can be held where an Unbinder is expected.
 */
public class AllDocumentFragment_ViewBinding implements Unbinder{
   /**
    * These fields hold the six clickable option rows, kept on the binding as well as in the
    * fragment's own fields.
    */
   public View loutSendView,loutDeleteView,loutMoveView,loutCopyView,loutCompressView,loutMoreView;

   /**
    * target is final because the anonymous listeners capture it. source must be the inflated root
    * that holds every id below. The fragment's fields must be reachable from this package and must
    * accept the cast types.
    */
   public AllDocumentFragment_ViewBinding(final AllDocumentFragment target, View source) {
      // Each field-only binding finds the id under source and then casts it. The quoted field name
      // goes to both helpers with the id.
      target.imgCompress = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.img_compress, "field 'imgCompress'"), R.id.img_compress, "field 'imgCompress'", ImageView.class);
      target.imgCopy = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.img_copy, "field 'imgCopy'"), R.id.img_copy, "field 'imgCopy'", ImageView.class);
      target.imgDelete = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.img_delete, "field 'imgDelete'"), R.id.img_delete, "field 'imgDelete'", ImageView.class);
      target.imgMore = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.img_more, "field 'imgMore'"), R.id.img_more, "field 'imgMore'", ImageView.class);
      target.imgMove = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.img_move, "field 'imgMove'"), R.id.img_move, "field 'imgMove'", ImageView.class);
      target.imgSend = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.img_send, "field 'imgSend'"), R.id.img_send, "field 'imgSend'", ImageView.class);
      target.llBottomOption = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.ll_bottom_option, "field 'llBottomOption'"), R.id.ll_bottom_option, "field 'llBottomOption'", LinearLayout.class);
      target.llEmpty = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.ll_empty, "field 'llEmpty'"), R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
      // Each clickable row is looked up once into a local, so the same instance is cast for the
      // field, kept on the binding and given the listener.
      View view2 = ViewBinder.findRequiredView(source, R.id.lout_compress, "field 'loutCompress' and method 'onClick'");
      target.loutCompress = ViewBinder.castView(view2, R.id.lout_compress, "field 'loutCompress'", LinearLayout.class);
      loutCompressView = view2;
      // onValidClick only forwards the view, so onClick has to tell the six rows apart from the
      // view it receives.
      view2.setOnClickListener(new DebouncedClickListener() {
         @Override
         public void onValidClick(View v) {
            target.onClick(v);
         }
      });
      View view3 = ViewBinder.findRequiredView(source, R.id.lout_copy, "field 'loutCopy' and method 'onClick'");
      target.loutCopy = ViewBinder.castView(view3, R.id.lout_copy, "field 'loutCopy'", LinearLayout.class);
      loutCopyView = view3;
      view3.setOnClickListener(new DebouncedClickListener() {
         @Override
         public void onValidClick(View v) {
            target.onClick(v);
         }
      });
      View view4 = ViewBinder.findRequiredView(source, R.id.lout_delete, "field 'loutDelete' and method 'onClick'");
      target.loutDelete = ViewBinder.castView(view4, R.id.lout_delete, "field 'loutDelete'", LinearLayout.class);
      loutDeleteView = view4;
      view4.setOnClickListener(new DebouncedClickListener() {
         @Override
         public void onValidClick(View v) {
            target.onClick(v);
         }
      });
      View view5 = ViewBinder.findRequiredView(source, R.id.lout_more, "field 'loutMore' and method 'onClick'");
      target.loutMore = ViewBinder.castView(view5, R.id.lout_more, "field 'loutMore'", LinearLayout.class);
      loutMoreView = view5;
      view5.setOnClickListener(new DebouncedClickListener() {
         @Override
         public void onValidClick(View v) {
            target.onClick(v);
         }
      });
      View view6 = ViewBinder.findRequiredView(source, R.id.lout_move, "field 'loutMove' and method 'onClick'");
      target.loutMove = ViewBinder.castView(view6, R.id.lout_move, "field 'loutMove'", LinearLayout.class);
      loutMoveView = view6;
      view6.setOnClickListener(new DebouncedClickListener() {
         @Override
         public void onValidClick(View v) {
            target.onClick(v);
         }
      });
      View view7 = ViewBinder.findRequiredView(source, R.id.lout_send, "field 'loutSend' and method 'onClick'");
      target.loutSend = ViewBinder.castView(view7, R.id.lout_send, "field 'loutSend'", LinearLayout.class);
      loutSendView = view7;
      view7.setOnClickListener(new DebouncedClickListener() {
         @Override
         public void onValidClick(View v) {
            target.onClick(v);
         }
      });
      // The progress bar, list and text labels are field-only bindings with no listeners.
      target.progressBar = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'"), R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
      target.recyclerView = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
      target.txtTextCompress = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.txt_text_compress, "field 'txtTextCompress'"), R.id.txt_text_compress, "field 'txtTextCompress'", TextView.class);
      target.txtTextCopy = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.txt_text_copy, "field 'txtTextCopy'"), R.id.txt_text_copy, "field 'txtTextCopy'", TextView.class);
      target.txtTextDelete = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.txt_text_delete, "field 'txtTextDelete'"), R.id.txt_text_delete, "field 'txtTextDelete'", TextView.class);
      target.txtTextMore = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.txt_text_more, "field 'txtTextMore'"), R.id.txt_text_more, "field 'txtTextMore'", TextView.class);
      target.txtTextMove = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.txt_text_move, "field 'txtTextMove'"), R.id.txt_text_move, "field 'txtTextMove'", TextView.class);
      target.txtTextSend = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.txt_text_send, "field 'txtTextSend'"), R.id.txt_text_send, "field 'txtTextSend'", TextView.class);
   }

    /**
     * unbind leaves the fragment's fields, the stored rows and their listeners in place.
     */
    @Override
    public void unbind() {
    }
}
