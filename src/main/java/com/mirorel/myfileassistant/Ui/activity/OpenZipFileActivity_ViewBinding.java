/*
 * Binds views from an inflated layout into fields of an OpenZipFileActivity and sends clicks on
 * five of them to that activity's single onClick method. The constructor finds each view by id in
 * the source view, casts it to the field's widget type and assigns it to the target. For each
 * clickable view it also keeps the view in a field of its own. unbind() uses those fields to
 * detach the listeners, so it belongs after construction and needs the same instance. The target
 * must expose every field named here and an onClick(View) method.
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

public class OpenZipFileActivity_ViewBinding implements Unbinder {
    /**
     * These five fields hold only the views that get a click listener, so unbind() can find and
     * clear them later. Each is set in the constructor and reset to null by unbind().
     */
    public View btnCancelView;
    public View btnExtractView;
    public View ivBackView;
    public View ivCloseView;
    public View llCheckAllView;

    public OpenZipFileActivity_ViewBinding(OpenZipFileActivity target, View source) {
        // A final local for the anonymous listener classes below to capture. Each listener calls
        // the activity through it.
        final OpenZipFileActivity target2 = target;
        // The text argument names the field and the handler this id serves. The same view is then
        // cast and also stored here for unbinding.
        View view = ViewBinder.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onClick'");
        target2.btnCancel = ViewBinder.castView(view, R.id.btn_cancel, "field 'btnCancel'", AppCompatTextView.class);
        this.btnCancelView = view;
        // All five listeners forward to the same target2.onClick, so the activity must tell them
        // apart by the View it receives, for example by its id. Clicks come in through
        // DebouncedClickListener's onValidClick, not through onClick directly.
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onValidClick(View p0) {
                target2.onClick(p0);
            }
        });
        View view2 = ViewBinder.findRequiredView(source, R.id.btn_extract, "field 'btnExtract' and method 'onClick'");
        target2.btnExtract = ViewBinder.castView(view2, R.id.btn_extract, "field 'btnExtract'", AppCompatTextView.class);
        this.btnExtractView = view2;
        view2.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onValidClick(View p0) {
                target2.onClick(p0);
            }
        });
        View view3 = ViewBinder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target2.ivBack = ViewBinder.castView(view3, R.id.iv_back, "field 'ivBack'", AppCompatImageView.class);
        this.ivBackView = view3;
        view3.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onValidClick(View p0) {
                target2.onClick(p0);
            }
        });
        // ivCheckAll gets no listener, so no field keeps it and unbind() has nothing to release
        // for it. The same holds for ivUncheck and every other view bound without a handler below.
        target2.ivCheckAll = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.iv_check_all, "field 'ivCheckAll'"), R.id.iv_check_all, "field 'ivCheckAll'", ImageView.class);
        View view4 = ViewBinder.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
        target2.ivClose = ViewBinder.castView(view4, R.id.iv_close, "field 'ivClose'", AppCompatImageView.class);
        this.ivCloseView = view4;
        view4.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onValidClick(View p0) {
                target2.onClick(p0);
            }
        });
        target2.ivUncheck = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.iv_uncheck, "field 'ivUncheck'"), R.id.iv_uncheck, "field 'ivUncheck'", ImageView.class);
        target2.llBottomOption = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.ll_bottom_option, "field 'llBottomOption'"), R.id.ll_bottom_option, "field 'llBottomOption'", LinearLayout.class);
        // Click handling for check-all sits on this RelativeLayout. ivCheckAll, bound above, has
        // no listener of its own.
        View view5 = ViewBinder.findRequiredView(source, R.id.ll_check_all, "field 'llCheckAll' and method 'onClick'");
        target2.llCheckAll = ViewBinder.castView(view5, R.id.ll_check_all, "field 'llCheckAll'", RelativeLayout.class);
        this.llCheckAllView = view5;
        view5.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onValidClick(View p0) {
                target2.onClick(p0);
            }
        });
        target2.llEmpty = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.ll_empty, "field 'llEmpty'"), R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
        target2.llFavourite = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.ll_favourite, "field 'llFavourite'"), R.id.ll_favourite, "field 'llFavourite'", RelativeLayout.class);
        target2.loutSelected = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.lout_selected, "field 'loutSelected'"), R.id.lout_selected, "field 'loutSelected'", RelativeLayout.class);
        target2.loutToolbar = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.lout_toolbar, "field 'loutToolbar'"), R.id.lout_toolbar, "field 'loutToolbar'", RelativeLayout.class);
        target2.progressBar = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'"), R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        // recyclerView and rvHeader are both RecyclerView widgets, bound to separate ids.
        target2.recyclerView = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target2.rvHeader = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.rv_header, "field 'rvHeader'"), R.id.rv_header, "field 'rvHeader'", RecyclerView.class);
        target2.txtHeaderTitle = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.txt_header_title, "field 'txtHeaderTitle'"), R.id.txt_header_title, "field 'txtHeaderTitle'", TextView.class);
        target2.txtSelect = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.txt_select, "field 'txtSelect'"), R.id.txt_select, "field 'txtSelect'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        // Each stored view is read into a local, has its listener set to null, and then its field
        // is nulled. The null check makes a second unbind() call do nothing. The views assigned to
        // the activity's fields are not touched here, so the activity keeps those references.
        View btnCancelView2 = this.btnCancelView;
        if (btnCancelView2 != null) {
            btnCancelView2.setOnClickListener(null);
            this.btnCancelView = null;
        }
        View btnExtractView2 = this.btnExtractView;
        if (btnExtractView2 != null) {
            btnExtractView2.setOnClickListener(null);
            this.btnExtractView = null;
        }
        View ivBackView2 = this.ivBackView;
        if (ivBackView2 != null) {
            ivBackView2.setOnClickListener(null);
            this.ivBackView = null;
        }
        View ivCloseView2 = this.ivCloseView;
        if (ivCloseView2 != null) {
            ivCloseView2.setOnClickListener(null);
            this.ivCloseView = null;
        }
        View llCheckAllView2 = this.llCheckAllView;
        if (llCheckAllView2 != null) {
            llCheckAllView2.setOnClickListener(null);
            this.llCheckAllView = null;
        }
    }
}
