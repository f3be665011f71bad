/*
 * Connects StorageActivity's view fields and click handling to an inflated layout. The constructor
 * looks up each required view in the source view by resource id, casts it to the field's type and
 * stores it on the target activity. Twenty of those views also get a debounced click listener that
 * forwards every click to the target's single onClick(View), and each of them is kept in one of
 * this binder's own fields. Those binder fields let unbind detach the listeners later. The
 * constructor needs a fully inflated layout, since any missing id or wrong widget type stops
 * binding with an exception, and unbind may run only once afterwards.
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
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirorel.myfileassistant.R;

/**
 * ViewBinding for StorageActivity.
 */
public class StorageActivity_ViewBinding implements Unbinder {

    /**
     * Each of these twenty fields holds a view that received a click listener in the constructor.
     * They exist so unbind can reach those views again, and they are null after unbind.
     */
    public View btnInternalStorageView;
    public View btnSdCardView;
    public View ivClearView;
    public View ivCloseView;
    public View ivListGridView;
    public View ivMoreView;
    public View llCheckAllView;
    public View llFavouriteView;
    public View loutCompressView;
    public View loutCopyView;
    public View loutDeleteView;
    public View loutExtractView;
    public View loutMoreView;
    public View loutMoveView;
    public View loutPastView;
    public View loutSendView;
    public View ivBackView;
    public View ivSearchView;
    public View ivBackSearchView;
    public View loutPastCancelView;

    /**
     * Binds target against source, which must already contain every id used here. The first
     * missing or wrongly typed view throws, leaving the target partly bound: fields and listeners
     * set before the failure stay in place.
     */
    public StorageActivity_ViewBinding(final StorageActivity target, View source) {
        // findRequiredView throws IllegalStateException when the id is absent from source. The
        // description string names the field and method only so that the error message can say
        // which binding failed.
        View btnInternal = Utils.findRequiredView(source, R.id.btn_internal_storage, "field 'btnInternalStorage' and method 'onClick'");
        // castView checks the found view against TextView, so a layout that uses an incompatible
        // widget class for this id fails here rather than at first use.
        target.btnInternalStorage = Utils.castView(btnInternal, R.id.btn_internal_storage,
                "field 'btnInternalStorage'", TextView.class);
        // Kept so unbind can clear the listener; unbind uses this reference, not the one on the
        // target.
        btnInternalStorageView = btnInternal;
        // DebouncingOnClickListener drops clicks on any debounced view until the main thread has
        // posted back after the current click, so a fast double tap reaches the activity once.
        btnInternal.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every clickable view forwards to the same onClick(View), so the activity has to
                // tell the buttons apart from the view it receives, for example by its id.
                target.onClick(v);
            }
        });

        // Bound the same way as the internal-storage button: field on the target, kept reference
        // here, and forwarded click.
        View btnSdCard = Utils.findRequiredView(source, R.id.btn_sd_card, "field 'btnSdCard' and method 'onClick'");
        target.btnSdCard = Utils.castView(btnSdCard, R.id.btn_sd_card,
                "field 'btnSdCard'", TextView.class);
        btnSdCardView = btnSdCard;
        btnSdCard.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // Field only, with no listener, so no binder field keeps it and unbind has nothing to undo
        // for it.
        View edtSearch = Utils.findRequiredView(source, R.id.edt_search, "field 'edtSearch'");
        target.edtSearch = Utils.castView(edtSearch, R.id.edt_search,
                "field 'edtSearch'", EditText.class);

        // The action icons from here to imgSend are stored as plain ImageViews with no listeners;
        // the same-named lout_ layouts further down are the ones that get listeners.
        View imgCompress = Utils.findRequiredView(source, R.id.img_compress, "field 'imgCompress'");
        target.imgCompress = Utils.castView(imgCompress, R.id.img_compress,
                "field 'imgCompress'", ImageView.class);

        View imgCopy = Utils.findRequiredView(source, R.id.img_copy, "field 'imgCopy'");
        target.imgCopy = Utils.castView(imgCopy, R.id.img_copy,
                "field 'imgCopy'", ImageView.class);

        View imgDelete = Utils.findRequiredView(source, R.id.img_delete, "field 'imgDelete'");
        target.imgDelete = Utils.castView(imgDelete, R.id.img_delete,
                "field 'imgDelete'", ImageView.class);

        View imgExtract = Utils.findRequiredView(source, R.id.img_extract, "field 'imgExtract'");
        target.imgExtract = Utils.castView(imgExtract, R.id.img_extract,
                "field 'imgExtract'", ImageView.class);

        View imgMore = Utils.findRequiredView(source, R.id.img_more, "field 'imgMore'");
        target.imgMore = Utils.castView(imgMore, R.id.img_more,
                "field 'imgMore'", ImageView.class);

        View imgMove = Utils.findRequiredView(source, R.id.img_move, "field 'imgMove'");
        target.imgMove = Utils.castView(imgMove, R.id.img_move,
                "field 'imgMove'", ImageView.class);

        View imgPast = Utils.findRequiredView(source, R.id.img_past, "field 'imgPast'");
        target.imgPast = Utils.castView(imgPast, R.id.img_past,
                "field 'imgPast'", ImageView.class);

        View imgSend = Utils.findRequiredView(source, R.id.img_send, "field 'imgSend'");
        target.imgSend = Utils.castView(imgSend, R.id.img_send,
                "field 'imgSend'", ImageView.class);

        View ivCheckAll = Utils.findRequiredView(source, R.id.iv_check_all, "field 'ivCheckAll'");
        target.ivCheckAll = Utils.castView(ivCheckAll, R.id.iv_check_all,
                "field 'ivCheckAll'", ImageView.class);

        // ivClear is both a field and a click source. It is cast to ImageView, while ivClose,
        // ivListGrid and ivMore below use AppCompatImageView, so the field types in
        // StorageActivity must match these classes.
        View ivClear = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onClick'");
        target.ivClear = Utils.castView(ivClear, R.id.iv_clear,
                "field 'ivClear'", ImageView.class);
        ivClearView = ivClear;
        ivClear.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        View ivClose = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
        target.ivClose = Utils.castView(ivClose, R.id.iv_close,
                "field 'ivClose'", AppCompatImageView.class);
        ivCloseView = ivClose;
        ivClose.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // ivFavFill and ivFavUnfill get no listeners; among the favourite views only llFavourite
        // below receives clicks.
        View ivFavFill = Utils.findRequiredView(source, R.id.iv_fav_fill, "field 'ivFavFill'");
        target.ivFavFill = Utils.castView(ivFavFill, R.id.iv_fav_fill,
                "field 'ivFavFill'", ImageView.class);

        View ivFavUnfill = Utils.findRequiredView(source, R.id.iv_fav_unfill, "field 'ivFavUnfill'");
        target.ivFavUnfill = Utils.castView(ivFavUnfill, R.id.iv_fav_unfill,
                "field 'ivFavUnfill'", ImageView.class);

        View ivListGrid = Utils.findRequiredView(source, R.id.iv_list_grid, "field 'ivListGrid' and method 'onClick'");
        target.ivListGrid = Utils.castView(ivListGrid, R.id.iv_list_grid,
                "field 'ivListGrid'", AppCompatImageView.class);
        ivListGridView = ivListGrid;
        ivListGrid.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        View ivMore = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onClick'");
        target.ivMore = Utils.castView(ivMore, R.id.iv_more,
                "field 'ivMore'", AppCompatImageView.class);
        ivMoreView = ivMore;
        ivMore.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        View ivUncheck = Utils.findRequiredView(source, R.id.iv_uncheck, "field 'ivUncheck'");
        target.ivUncheck = Utils.castView(ivUncheck, R.id.iv_uncheck,
                "field 'ivUncheck'", ImageView.class);

        // The local name is shortened, but the id, the error text and the target field all use the
        // full bottom-option name.
        View llBottom = Utils.findRequiredView(source, R.id.ll_bottom_option, "field 'llBottomOption'");
        target.llBottomOption = Utils.castView(llBottom, R.id.ll_bottom_option,
                "field 'llBottomOption'", LinearLayout.class);

        // Despite the ll prefix, this view is cast to RelativeLayout; making it a LinearLayout in
        // the layout would make castView throw.
        View llCheckAll = Utils.findRequiredView(source, R.id.ll_check_all, "field 'llCheckAll' and method 'onClick'");
        target.llCheckAll = Utils.castView(llCheckAll, R.id.ll_check_all,
                "field 'llCheckAll'", RelativeLayout.class);
        llCheckAllView = llCheckAll;
        llCheckAll.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        View llEmpty = Utils.findRequiredView(source, R.id.ll_empty, "field 'llEmpty'");
        target.llEmpty = Utils.castView(llEmpty, R.id.ll_empty,
                "field 'llEmpty'", LinearLayout.class);

        View llFavourite = Utils.findRequiredView(source, R.id.ll_favourite, "field 'llFavourite' and method 'onClick'");
        target.llFavourite = Utils.castView(llFavourite, R.id.ll_favourite,
                "field 'llFavourite'", RelativeLayout.class);
        llFavouriteView = llFavourite;
        llFavourite.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        View llPaste = Utils.findRequiredView(source, R.id.ll_paste_option, "field 'llPasteOption'");
        target.llPasteOption = Utils.castView(llPaste, R.id.ll_paste_option,
                "field 'llPasteOption'", LinearLayout.class);

        // The lout_ layouts named after actions, from here to loutSend, each get a field, a kept
        // reference and a listener. The result is one click target per action.
        View loutCompress = Utils.findRequiredView(source, R.id.lout_compress, "field 'loutCompress' and method 'onClick'");
        target.loutCompress = Utils.castView(loutCompress, R.id.lout_compress,
                "field 'loutCompress'", LinearLayout.class);
        loutCompressView = loutCompress;
        loutCompress.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        View loutCopy = Utils.findRequiredView(source, R.id.lout_copy, "field 'loutCopy' and method 'onClick'");
        target.loutCopy = Utils.castView(loutCopy, R.id.lout_copy,
                "field 'loutCopy'", LinearLayout.class);
        loutCopyView = loutCopy;
        loutCopy.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        View loutDelete = Utils.findRequiredView(source, R.id.lout_delete, "field 'loutDelete' and method 'onClick'");
        target.loutDelete = Utils.castView(loutDelete, R.id.lout_delete,
                "field 'loutDelete'", LinearLayout.class);
        loutDeleteView = loutDelete;
        loutDelete.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        View loutExtract = Utils.findRequiredView(source, R.id.lout_extract, "field 'loutExtract' and method 'onClick'");
        target.loutExtract = Utils.castView(loutExtract, R.id.lout_extract,
                "field 'loutExtract'", LinearLayout.class);
        loutExtractView = loutExtract;
        loutExtract.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        View loutMore = Utils.findRequiredView(source, R.id.lout_more, "field 'loutMore' and method 'onClick'");
        target.loutMore = Utils.castView(loutMore, R.id.lout_more,
                "field 'loutMore'", LinearLayout.class);
        loutMoreView = loutMore;
        loutMore.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        View loutMove = Utils.findRequiredView(source, R.id.lout_move, "field 'loutMove' and method 'onClick'");
        target.loutMove = Utils.castView(loutMove, R.id.lout_move,
                "field 'loutMove'", LinearLayout.class);
        loutMoveView = loutMove;
        loutMove.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // loutPast carries a listener, while imgPast and txtTextPast are fields only. The
        // paste-cancel view is bound separately at the end with no target field.
        View loutPast = Utils.findRequiredView(source, R.id.lout_past, "field 'loutPast' and method 'onClick'");
        target.loutPast = Utils.castView(loutPast, R.id.lout_past,
                "field 'loutPast'", LinearLayout.class);
        loutPastView = loutPast;
        loutPast.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // These container layouts are fields only and get no listener here.
        View loutSearchBar = Utils.findRequiredView(source, R.id.lout_search_bar, "field 'loutSearchBar'");
        target.loutSearchBar = Utils.castView(loutSearchBar, R.id.lout_search_bar,
                "field 'loutSearchBar'", RelativeLayout.class);

        View loutSelected = Utils.findRequiredView(source, R.id.lout_selected, "field 'loutSelected'");
        target.loutSelected = Utils.castView(loutSelected, R.id.lout_selected,
                "field 'loutSelected'", RelativeLayout.class);

        View loutSend = Utils.findRequiredView(source, R.id.lout_send, "field 'loutSend' and method 'onClick'");
        target.loutSend = Utils.castView(loutSend, R.id.lout_send,
                "field 'loutSend'", LinearLayout.class);
        loutSendView = loutSend;
        loutSend.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        View loutStorage = Utils.findRequiredView(source, R.id.lout_storage_option, "field 'loutStorageOption'");
        target.loutStorageOption = Utils.castView(loutStorage, R.id.lout_storage_option,
                "field 'loutStorageOption'", LinearLayout.class);

        View loutToolbar = Utils.findRequiredView(source, R.id.lout_toolbar, "field 'loutToolbar'");
        target.loutToolbar = Utils.castView(loutToolbar, R.id.lout_toolbar,
                "field 'loutToolbar'", RelativeLayout.class);

        View progressBar = Utils.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
        target.progressBar = Utils.castView(progressBar, R.id.progress_bar,
                "field 'progressBar'", ProgressBar.class);

        // Two RecyclerViews are bound, recyclerView and rvHeader. This binder only stores them, so
        // adapters and layout managers have to be attached after binding.
        View recyclerView = Utils.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
        target.recyclerView = Utils.castView(recyclerView, R.id.recycler_view,
                "field 'recyclerView'", RecyclerView.class);

        View rvHeader = Utils.findRequiredView(source, R.id.rv_header, "field 'rvHeader'");
        target.rvHeader = Utils.castView(rvHeader, R.id.rv_header,
                "field 'rvHeader'", RecyclerView.class);

        // txtSelect is cast to AppCompatTextView, unlike the txtText fields below, which are plain
        // TextViews.
        View txtSelect = Utils.findRequiredView(source, R.id.txt_select, "field 'txtSelect'");
        target.txtSelect = Utils.castView(txtSelect, R.id.txt_select,
                "field 'txtSelect'", AppCompatTextView.class);

        // The local names drop the Text part, but each lookup still uses the txt_text_ id and the
        // txtText field name.
        View txtCompress = Utils.findRequiredView(source, R.id.txt_text_compress, "field 'txtTextCompress'");
        target.txtTextCompress = Utils.castView(txtCompress, R.id.txt_text_compress,
                "field 'txtTextCompress'", TextView.class);

        View txtCopy = Utils.findRequiredView(source, R.id.txt_text_copy, "field 'txtTextCopy'");
        target.txtTextCopy = Utils.castView(txtCopy, R.id.txt_text_copy,
                "field 'txtTextCopy'", TextView.class);

        View txtDelete = Utils.findRequiredView(source, R.id.txt_text_delete, "field 'txtTextDelete'");
        target.txtTextDelete = Utils.castView(txtDelete, R.id.txt_text_delete,
                "field 'txtTextDelete'", TextView.class);

        View txtExtract = Utils.findRequiredView(source, R.id.txt_text_extract, "field 'txtTextExtract'");
        target.txtTextExtract = Utils.castView(txtExtract, R.id.txt_text_extract,
                "field 'txtTextExtract'", TextView.class);

        View txtMore = Utils.findRequiredView(source, R.id.txt_text_more, "field 'txtTextMore'");
        target.txtTextMore = Utils.castView(txtMore, R.id.txt_text_more,
                "field 'txtTextMore'", TextView.class);

        View txtMove = Utils.findRequiredView(source, R.id.txt_text_move, "field 'txtTextMove'");
        target.txtTextMove = Utils.castView(txtMove, R.id.txt_text_move,
                "field 'txtTextMove'", TextView.class);

        View txtPast = Utils.findRequiredView(source, R.id.txt_text_past, "field 'txtTextPast'");
        target.txtTextPast = Utils.castView(txtPast, R.id.txt_text_past,
                "field 'txtTextPast'", TextView.class);

        View txtSend = Utils.findRequiredView(source, R.id.txt_text_send, "field 'txtTextSend'");
        target.txtTextSend = Utils.castView(txtSend, R.id.txt_text_send,
                "field 'txtTextSend'", TextView.class);

        // 기타 클릭 리스너 바인딩
        ivBackView = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        // iv_back, iv_search, iv_back_search and lout_past_cancel exist only as click sources. The
        // target gets no field for them, so the binder field is the only reference to each here,
        // and unbind depends on it.
        ivBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        ivSearchView = Utils.findRequiredView(source, R.id.iv_search, "method 'onClick'");
        ivSearchView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        ivBackSearchView = Utils.findRequiredView(source, R.id.iv_back_search, "method 'onClick'");
        ivBackSearchView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        loutPastCancelView = Utils.findRequiredView(source, R.id.lout_past_cancel, "method 'onClick'");
        loutPastCancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Undoes the listener half of binding: each of the twenty kept views loses its listener and
     * the binder drops its reference. The view fields written onto the target keep their values.
     */
    @Override
    public void unbind() {
        // btnInternalStorageView serves as the marker for the whole binder, because the
        // constructor sets all twenty fields and unbind nulls them together. A second unbind
        // therefore throws this exception instead of a NullPointerException further down.
        if (btnInternalStorageView == null) throw new IllegalStateException("Bindings already cleared.");

        // The listener is removed before the reference is dropped. Reversing the two would lose
        // the view while its listener, and with it the target activity, stayed attached.
        btnInternalStorageView.setOnClickListener(null);
        btnInternalStorageView = null;
        btnSdCardView.setOnClickListener(null);
        btnSdCardView = null;
        ivClearView.setOnClickListener(null);
        ivClearView = null;
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
        ivListGridView.setOnClickListener(null);
        ivListGridView = null;
        ivMoreView.setOnClickListener(null);
        ivMoreView = null;
        llCheckAllView.setOnClickListener(null);
        llCheckAllView = null;
        llFavouriteView.setOnClickListener(null);
        llFavouriteView = null;
        loutCompressView.setOnClickListener(null);
        loutCompressView = null;
        loutCopyView.setOnClickListener(null);
        loutCopyView = null;
        loutDeleteView.setOnClickListener(null);
        loutDeleteView = null;
        loutExtractView.setOnClickListener(null);
        loutExtractView = null;
        loutMoreView.setOnClickListener(null);
        loutMoreView = null;
        loutMoveView.setOnClickListener(null);
        loutMoveView = null;
        loutPastView.setOnClickListener(null);
        loutPastView = null;
        loutSendView.setOnClickListener(null);
        loutSendView = null;
        // The four method-only views from the end of the constructor are cleared last, in the same
        // way.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        ivSearchView.setOnClickListener(null);
        ivSearchView = null;
        ivBackSearchView.setOnClickListener(null);
        ivBackSearchView = null;
        loutPastCancelView.setOnClickListener(null);
        loutPastCancelView = null;
    }
}
