/*
 * Drops the paths named in a PathListEvent from the storage screen's fileList, then redraws the
 * adapter and switches between the list and the empty view. Paths are matched without case.
 * Nothing changes when the event has no paths or fileList is null or empty.
 */
package app.callback;

import android.view.View;

import com.mirorel.myfileassistant.Ui.activity.StorageActivity;

import java.util.ArrayList;

import callback.ResultCallback;
import events.PathListEvent;

public class StorageRemoveItemsCallback implements ResultCallback {
    public final StorageActivity activity;

    public StorageRemoveItemsCallback(StorageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object event) {
        StorageActivity activity = this.activity;
        PathListEvent pathEvent = (PathListEvent) event;

        if (pathEvent.paths != null && pathEvent.paths.size() != 0) {
            ArrayList<String> paths = new ArrayList<>();
            paths = pathEvent.paths;
            if (activity.fileList != null && activity.fileList.size() != 0) {
                // For each path the scan below removes the first matching item, ended by the
                // break.
                for (int pathIndex = 0; pathIndex < paths.size(); ++pathIndex) {
                    for (int itemIndex = 0; itemIndex < activity.fileList.size(); ++itemIndex) {
                        {
                            if (activity.fileList.get(itemIndex) != null && activity.fileList.get(itemIndex).path.equalsIgnoreCase(paths.get(pathIndex))) {
                                // Removal shifts later items down one place; the break below
                                // leaves the inner loop before the shifted index is read.
                                activity.fileList.remove(itemIndex);

                                try {
                                    // After the removal, index 1 and then index 0 are compared
                                    // with the same path and removed if equal: with [a, b, a] and
                                    // path a, the scan removes index 0 giving [b, a], this check
                                    // removes index 1 giving [b], and index 0 stays.
                                    if (activity.fileList.size() != 1 && 1 < activity.fileList.size() && activity.fileList.get(1).path.equalsIgnoreCase(paths.get(pathIndex))) {
                                        activity.fileList.remove(1);
                                    }

                                    if (activity.fileList.size() != 0 && activity.fileList.get(0).path.equalsIgnoreCase(paths.get(pathIndex))) {
                                        activity.fileList.remove(0);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                break;
                            }
                        }
                    }
                }

                if (activity.adapter != null) {
                    activity.adapter.notifyDataSetChanged();
                }

                // Visibility is updated only on this branch, where fileList was non-empty on
                // entry.
                if (activity.fileList != null && activity.fileList.size() != 0) {
                    activity.recyclerView.setVisibility(View.VISIBLE);
                    activity.llEmpty.setVisibility(View.GONE);
                } else {
                    activity.recyclerView.setVisibility(View.GONE);
                    activity.llEmpty.setVisibility(View.VISIBLE);
                }
            }
        }

    }
}
