/*
 * Handles a favourite add or remove request for the all-documents list when the FavoriteEvent tag
 * is "ALLDoc", ignoring case. Both branches run in the same order: load the stored favourite
 * paths, walk fileList to update flags, clear selection state, redraw, hide the bottom bar, reset
 * selectedCount and tell the host activity to leave selection mode. Each branch then shows a count
 * message, posts a FavoriteUpdateEvent so other lists can sync, and saves the updated paths
 * through PreferenceStore. Selection flags are cleared on every item, not only on the selected
 * ones.
 */
package app.callbacks;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.Ui.activity.DocumentActivity;
import com.mirorel.myfileassistant.Ui.fragment.AllDocumentFragment;

import java.util.ArrayList;
import java.util.Objects;

import callback.ResultCallback;
import events.FavoriteEvent;
import events.FavoriteUpdateEvent;
import listeners.DocumentHost;
import messages.SnackbarFactory;
import app.core.BusManager;
import app.core.PreferenceStore;

public class AllDocFavoriteCallback implements ResultCallback {
    /**
     * Fragment whose fileList, adapter, bottom bar and selectedCount this callback reads and
     * changes.
     */
    public final AllDocumentFragment fragment;

    public AllDocFavoriteCallback(AllDocumentFragment allDocumentFragment) {
        this.fragment = allDocumentFragment;
    }

    // Adds the selected items to favorites or removes them, then broadcasts the change
    @Override
    public final void onResult(Object obj) {
        // Holds a boxed string resource id chosen by how many items were newly added.
        Object messageRes;
        AllDocumentFragment allDocumentFragment = this.fragment;
        FavoriteEvent favoriteEvent = (FavoriteEvent) obj;
        // Fails with NullPointerException before any event work if the callback was built with a
        // null fragment.
        Objects.requireNonNull(allDocumentFragment);
        // Events with any other tag are ignored, so this list acts only on requests made from its
        // own screen.
        if (favoriteEvent.tag.equalsIgnoreCase("ALLDoc")) {
            if (favoriteEvent.added) {
                ArrayList<String> favorites = PreferenceStore.getFavourites(allDocumentFragment.getActivity());
                // A null result means nothing is stored yet, so adding starts from an empty list.
                if (favorites == null) {
                    favorites = new ArrayList<>();
                }
                // Collects only paths that were not favourites before, so the posted event names
                // just the items that changed.
                ArrayList<String> arrayList = new ArrayList<>();
                // Counts the newly added items; this count picks the singular or plural message
                // and is passed to the snackbar.
                int i = 0;
                for (int i2 = 0; i2 < allDocumentFragment.fileList.size(); i2++) {
                    if (allDocumentFragment.fileList.get(i2).selected) {
                        // Items that are already favourites are not added again, so their paths
                        // are not duplicated in the stored list, but they still end up flagged
                        // below.
                        if (!allDocumentFragment.fileList.get(i2).favourite) {
                            arrayList.add(allDocumentFragment.fileList.get(i2).path);
                            // Each new path is inserted at index 0, so the newest come first;
                            // selecting new items A then B stores [B, A, ...older paths].
                            favorites.add(0, allDocumentFragment.fileList.get(i2).path);
                            i++;
                        }
                        allDocumentFragment.fileList.get(i2).favourite = true;
                    }
                    // Runs for every item, so the whole list leaves selection mode whatever was
                    // selected.
                    allDocumentFragment.fileList.get(i2).selected = false;
                    allDocumentFragment.fileList.get(i2).selectionMode = false;
                }
                allDocumentFragment.adapter.notifyDataSetChanged();
                // 8 is View.GONE, which hides the bottom option bar together with its space.
                allDocumentFragment.llBottomOption.setVisibility(8);
                allDocumentFragment.selectedCount = 0;
                // getActivity() is null when the fragment is detached, and then the call is
                // skipped; otherwise the host is cast to DocumentActivity, so any other host type
                // throws ClassCastException.
                DocumentHost activityCallback = (DocumentHost) allDocumentFragment.getActivity();
                if (activityCallback != null) {
                    ((DocumentActivity) activityCallback).updateSelectionMode(true, false, 0);
                }
                // Exactly one new item uses the singular text; zero or two or more use the plural,
                // so adding 3 shows the plural message.
                if (i == 1) {
                    messageRes = Integer.valueOf(R.string.msg_item_added_from_fav);
                } else {
                    messageRes = Integer.valueOf(R.string.msg_items_added_from_fav);
                }
                // showMessage returns the BusManager that the update event is posted on.
                BusManager busManager = SnackbarFactory.showMessage(i, allDocumentFragment.getString(((Integer) messageRes).intValue()), allDocumentFragment.getActivity(), 0);
                // The "ALLDoc" tag lets AllDocRefreshCallback skip this event, since the flags
                // here are already set.
                FavoriteUpdateEvent favoriteUpdateEvent = new FavoriteUpdateEvent("ALLDoc", true, arrayList);
                busManager.post(favoriteUpdateEvent);
                // The updated favourites are saved only after the event is posted.
                PreferenceStore.saveFavourites(allDocumentFragment.getActivity(), favorites);
                return;
            }
            // Removal path: the same stored list is loaded and shrunk.
            ArrayList<String> favoritePaths = PreferenceStore.getFavourites(allDocumentFragment.getActivity());
            if (favoritePaths == null) {
                favoritePaths = new ArrayList<>();
            }
            ArrayList<String> arrayList2 = new ArrayList<>();
            int i3 = 0;
            for (int i4 = 0; i4 < allDocumentFragment.fileList.size(); i4++) {
                // Only items that are both selected and currently favourites are unmarked and
                // counted; other selected items are just deselected.
                if (allDocumentFragment.fileList.get(i4).selected && allDocumentFragment.fileList.get(i4).favourite) {
                    allDocumentFragment.fileList.get(i4).favourite = false;
                    i3++;
                    arrayList2.add(allDocumentFragment.fileList.get(i4).path);
                    // remove(Object) drops only the first equal entry, so a path stored twice
                    // keeps one copy.
                    if (favoritePaths.contains(allDocumentFragment.fileList.get(i4).path)) {
                        favoritePaths.remove(allDocumentFragment.fileList.get(i4).path);
                    }
                }
                allDocumentFragment.fileList.get(i4).selected = false;
                allDocumentFragment.fileList.get(i4).selectionMode = false;
            }
            allDocumentFragment.adapter.notifyDataSetChanged();
            allDocumentFragment.llBottomOption.setVisibility(8);
            allDocumentFragment.selectedCount = 0;
            DocumentHost activityCallback2 = (DocumentHost) allDocumentFragment.getActivity();
            if (activityCallback2 != null) {
                ((DocumentActivity) activityCallback2).updateSelectionMode(true, false, 0);
            }
            // A count of exactly 1 uses the singular removal text; any other count uses the
            // plural.
            BusManager busManager2 = SnackbarFactory.showMessage(i3, allDocumentFragment.getString(i3 == 1 ? R.string.msg_item_removed_from_fav : R.string.msg_items_removed_from_fav), allDocumentFragment.getActivity(), 0);
            // favorite=false tells receiving lists to clear the flag on these paths.
            FavoriteUpdateEvent favoriteUpdateEvent2 = new FavoriteUpdateEvent("ALLDoc", false, arrayList2);
            busManager2.post(favoriteUpdateEvent2);
            PreferenceStore.saveFavourites(allDocumentFragment.getActivity(), favoritePaths);
        }
    }
}
