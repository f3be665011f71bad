/*
 * Syncs favourite flags in the all-documents list from a FavoriteUpdateEvent posted by another
 * screen. Events tagged "ALLDoc" come from AllDocFavoriteCallback, which has already set the
 * flags, so they are skipped. Events with no paths are skipped, and so is a fragment whose list is
 * null or empty. Every item whose path matches an event path, ignoring case, gets the event's
 * favourite value; the list is then redrawn and either the empty view or the list is shown.
 */
package app.callbacks;

import androidx.recyclerview.widget.RecyclerView;

import com.mirorel.myfileassistant.Ui.fragment.AllDocumentFragment;

import java.util.ArrayList;
import java.util.Objects;

import callback.ResultCallback;
import events.FavoriteUpdateEvent;
import model.FileItem;

public class AllDocRefreshCallback implements ResultCallback {
    public final AllDocumentFragment fragment;

    public AllDocRefreshCallback(AllDocumentFragment allDocumentFragment) {
        this.fragment = allDocumentFragment;
    }

    // Applies favorite changes made in other screens to this list
    @Override
    public final void onResult(Object obj) {
        AllDocumentFragment allDocumentFragment = this.fragment;
        FavoriteUpdateEvent favoriteUpdateEvent = (FavoriteUpdateEvent) obj;
        Objects.requireNonNull(allDocumentFragment);
        if (favoriteUpdateEvent.tag.equalsIgnoreCase("ALLDoc")) {
            return;
        }
        ArrayList<String> arrayList = favoriteUpdateEvent.paths;
        // Nothing to apply when the event carries no paths.
        if (arrayList == null || arrayList.size() == 0) {
            return;
        }
        ArrayList<FileItem> arrayList2 = allDocumentFragment.fileList;
        // A null or empty list has no rows to update, and the early return keeps the loop from
        // touching a null list.
        if (arrayList2 == null || arrayList2.size() == 0) {
            return;
        }
        // Compares every path with every item and does not stop at the first match; 2 paths over
        // 50 items make 100 comparisons, and repeated paths in fileList are all updated.
        for (int i = 0; i < arrayList.size(); i++) {
            for (int i2 = 0; i2 < allDocumentFragment.fileList.size(); i2++) {
                if (allDocumentFragment.fileList.get(i2).path.equalsIgnoreCase(arrayList.get(i))) {
                    if (favoriteUpdateEvent.favorite) {
                        allDocumentFragment.fileList.get(i2).favourite = true;
                    } else {
                        allDocumentFragment.fileList.get(i2).favourite = false;
                    }
                }
            }
        }
        RecyclerView.Adapter adapter = allDocumentFragment.adapter;
        // The adapter may not exist yet, and then only the item flags change.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        ArrayList<FileItem> arrayList3 = allDocumentFragment.fileList;
        // 0 is View.VISIBLE and 8 is View.GONE; exactly one of the empty view and the list is
        // shown.
        if (arrayList3 == null || arrayList3.size() == 0) {
            allDocumentFragment.llEmpty.setVisibility(0);
            allDocumentFragment.recyclerView.setVisibility(8);
        } else {
            allDocumentFragment.llEmpty.setVisibility(8);
            allDocumentFragment.recyclerView.setVisibility(0);
        }
    }
}
