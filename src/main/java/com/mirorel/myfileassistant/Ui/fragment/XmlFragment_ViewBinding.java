/*
 * Binds the views of an XmlFragment's inflated layout to the fragment. The constructor looks up
 * each named view by id under source, casts it to its widget type and stores it in a field of the
 * target. The compress, copy, delete, more, move and send layouts also get a click listener that
 * hands every accepted click to the fragment's single onClick method. The constructor must run
 * after the layout is inflated and before the fragment reads any of these fields.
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

public class XmlFragment_ViewBinding implements Unbinder {

    /**
     * source is the root of the inflated layout, and every lookup below searches under it by id.
     * The string passed with each id names the field the view is for, and for the six clickable
     * layouts it also names onClick.
     */
    public XmlFragment_ViewBinding(final XmlFragment target, View source) {
        // The icons, the bottom bar and the empty-state layout get no listener here, so clicks on
        // the icons themselves are not wired by this class.
        target.imgCompress = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.img_compress, "field 'imgCompress'"), R.id.img_compress, "field 'imgCompress'", ImageView.class);
        target.imgCopy = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.img_copy, "field 'imgCopy'"), R.id.img_copy, "field 'imgCopy'", ImageView.class);
        target.imgDelete = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.img_delete, "field 'imgDelete'"), R.id.img_delete, "field 'imgDelete'", ImageView.class);
        target.imgMore = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.img_more, "field 'imgMore'"), R.id.img_more, "field 'imgMore'", ImageView.class);
        target.imgMove = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.img_move, "field 'imgMove'"), R.id.img_move, "field 'imgMove'", ImageView.class);
        target.imgSend = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.img_send, "field 'imgSend'"), R.id.img_send, "field 'imgSend'", ImageView.class);
        target.llBottomOption = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.ll_bottom_option, "field 'llBottomOption'"), R.id.ll_bottom_option, "field 'llBottomOption'", LinearLayout.class);
        target.llEmpty = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.ll_empty, "field 'llEmpty'"), R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
        // The local view is reused for each clickable layout. One View object becomes the target's
        // LinearLayout field, is kept in this binding's field and receives the listener.
        View view = ViewBinder.findRequiredView(source, R.id.lout_compress, "field 'loutCompress' and method 'onClick'");
        target.loutCompress = ViewBinder.castView(view, R.id.lout_compress, "field 'loutCompress'", LinearLayout.class);
        this.compressView = view;
        // Each anonymous listener captures the final target. onValidClick passes the clicked
        // layout through unchanged, so target.onClick is the one place where the six actions are
        // told apart.
        view.setOnClickListener(new DebouncedClickListener() {

            @Override
            public void onValidClick(View p0) {
                target.onClick(p0);
            }
        });
        view = ViewBinder.findRequiredView(source, R.id.lout_copy, "field 'loutCopy' and method 'onClick'");
        target.loutCopy = ViewBinder.castView(view, R.id.lout_copy, "field 'loutCopy'", LinearLayout.class);
        this.copyView = view;
        view.setOnClickListener(new DebouncedClickListener() {

            @Override
            public void onValidClick(View p0) {
                target.onClick(p0);
            }
        });
        view = ViewBinder.findRequiredView(source, R.id.lout_delete, "field 'loutDelete' and method 'onClick'");
        target.loutDelete = ViewBinder.castView(view, R.id.lout_delete, "field 'loutDelete'", LinearLayout.class);
        this.deleteView = view;
        view.setOnClickListener(new DebouncedClickListener() {

            @Override
            public void onValidClick(View p0) {
                target.onClick(p0);
            }
        });
        view = ViewBinder.findRequiredView(source, R.id.lout_more, "field 'loutMore' and method 'onClick'");
        target.loutMore = ViewBinder.castView(view, R.id.lout_more, "field 'loutMore'", LinearLayout.class);
        this.moreView = view;
        view.setOnClickListener(new DebouncedClickListener() {

            @Override
            public void onValidClick(View p0) {
                target.onClick(p0);
            }
        });
        view = ViewBinder.findRequiredView(source, R.id.lout_move, "field 'loutMove' and method 'onClick'");
        target.loutMove = ViewBinder.castView(view, R.id.lout_move, "field 'loutMove'", LinearLayout.class);
        this.moveView = view;
        view.setOnClickListener(new DebouncedClickListener() {

            @Override
            public void onValidClick(View p0) {
                target.onClick(p0);
            }
        });
        view = ViewBinder.findRequiredView(source, R.id.lout_send, "field 'loutSend' and method 'onClick'");
        target.loutSend = ViewBinder.castView(view, R.id.lout_send, "field 'loutSend'", LinearLayout.class);
        this.sendView = view;
        view.setOnClickListener(new DebouncedClickListener() {

            @Override
            public void onValidClick(View p0) {
                target.onClick(p0);
            }
        });
        // These lookups each read only source and write only their own field, so their order
        // relative to the clickable layouts does not matter.
        target.progressBar = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'"), R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        target.recyclerView = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        // The six labels pair by name with the six layouts above. They are bound but get no
        // listener of their own.
        target.txtTextCompress = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.txt_text_compress, "field 'txtTextCompress'"), R.id.txt_text_compress, "field 'txtTextCompress'", TextView.class);
        target.txtTextCopy = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.txt_text_copy, "field 'txtTextCopy'"), R.id.txt_text_copy, "field 'txtTextCopy'", TextView.class);
        target.txtTextDelete = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.txt_text_delete, "field 'txtTextDelete'"), R.id.txt_text_delete, "field 'txtTextDelete'", TextView.class);
        target.txtTextMore = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.txt_text_more, "field 'txtTextMore'"), R.id.txt_text_more, "field 'txtTextMore'", TextView.class);
        target.txtTextMove = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.txt_text_move, "field 'txtTextMove'"), R.id.txt_text_move, "field 'txtTextMove'", TextView.class);
        target.txtTextSend = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.txt_text_send, "field 'txtTextSend'"), R.id.txt_text_send, "field 'txtTextSend'", TextView.class);
    }

    /**
     * These six fields are set once in the constructor. Each holds the same object as the matching
     * loutCompress through loutSend field on the target.
     */
    public View compressView;

    public View copyView;

    public View deleteView;

    public View moreView;

    public View moveView;

    public View sendView;

    /**
     * Does no work: the target's fields and the six listeners set in the constructor stay in place
     * after this call.
     */
    @Override
    public void unbind() {
    }
}
