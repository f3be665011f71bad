/*
 * Runnable that sorts the fragment's file list by the stored sort mode and then initialises the
 * list view. Modes 2 to 4 use shared comparators, and modes 5 and 6 call sortByDate with true and
 * false. Mode 1, and any value not listed, applies the fragment's default sort.
 */
package app.callbacks;

import com.mirorel.myfileassistant.Ui.fragment.XmlFragment;

public class XmlSortRunnable implements Runnable {
    public final XmlFragment fragment;
    public XmlSortRunnable(XmlFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void run() {
        XmlFragment fragment = this.fragment;
        // A null or empty list skips sorting, but initList still runs.
        if (fragment.fileList != null && fragment.fileList.size() != 0) {
            // For example, a stored mode of 7 matches no case and falls to the default branch, the
            // same as mode 1.
            int sortMode = app.core.PreferenceStore.getSortMode(fragment.getActivity());

            switch (sortMode) {
                case 1:
                    fragment.applyDefaultSort();
                    break;
                case 2:
                    java.util.Collections.sort(fragment.fileList, NameDescComparatorSecondary.INSTANCE);
                    break;
                case 3:
                    java.util.Collections.sort(fragment.fileList, SizeDescComparator2.instance);
                    break;
                case 4:
                    java.util.Collections.sort(fragment.fileList, SizeComparator2.instance);
                    break;
                case 5:
                    fragment.sortByDate(true);
                    break;
                case 6:
                    fragment.sortByDate(false);
                    break;
                default:
                    fragment.applyDefaultSort();
                    break;
            }
        }
        // initList runs last, after any sort has finished.
        fragment.initList();
    }
}
