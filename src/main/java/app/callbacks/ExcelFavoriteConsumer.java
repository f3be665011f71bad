/*
 * Applies a favourite add or remove request to the Excel list when the event's tag is "Excel",
 * ignoring case; other tags do nothing here. It reads the stored favourites, changes the selected
 * items' flags and that list in memory, and clears selection mode on every item. The UI is then
 * reset, a count message is shown, a FavoriteUpdateEvent with only the changed paths is posted on
 * the bus, and the edited list is saved. Saving comes last, so the stored list includes every path
 * added or removed in the loop.
 */
package app.callbacks;

import android.view.View;

import app.core.BusManager;
import app.core.PreferenceStore;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.Ui.activity.DocumentActivity;
import com.mirorel.myfileassistant.Ui.fragment.ExcelFragment;

import events.FavoriteEvent;
import events.FavoriteUpdateEvent;


import messages.SnackbarFactory;

import callback.ResultCallback;

import java.util.ArrayList;

public class ExcelFavoriteConsumer implements ResultCallback {
    public final ExcelFragment fragment;

    public ExcelFavoriteConsumer(ExcelFragment excelFragment) {
        this.fragment = excelFragment;
    }

    @Override
    public final void onResult(Object obj) {
        ExcelFragment excelFragment = this.fragment;
        FavoriteEvent it = (FavoriteEvent) obj;
        if (it.tag.equalsIgnoreCase("Excel")) {
            // A true added flag marks the selection as favourites; otherwise the removal path
            // below runs.
            if (it.added) {
                ArrayList<String> favourites = PreferenceStore.getFavourites(excelFragment.getActivity());
                // A missing stored list is treated as empty so adding can still proceed and be
                // saved.
                if (favourites == null) {
                    favourites = new ArrayList<>();
                }
                ArrayList<String> addedPaths = new ArrayList<>();
                int size = excelFragment.items.size();
                ArrayList<String> updatedFavourites = favourites;
                int addedCount = 0;
                // Only selected items that are not yet favourites are counted and recorded, so an
                // item already marked is not added to the stored list twice. Example: three
                // selected items, one already a favourite, give addedCount 2 and two new paths.
                for (int i2 = 0; i2 < size; i2++) {
                    if (excelFragment.items.get(i2).selected) {
                        if (!excelFragment.items.get(i2).favourite) {
                            addedPaths.add(excelFragment.items.get(i2).path);
                            // Inserted at index 0, so newly added paths come before older entries
                            // in the stored list.
                            updatedFavourites.add(0, excelFragment.items.get(i2).path);
                            addedCount++;
                        }
                        excelFragment.items.get(i2).favourite = true;
                    }
                    // Selection is cleared on every item, selected or not, to leave selection mode
                    // for the whole list.
                    excelFragment.items.get(i2).selected = false;
                    excelFragment.items.get(i2).selectionMode = false;
                }
                excelFragment.adapter.notifyDataSetChanged();
                excelFragment.llBottomOption.setVisibility(View.GONE);
                // Hiding the bottom options and zeroing the count keep the fragment in step with
                // the cleared selection.
                excelFragment.selectedCount = 0;
                ((DocumentActivity) excelFragment.getActivity()).updateSelectionMode(true, false, 0);
                // A count of exactly 1 picks the singular message; 0 or 2 and more pick the plural
                // one. The returned BusManager posts the update next.
                BusManager instance = SnackbarFactory.showMessage(addedCount, excelFragment.getString(addedCount == 1 ? R.string.msg_item_added_from_fav : R.string.msg_items_added_from_fav), excelFragment.getActivity(), 0);
                FavoriteUpdateEvent favoriteUpdateEvent = new FavoriteUpdateEvent("Excel", true, addedPaths);
                // Other listeners receive the tag, true for added, and just the paths added in
                // this call.
                instance.post(favoriteUpdateEvent);
                PreferenceStore.saveFavourites(excelFragment.getActivity(), updatedFavourites);
                return;
            }
            // The removal path reads the stored list again and treats null as empty.
            ArrayList<String> favourites2 = PreferenceStore.getFavourites(excelFragment.getActivity());
            if (favourites2 == null) {
                favourites2 = new ArrayList<>();
            }
            ArrayList<String> removedPaths = new ArrayList<>();
            ArrayList<String> remainingFavourites = favourites2;
            int size2 = excelFragment.items.size();
            int removedCount = 0;
            for (int i4 = 0; i4 < size2; i4++) {
                // Only items that are both selected and favourite are unmarked, counted and
                // reported; selected items that are not favourites change nothing but their
                // selection.
                if (excelFragment.items.get(i4).selected && excelFragment.items.get(i4).favourite) {
                    excelFragment.items.get(i4).favourite = false;
                    removedCount++;
                    removedPaths.add(excelFragment.items.get(i4).path);
                    // ArrayList.remove drops the first matching entry of the path from the stored
                    // list.
                    if (remainingFavourites.contains(excelFragment.items.get(i4).path)) {
                        remainingFavourites.remove(excelFragment.items.get(i4).path);
                    }
                }
                excelFragment.items.get(i4).selected = false;
                excelFragment.items.get(i4).selectionMode = false;
            }
            excelFragment.adapter.notifyDataSetChanged();
            excelFragment.llBottomOption.setVisibility(View.GONE);
            excelFragment.selectedCount = 0;
            ((DocumentActivity) excelFragment.getActivity()).updateSelectionMode(true, false, 0);
            // As above, a removedCount of 1 gives the singular message and any other count the
            // plural.
            BusManager instance2 = SnackbarFactory.showMessage(removedCount, excelFragment.getString(removedCount == 1 ? R.string.msg_item_removed_from_fav : R.string.msg_items_removed_from_fav), excelFragment.getActivity(), 0);
            FavoriteUpdateEvent favoriteUpdateEvent2 = new FavoriteUpdateEvent("Excel", false, removedPaths);
            instance2.post(favoriteUpdateEvent2);
            // The list minus the removed paths is written back after the event is posted.
            PreferenceStore.saveFavourites(excelFragment.getActivity(), remainingFavourites);
        }
    }

}
