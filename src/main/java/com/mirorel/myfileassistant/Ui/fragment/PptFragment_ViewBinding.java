/*
 * Wires a PptFragment to its inflated layout by finding each bound view by id in the source view
 * through ViewBinder and casting it to the type of the fragment field it fills. The compress,
 * copy, delete, more, move and send layouts also receive a DebouncedClickListener that forwards
 * each accepted click to target.onClick, one method shared by all six, which must distinguish them
 * by the view passed in. Those six layouts are additionally kept as plain View fields on the
 * binding.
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

public class PptFragment_ViewBinding implements Unbinder {
  /**
   * Set once in the constructor to the same objects cast into the fragment's lout fields.
   */
  public View compressView;
  public View copyView;
  public View deleteView;
  public View moreView;
  public View moveView;
  public View sendView;

  /**
   * Every lookup reads only source, and target is captured by each anonymous listener, keeping the
   * fragment referenced while the listeners are attached.
   */
  public PptFragment_ViewBinding(PptFragment target, View source) {

    // Icons for the six actions, each cast to ImageView; the description string names the field
    // being filled.
    target.imgCompress = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.img_compress, "field 'imgCompress'"), R.id.img_compress, "field 'imgCompress'", ImageView.class);
    target.imgCopy = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.img_copy, "field 'imgCopy'"), R.id.img_copy, "field 'imgCopy'", ImageView.class);
    target.imgDelete = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.img_delete, "field 'imgDelete'"), R.id.img_delete, "field 'imgDelete'", ImageView.class);
    target.imgMore = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.img_more, "field 'imgMore'"), R.id.img_more, "field 'imgMore'", ImageView.class);
    target.imgMove = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.img_move, "field 'imgMove'"), R.id.img_move, "field 'imgMove'", ImageView.class);
    target.imgSend = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.img_send, "field 'imgSend'"), R.id.img_send, "field 'imgSend'", ImageView.class);
    // The two container layouts are bound as LinearLayout without listeners.
    target.llBottomOption = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.ll_bottom_option, "field 'llBottomOption'"), R.id.ll_bottom_option, "field 'llBottomOption'", LinearLayout.class);
    target.llEmpty = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.ll_empty, "field 'llEmpty'"), R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    View lout_compress;
    // The description mentions the onClick method too, because this view is both stored in a field
    // and given a click listener.
    lout_compress = ViewBinder.findRequiredView(source, R.id.lout_compress, "field 'loutCompress' and method 'onClick'");
    target.loutCompress = ViewBinder.castView(lout_compress, R.id.lout_compress, "field 'loutCompress'", LinearLayout.class);
    this.compressView = lout_compress;
    // Only clicks that DebouncedClickListener passes to onValidClick reach target.onClick, with
    // the clicked view handed over as is.
    lout_compress.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onValidClick(View v) {
        target.onClick(v);
      }
    });
    // Copy uses the same sequence as compress: find, cast into the fragment, keep on the binding,
    // attach the forwarding listener.
    View lout_copy;
    lout_copy = ViewBinder.findRequiredView(source, R.id.lout_copy, "field 'loutCopy' and method 'onClick'");
    target.loutCopy = ViewBinder.castView(lout_copy, R.id.lout_copy, "field 'loutCopy'", LinearLayout.class);
    this.copyView = lout_copy;
    lout_copy.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onValidClick(View v) {
        target.onClick(v);
      }
    });
    // Delete follows the same steps with its own id.
    View lout_delete;
    lout_delete = ViewBinder.findRequiredView(source, R.id.lout_delete, "field 'loutDelete' and method 'onClick'");
    target.loutDelete = ViewBinder.castView(lout_delete, R.id.lout_delete, "field 'loutDelete'", LinearLayout.class);
    this.deleteView = lout_delete;
    lout_delete.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onValidClick(View v) {
        target.onClick(v);
      }
    });
    // More shares the single onClick with the other five.
    View lout_more;
    lout_more = ViewBinder.findRequiredView(source, R.id.lout_more, "field 'loutMore' and method 'onClick'");
    target.loutMore = ViewBinder.castView(lout_more, R.id.lout_more, "field 'loutMore'", LinearLayout.class);
    this.moreView = lout_more;
    lout_more.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onValidClick(View v) {
        target.onClick(v);
      }
    });
    // Move is wired identically.
    View lout_move;
    lout_move = ViewBinder.findRequiredView(source, R.id.lout_move, "field 'loutMove' and method 'onClick'");
    target.loutMove = ViewBinder.castView(lout_move, R.id.lout_move, "field 'loutMove'", LinearLayout.class);
    this.moveView = lout_move;
    lout_move.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onValidClick(View v) {
        target.onClick(v);
      }
    });
    // Send completes the six clickable layouts.
    View lout_send;
    lout_send = ViewBinder.findRequiredView(source, R.id.lout_send, "field 'loutSend' and method 'onClick'");
    target.loutSend = ViewBinder.castView(lout_send, R.id.lout_send, "field 'loutSend'", LinearLayout.class);
    this.sendView = lout_send;
    lout_send.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onValidClick(View v) {
        target.onClick(v);
      }
    });
    // The progress bar and the list are plain lookups with no click wiring.
    target.progressBar = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'"), R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.recyclerView = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // Labels for the six actions, cast to TextView and paired by name with the icons and layouts
    // above.
    target.txtTextCompress = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.txt_text_compress, "field 'txtTextCompress'"), R.id.txt_text_compress, "field 'txtTextCompress'", TextView.class);
    target.txtTextCopy = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.txt_text_copy, "field 'txtTextCopy'"), R.id.txt_text_copy, "field 'txtTextCopy'", TextView.class);
    target.txtTextDelete = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.txt_text_delete, "field 'txtTextDelete'"), R.id.txt_text_delete, "field 'txtTextDelete'", TextView.class);
    target.txtTextMore = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.txt_text_more, "field 'txtTextMore'"), R.id.txt_text_more, "field 'txtTextMore'", TextView.class);
    target.txtTextMove = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.txt_text_move, "field 'txtTextMove'"), R.id.txt_text_move, "field 'txtTextMove'", TextView.class);
    target.txtTextSend = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.txt_text_send, "field 'txtTextSend'"), R.id.txt_text_send, "field 'txtTextSend'", TextView.class);
  }

  /**
   * Empty: after unbind the fragment still holds its views and the six listeners stay attached.
   */
  @Override
  public void unbind() {
  }
}
