package com.mirorel.myfileassistant.Ui.fragment;

import android.view.View;

import com.mirorel.myfileassistant.adapter.Document.XmlAdapter;

/**
 * Long-press handler of an XML row; XmlAdapter casts its long-click listener to this type.
 */
public interface XmlLongClickListener extends XmlAdapter.OnItemLongClickListener {
    /**
     * Called with the pressed row's position and its view.
     */
    void onItemLongClick(int position, View view);
}
