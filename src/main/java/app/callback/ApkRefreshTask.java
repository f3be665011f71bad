/*
 * Re-sorts the activity's shared apkList by the saved sort preference and then rebuilds the list
 * adapter. It reads and changes state owned by the ApkActivity passed to the constructor.
 */
package app.callback;

import com.mirorel.myfileassistant.Ui.activity.ApkActivity;
import app.model.ApkItem;
import app.core.PreferenceStore;

import java.util.ArrayList;

public class ApkRefreshTask implements Runnable {
    public final ApkActivity activity;

    @Override
    public final void run() {
        ApkActivity apkActivity = this.activity;
        ArrayList<ApkItem> arrayList = apkActivity.apkList;
        // Sorting is skipped for a null or empty list, but setupAdapter still runs.
        if (arrayList != null && arrayList.size() != 0) {
            int sortMode = PreferenceStore.getSortMode(apkActivity);
            if (sortMode == 1) {
                apkActivity.sortByNameAsc();
            } else if (sortMode == 2) {
                apkActivity.sortByNameDesc();
            } else if (sortMode == 3) {
                apkActivity.sortBySize(true);
            } else if (sortMode == 4) {
                apkActivity.sortBySize(false);
            } else if (sortMode == 5) {
                apkActivity.sortByDateNewest();
            } else if (sortMode != 6) {
                apkActivity.sortByNameAsc();
            } else {
                apkActivity.sortByDateOldest();
            }
        }
        apkActivity.setupAdapter();
    }

    public ApkRefreshTask(ApkActivity apkActivity) {
        this.activity = apkActivity;
    }
}
