package com.mirorel.myfileassistant.Ui.fragment;

import android.view.View;

import com.mirorel.myfileassistant.adapter.Document.PdfAdapter;

/**
 * Tap handler of a PDF row; PdfAdapter casts its click listener to this type.
 */
public interface PdfFragmentItemClickListener extends PdfAdapter.OnItemClickListener {
    /**
     * Receives the adapter position of the tapped row and its view.
     */
    void onItemClick(int position, View view);
}
