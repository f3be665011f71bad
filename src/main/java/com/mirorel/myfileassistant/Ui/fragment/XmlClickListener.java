package com.mirorel.myfileassistant.Ui.fragment;

import android.view.View;

import com.mirorel.myfileassistant.adapter.Document.XmlAdapter;

/**
 * Tap handler of an XML row; XmlAdapter casts its click listener to this type.
 */
public interface XmlClickListener extends XmlAdapter.OnItemClickListener {
    /**
     * Receives the position of the tapped row and the row's view.
     */
    void onItemClick(int position, View view);
}
