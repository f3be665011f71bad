package com.mirorel.myfileassistant.adapter.Document;

import android.content.Context;
import android.view.View;

import model.FileItem;

import java.util.ArrayList;

/**
 * Rows of the Word tab, drawn as TextAdapter draws them. Its listeners are its own, so the Word
 * and text tabs do not take each other's taps.
 */
public class WordAdapter extends TextAdapter {
    /**
     * Static like the base fields, so every WordAdapter shares them and the last one set wins.
     */
    public static OnItemClickListener clickListener;
    public static OnItemLongClickListener longClickListener;

    public WordAdapter(Context context, ArrayList<FileItem> items) {
        super(context, items);
    }

    /**
     * Word rows only ever reach these two listeners. TextAdapter's itemClickListener and
     * itemLongClickListener are never called for them.
     */
    @Override
    public void onItemClick(int position, View view) {
        if (clickListener != null) {
            clickListener.onItemClick(position, view);
        }
    }

    @Override
    public void onItemLongClick(int position, View view) {
        if (longClickListener != null) {
            longClickListener.onItemLongClick(position, view);
        }
    }
}
