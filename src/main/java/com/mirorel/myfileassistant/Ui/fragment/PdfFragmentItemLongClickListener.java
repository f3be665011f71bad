package com.mirorel.myfileassistant.Ui.fragment;

import android.view.View;

import com.mirorel.myfileassistant.adapter.Document.PdfAdapter;

/**
 * Long-press handler of a PDF row; PdfAdapter casts its long-click listener to this type.
 */
public interface PdfFragmentItemLongClickListener extends PdfAdapter.OnItemLongClickListener {
    /**
     * Receives the adapter position of the long-pressed row and its view.
     */
    void onItemLongClick(int position, View view);
}
