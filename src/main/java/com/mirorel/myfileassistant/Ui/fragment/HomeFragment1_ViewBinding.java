/*
 * Binds HomeFragment1's view fields and its click handler for a given root view. The constructor
 * looks up each required view by id, casts it to the field's type and assigns it to the target's
 * public field. It also routes clicks on li_internalStorage through a DebouncedClickListener to
 * target.onClick. unbind does nothing, so the fields and the listener stay set.
 */
package com.mirorel.myfileassistant.Ui.fragment;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.click.DebouncedClickListener;
import app.click.ViewBinder;

import butterknife.Unbinder;

import com.mirorel.myfileassistant.R;

public class HomeFragment1_ViewBinding implements Unbinder {
    /**
     * Keeps the clickable internal-storage view on which the listener below is installed.
     */
    public View internalStorageView;

    /**
     * Each lookup passes a description string that names the field or method being bound, along
     * with the id and, for casts, the expected class.
     */
    public HomeFragment1_ViewBinding(HomeFragment1 target, View view) {
        target.li_bottomss1 = ViewBinder.castView(ViewBinder.findRequiredView(view, R.id.li_bottomss1, "field 'li_bottomss1'"), R.id.li_bottomss1, "field 'li_bottomss1'", PercentRelativeLayout.class);
        target.rv_itemsList = ViewBinder.castView(ViewBinder.findRequiredView(view, R.id.rv_itemsList, "field 'rv_itemsList'"), R.id.rv_itemsList, "field 'rv_itemsList'", RecyclerView.class);
        target.rv_itemsList1 = ViewBinder.castView(ViewBinder.findRequiredView(view, R.id.rv_itemsList1, "field 'rv_itemsList1'"), R.id.rv_itemsList1, "field 'rv_itemsList1'", RecyclerView.class);
        target.storage_progress = ViewBinder.castView(ViewBinder.findRequiredView(view, R.id.storage_progress, "field 'storage_progress'"), R.id.storage_progress, "field 'storage_progress'", ProgressBar.class);
        target.txtInternalStorage = ViewBinder.castView(ViewBinder.findRequiredView(view, R.id.txt_internal_storage, "field 'txtInternalStorage'"), R.id.txt_internal_storage, "field 'txtInternalStorage'", TextView.class);
        target.txtInternalStorage1 = ViewBinder.castView(ViewBinder.findRequiredView(view, R.id.txt_internal_storage1, "field 'txtInternalStorage1'"), R.id.txt_internal_storage1, "field 'txtInternalStorage1'", TextView.class);
        target.txtInternalStorage2 = ViewBinder.castView(ViewBinder.findRequiredView(view, R.id.txt_internal_storage2, "field 'txtInternalStorage2'"), R.id.txt_internal_storage2, "field 'txtInternalStorage2'", TextView.class);
        internalStorageView = ViewBinder.findRequiredView(view, R.id.li_internalStorage, "method 'onClick'");
        // Taps pass through DebouncedClickListener first and reach onClick only through
        // onValidClick, ahead of the fragment's own one-second clickLocked gate.
        internalStorageView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onValidClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
