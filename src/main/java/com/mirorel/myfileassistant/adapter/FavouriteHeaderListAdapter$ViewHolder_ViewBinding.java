/*
 * Fills the three public view fields of a FavouriteHeaderListAdapter.ViewHolder from an inflated
 * item_header_list row. ButterKnife.bind finds this class by the holder's binary name plus
 * "_ViewBinding". Each id must be present in the layout, and each view is cast to its field's
 * declared type.
 */
package com.mirorel.myfileassistant.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import app.click.ViewBinder;

import com.mirorel.myfileassistant.R;

public class FavouriteHeaderListAdapter$ViewHolder_ViewBinding implements Unbinder {
    public FavouriteHeaderListAdapter$ViewHolder_ViewBinding(FavouriteHeaderListAdapter.ViewHolder holder, View view) {
        holder.iv_right = ViewBinder.castView(ViewBinder.findRequiredView(view, R.id.iv_right, "field 'iv_right'"), R.id.iv_right, "field 'iv_right'", AppCompatImageView.class);
        holder.txtStoragePath = ViewBinder.castView(ViewBinder.findRequiredView(view, R.id.txt_storage_path, "field 'txtStoragePath'"), R.id.txt_storage_path, "field 'txtStoragePath'", AppCompatTextView.class);
        holder.txt_app_name = ViewBinder.castView(ViewBinder.findRequiredView(view, R.id.txt_app_name, "field 'txt_app_name'"), R.id.txt_app_name, "field 'txt_app_name'", AppCompatTextView.class);
    }

    /**
     * There is nothing to release, because the binding keeps no references after construction.
     */
    @Override // butterknife.Unbinder
    public void unbind() {
    }
}
