/*
 * Re-sorts the activity's audio list by the sort mode saved in preferences, then rebuilds the
 * adapter on the result.
 */
package app.callback;

import app.core.PreferenceStore;

import com.mirorel.myfileassistant.Ui.activity.AudioActivity;

public class AudioRefreshTask implements Runnable {
    public final AudioActivity activity;

    public AudioRefreshTask(AudioActivity activity) { this.activity = activity; }

    @Override
    public final void run() {
        AudioActivity a = activity;
        // Sorting is skipped for a null or empty list, but setupAdapter still runs.
        if (a.audioList != null && a.audioList.size() != 0) {
            // Modes 1 to 6 each pick one sort, and any other value falls back to name ascending,
            // the same as mode 1. For example, a stored 4 calls sortBySize(false), and a stored 9
            // sorts by name ascending.
            int mode = PreferenceStore.getSortMode(a);
            if (mode == 1) a.sortByNameAscending();
            else if (mode == 2) a.sortByNameDescending();
            else if (mode == 3) a.sortBySize(true);
            else if (mode == 4) a.sortBySize(false);
            else if (mode == 5) a.sortByDateDescending();
            else if (mode == 6) a.sortByDateAscending();
            else a.sortByNameAscending();
        }
        a.setupAdapter();
    }
}
