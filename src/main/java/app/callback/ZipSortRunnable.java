/*
 * Re-sorts ZipActivity's zip list by the saved sort mode and then calls setAdapter. The sort is
 * skipped for a null or empty list, but setAdapter runs every time.
 */
package app.callback;

import com.mirorel.myfileassistant.Ui.activity.ZipActivity;

import app.core.PreferenceStore;

public class ZipSortRunnable implements Runnable {

    public final ZipActivity activity;

    public ZipSortRunnable(ZipActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        ZipActivity activity = this.activity;
        if (activity.zipList != null && activity.zipList.size() != 0) {
            int sortType = PreferenceStore.getSortMode(activity);
            // Mode 1 and any value outside 2 to 6 sort by name. Mode 2 reverses name order, 3 and
            // 4 sort by size ascending and reversed, and 5 and 6 call sortByDate with true and
            // false.
            if (sortType != 1) {
                if (sortType == 2) {
                    activity.sortByNameReverse();
                } else if (sortType == 3) {
                    activity.sortBySize();
                } else if (sortType == 4) {
                    activity.sortBySizeReverse();
                } else if (sortType == 5) {
                    activity.sortByDate(true);
                } else if (sortType == 6) {
                    activity.sortByDate(false);
                } else {
                    activity.sortByName();
                }
            } else {
                activity.sortByName();
            }
        }
        activity.setAdapter();
    }
}
