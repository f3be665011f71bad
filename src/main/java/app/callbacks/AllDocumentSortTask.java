/*
 * Sorts the fragment's fileList in place using the sort mode stored in preferences, then asks the
 * fragment to show the list. The sort is skipped when the list is null or empty, but showFileList
 * runs in every case.
 */
package app.callbacks;

import app.core.PreferenceStore;
import com.mirorel.myfileassistant.Ui.fragment.AllDocumentFragment;

import java.util.Collections;

public class AllDocumentSortTask implements Runnable {
    public final AllDocumentFragment fragment;

    @Override

    public final void run() {
        AllDocumentFragment fragment = this.fragment;


        if (fragment.fileList != null && fragment.fileList.size() != 0) {
            int checkItemID = PreferenceStore.getSortMode(fragment.getActivity());
            // Modes 2 to 4 sort with shared comparator instances, and modes 5 and 6 call
            // sortByDate with true and false. Mode 1 and any unknown value fall back to
            // sortByDefault, so a stored 7 behaves like 1.
            switch (checkItemID) {
                case 1:
                    fragment.sortByDefault();
                    break;
                case 2:
                    Collections.sort(fragment.fileList, NameDescComparator2.INSTANCE);
                    break;
                case 3:
                    Collections.sort(fragment.fileList, FileSizeComparator.instance);
                    break;
                case 4:
                    Collections.sort(fragment.fileList, SizeOrderComparator.INSTANCE);
                    break;
                case 5:
                    fragment.sortByDate(true);
                    break;
                case 6:
                    fragment.sortByDate(false);
                    break;
                default:
                    fragment.sortByDefault();
                    break;

            }
        }
        fragment.showFileList();
    }

    public AllDocumentSortTask(AllDocumentFragment fragment) {
        this.fragment = fragment;
    }
}
