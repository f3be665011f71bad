/*
 * Removes the favourites whose paths arrive in a PathListEvent from the activity's favouriteList,
 * then refreshes the adapter and switches between the list view and the empty view. Matching
 * ignores case. Each event path removes its first match, and at most one more match at index 1 and
 * one at index 0. Nothing changes when the event has no paths or the list is null or empty.
 */
package app.callback;

import androidx.recyclerview.widget.RecyclerView;

import callback.ResultCallback;
import com.mirorel.myfileassistant.Ui.activity.FavouriteActivity;
import events.PathListEvent;
import app.model.FileItem2;

import java.util.ArrayList;

public class FavouriteRemovedCallback implements ResultCallback {
    public final FavouriteActivity activity;

    public FavouriteRemovedCallback(FavouriteActivity favouriteActivity) {
        this.activity = favouriteActivity;
    }

    @Override
    public final void onResult(Object obj) {
        FavouriteActivity favouriteActivity = this.activity;
        PathListEvent eventBus = (PathListEvent) obj;
        if (eventBus.paths != null && eventBus.paths.size() != 0) {
            new ArrayList();
            ArrayList<String> arrayList = eventBus.paths;
            ArrayList<FileItem2> arrayList2 = favouriteActivity.favouriteList;
            if (arrayList2 != null && arrayList2.size() != 0) {
                for (int i = 0; i < arrayList.size(); i++) {
                    int i2 = 0;
                    while (true) {
                        if (i2 < favouriteActivity.favouriteList.size()) {
                            if (favouriteActivity.favouriteList.get(i2) == null || !favouriteActivity.favouriteList.get(i2).path.equalsIgnoreCase(arrayList.get(i))) {
                                i2++;
                            } else {
                                favouriteActivity.favouriteList.remove(i2);
                                // Also drop entries with the same path left at the top of the list
                                try {
                                    // The index-1 check is skipped when only one item is left.
                                    // Example: list [a, A, b] with path a removes index 0, giving
                                    // [A, b]. Index 1 is b, which does not match. Index 0 is A,
                                    // which matches and is removed, leaving [b].
                                    if (favouriteActivity.favouriteList.size() != 1) {
                                        if (1 < favouriteActivity.favouriteList.size() && favouriteActivity.favouriteList.get(1).path.equalsIgnoreCase(arrayList.get(i))) {
                                            favouriteActivity.favouriteList.remove(1);
                                        }
                                    }
                                    if (favouriteActivity.favouriteList.size() != 0 && favouriteActivity.favouriteList.get(0).path.equalsIgnoreCase(arrayList.get(i))) {
                                        favouriteActivity.favouriteList.remove(0);
                                    }
                                } catch (Exception e) {
                                    // A failure in these extra removals is only printed, and the
                                    // loop goes on with the next event path.
                                    e.printStackTrace();
                                }
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                }
                RecyclerView.Adapter adapter = favouriteActivity.adapter;
                // No adapter is created when none exists; only the visibility is updated.
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                ArrayList<FileItem2> arrayList3 = favouriteActivity.favouriteList;
                if (arrayList3 == null || arrayList3.size() == 0) {
                    favouriteActivity.recyclerView.setVisibility(8);
                    favouriteActivity.llEmpty.setVisibility(0);
                    return;
                }
                favouriteActivity.recyclerView.setVisibility(0);
                favouriteActivity.llEmpty.setVisibility(8);
            }
        }
    }
}
