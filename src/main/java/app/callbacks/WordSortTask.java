/*
 * Runnable that orders the Word tab's items by the sort mode saved in PreferenceStore, then calls
 * initAdapter to show them.
 */
package app.callbacks;

import app.core.PreferenceStore;
import model.FileItem;
import com.mirorel.myfileassistant.Ui.fragment.WordFragment;

import java.util.ArrayList;
import java.util.Collections;

public class WordSortTask implements Runnable {
    public final WordFragment wordFragment;

    public WordSortTask(WordFragment fragment) {
        this.wordFragment = fragment;
    }

    @Override
    public final void run() {
        WordFragment wordFragment = this.wordFragment;
        ArrayList<FileItem> arrayList = wordFragment.items;
        // A null or empty list skips sorting, but initAdapter still runs.
        if (!(arrayList == null || arrayList.size() == 0)) {
            int postion = PreferenceStore.getSortMode(wordFragment.getActivity());
            // Modes 1 to 6 each pick a sort: 1 is sortByName, 2 to 4 use a comparator, 5 is
            // sortBySize(true) and 6 is sortBySize(false); any other value, such as 0, falls back
            // to sortByName.
            if(postion==1)
                wordFragment.sortByName();
            else if(postion==2)
                Collections.sort(wordFragment.items, NameDescComparator3.INSTANCE);
            else if(postion==3)
                Collections.sort(wordFragment.items, SizeDescComparator3.INSTANCE);
            else if(postion==4)
                Collections.sort(wordFragment.items, FileSizeAscComparator.INSTANCE);
            else if(postion==5)
                wordFragment.sortBySize(true);
            else if(postion==6)
                wordFragment.sortBySize(false);
            else
                wordFragment.sortByName();
        }
        wordFragment.initAdapter();
    }
}
