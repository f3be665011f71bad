/*
 * Runnable that orders the text fragment's item list using the sort mode stored in
 * PreferenceStore, then rebuilds the list through initList, which runs even when the list is null
 * or empty.
 */
package app.callbacks;

import com.mirorel.myfileassistant.Ui.fragment.TextFragment;

import app.core.PreferenceStore;

import java.util.Collections;

public class TextSortTask implements Runnable {
    public final TextFragment fragment;

    public TextSortTask(TextFragment textFragment) {
        this.fragment = textFragment;
    }

    @Override
    public final void run() {
        TextFragment textFragment = this.fragment;
        // A null or empty list skips sorting, so the preference is not read.
        if (textFragment.items != null && textFragment.items.size() != 0) {
            int sortMode = PreferenceStore.getSortMode(textFragment.getActivity());
            // Mode 1 and any value outside 1 to 6 use sortByName, modes 2 to 4 use fixed
            // comparators, and modes 5 and 6 call sortBySize with true and false.
            if (sortMode == 1) {
                textFragment.sortByName();
            } else if (sortMode == 2) {
                Collections.sort(textFragment.items, FileNameComparator2.INSTANCE);
            } else if (sortMode == 3) {
                Collections.sort(textFragment.items, FileSizeDescSorter.instance);
            } else if (sortMode == 4) {
                Collections.sort(textFragment.items, SizeComparator.INSTANCE);
            } else if (sortMode == 5) {
                textFragment.sortBySize(true);
            } else if (sortMode != 6) {
                textFragment.sortByName();
            } else {
                textFragment.sortBySize(false);
            }
        }
        textFragment.initList();
    }
}
