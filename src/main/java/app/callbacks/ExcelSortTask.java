/*
 * Runnable that orders the Excel fragment's item list using the sort mode stored in
 * PreferenceStore, then rebuilds the list through initList. initList runs even when the list is
 * null or empty.
 */
package app.callbacks;

import com.mirorel.myfileassistant.Ui.fragment.ExcelFragment;

import app.core.PreferenceStore;

import java.util.Collections;

public class ExcelSortTask implements Runnable {
    public final ExcelFragment fragment;

    public ExcelSortTask(ExcelFragment excelFragment) {
        this.fragment = excelFragment;
    }

    @Override
    public final void run() {
        ExcelFragment excelFragment = this.fragment;
        // A null or empty list skips sorting, so the preference is not read at all.
        if (excelFragment.items != null && excelFragment.items.size() != 0) {
            int sortMode = PreferenceStore.getSortMode(excelFragment.getActivity());
            // Mode 1 and any value outside 1 to 6 use sortByName, modes 2 to 4 use fixed
            // comparators, mode 5 calls sortBySize(true) and mode 6 calls sortBySize(false).
            if (sortMode == 1) {
                excelFragment.sortByName();
            } else if (sortMode == 2) {
                Collections.sort(excelFragment.items, NameComparator3.instance);
            } else if (sortMode == 3) {
                Collections.sort(excelFragment.items, SizeDescComparator.INSTANCE);
            } else if (sortMode == 4) {
                Collections.sort(excelFragment.items, SizeComparator3.INSTANCE);
            } else if (sortMode == 5) {
                excelFragment.sortBySize(true);
            } else if (sortMode != 6) {
                excelFragment.sortByName();
            } else {
                excelFragment.sortBySize(false);
            }
        }
        excelFragment.initList();
    }
}
