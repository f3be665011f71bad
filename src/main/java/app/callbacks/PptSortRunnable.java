/*
 * Runnable that reorders a PptFragment's file list by the saved sort mode and then shows the list.
 * Modes 2 to 4 sort fileList in place with shared comparators, 5 and 6 call sortBySize with true
 * and false, and 1 or any other value calls sortByName.
 */
package app.callbacks;

import com.mirorel.myfileassistant.Ui.fragment.PptFragment;

import java.util.ArrayList;
import java.util.Collections;

import app.core.PreferenceStore;
import model.FileItem;

public class PptSortRunnable implements Runnable {
    public final PptFragment pptFragment;

    public PptSortRunnable(PptFragment fragment) {
        this.pptFragment = fragment;
    }

    @Override
    public final void run() {
        PptFragment fragment = pptFragment;

        ArrayList<FileItem> files = fragment.fileList;
        // A null or empty list skips sorting, but showFileList still runs so the view is updated
        // either way.
        if (files != null && files.size() != 0) {
            int getFolderValue = PreferenceStore.getSortMode(fragment.getContext());
            if (getFolderValue != 1) {
                if (getFolderValue == 2) {
                    Collections.sort(fragment.fileList, NameDescComparator.INSTANCE);
                } else if (getFolderValue == 3) {
                    Collections.sort(fragment.fileList, FileSizeDescComparator2.instance);
                } else if (getFolderValue == 4) {
                    Collections.sort(fragment.fileList, FileSizeComparator2.INSTANCE);
                } else if (getFolderValue == 5) {
                    fragment.sortBySize(true);
                } else if (getFolderValue == 6) {
                    fragment.sortBySize(false);
                } else {
                    fragment.sortByName();
                }
            } else {
                fragment.sortByName();
            }
        }
        fragment.showFileList();
    }
}
