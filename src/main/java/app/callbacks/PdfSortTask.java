/*
 * Re-sorts a PdfFragment's items by the stored sort mode and then rebuilds the list with initList.
 * initList runs even when there are no items to sort.
 */
package app.callbacks;

import com.mirorel.myfileassistant.Ui.fragment.PdfFragment;

import java.util.ArrayList;
import java.util.Collections;

import app.core.PreferenceStore;
import model.FileItem;

public class PdfSortTask implements Runnable {
    public final PdfFragment fragment;

    public PdfSortTask(PdfFragment fragment) {
        this.fragment = fragment;
    }

    @Override public final void run() {
        PdfFragment fragment = this.fragment;
        ArrayList<FileItem> items = fragment.items;
        if (items != null && items.size() != 0) {
            int sortMode = PreferenceStore.getSortMode(fragment.getActivity());
            // Modes 2, 3 and 4 sort fragment.items directly with comparators, and mode 3 puts the
            // largest files first. Modes 5 and 6 call sortBySize with true and false. Mode 1 and
            // any other value fall back to sortByNameAsc.
            if (sortMode != 1) {
                if (sortMode == 2) {
                    Collections.sort(fragment.items, NameComparator2.INSTANCE);
                } else if (sortMode == 3) {
                    Collections.sort(fragment.items, FileSizeDescComparator.INSTANCE);
                } else if (sortMode == 4) {
                    Collections.sort(fragment.items, SizeComparator22.instance);
                } else if (sortMode == 5) {
                    fragment.sortBySize(true);
                } else if (sortMode == 6) {
                    fragment.sortBySize(false);
                } else {
                    fragment.sortByNameAsc();
                }
            } else {
                fragment.sortByNameAsc();
            }
        }
        fragment.initList();
    }
}
