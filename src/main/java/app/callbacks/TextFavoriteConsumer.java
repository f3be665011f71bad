/*
 * Applies a favourite add or remove request to the Text list when the event's tag equals the Text
 * tab tag resource, ignoring case. It loads the stored favourites, updates the selected items'
 * flags and that list together, and takes every item out of selection mode. Then it refreshes the
 * adapter, hides the bottom options, resets the selection count and activity mode, shows a count
 * message, posts a FavoriteUpdateEvent with the changed paths, and saves the edited list last.
 * Events tagged for other tabs leave this fragment unchanged.
 */
package app.callbacks;

import android.view.View;

import app.core.BusManager;
import app.core.PreferenceStore;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.Ui.activity.DocumentActivity;
import com.mirorel.myfileassistant.Ui.fragment.TextFragment;

import events.FavoriteEvent;
import events.FavoriteUpdateEvent;


import messages.SnackbarFactory;

import callback.ResultCallback;

import java.util.ArrayList;

public class TextFavoriteConsumer implements ResultCallback {
    public final TextFragment fragment;

    public TextFavoriteConsumer(TextFragment textFragment) {
        this.fragment = textFragment;
    }

    @Override
    public final void onResult(Object obj) {
        TextFragment textFragment = this.fragment;
        FavoriteEvent it = (FavoriteEvent) obj;
        // The tag comes from a string resource, so the poster must use the same resource text, in
        // any letter case.
        if (it.tag.equalsIgnoreCase(textFragment.getString(R.string.tab_title_tag_Text))) {
            // A true added flag marks favourites; false falls through to the removal branch.
            if (it.added) {
                ArrayList<String> favourites = PreferenceStore.getFavourites(textFragment.getActivity());
                // A missing stored list is replaced by an empty one so the add can still be saved.
                if (favourites == null) {
                    favourites = new ArrayList<>();
                }
                ArrayList<String> addedPaths = new ArrayList<>();
                int size = textFragment.items.size();
                ArrayList<String> updatedFavourites = favourites;
                int addedCount = 0;
                // Selected items not yet favourites are counted and recorded once; already-marked
                // ones are left out, which keeps their paths from being stored twice. Example: two
                // selected, neither marked, give addedCount 2.
                for (int i2 = 0; i2 < size; i2++) {
                    if (textFragment.items.get(i2).selected) {
                        if (!textFragment.items.get(i2).favourite) {
                            addedPaths.add(textFragment.items.get(i2).path);
                            // Index 0 places each newly added path ahead of older entries.
                            updatedFavourites.add(0, textFragment.items.get(i2).path);
                            addedCount++;
                        }
                        textFragment.items.get(i2).favourite = true;
                    }
                    // Every item leaves selection, whether or not it was selected, so the list
                    // exits selection mode as a whole.
                    textFragment.items.get(i2).selected = false;
                    textFragment.items.get(i2).selectionMode = false;
                }
                // The adapter is refreshed after the loop so the changed flags and cleared
                // selection show at once.
                textFragment.adapter.notifyDataSetChanged();
                textFragment.llBottomOption.setVisibility(View.GONE);
                textFragment.selectedCount = 0;
                ((DocumentActivity) textFragment.getActivity()).updateSelectionMode(true, false, 0);
                // Exactly 1 added picks the singular text; 0 or several pick the plural one. The
                // returned BusManager posts the event.
                BusManager instance = SnackbarFactory.showMessage(addedCount, textFragment.getString(addedCount == 1 ? R.string.msg_item_added_from_fav : R.string.msg_items_added_from_fav), textFragment.getActivity(), 0);
                // The event carries true and only this call's new paths, for other tabs to mirror.
                FavoriteUpdateEvent favoriteUpdateEvent = new FavoriteUpdateEvent(textFragment.getString(R.string.tab_title_tag_Text), true, addedPaths);
                instance.post(favoriteUpdateEvent);
                // Saved after the event, with the new paths at the front.
                PreferenceStore.saveFavourites(textFragment.getActivity(), updatedFavourites);
                
                return;
            }
            // The removal branch reads the stored list again, treating null as empty.
            ArrayList<String> favourites2 = PreferenceStore.getFavourites(textFragment.getActivity());
            if (favourites2 == null) {
                favourites2 = new ArrayList<>();
            }
            ArrayList<String> removedPaths = new ArrayList<>();
            ArrayList<String> remainingFavourites = favourites2;
            int size2 = textFragment.items.size();
            int removedCount = 0;
            for (int i4 = 0; i4 < size2; i4++) {
                // Only items both selected and favourite are unmarked and reported; other selected
                // items just lose their selection.
                if (textFragment.items.get(i4).selected && textFragment.items.get(i4).favourite) {
                    textFragment.items.get(i4).favourite = false;
                    removedCount++;
                    removedPaths.add(textFragment.items.get(i4).path);
                    // ArrayList.remove drops the first matching entry of the path, if present.
                    if (remainingFavourites.contains(textFragment.items.get(i4).path)) {
                        remainingFavourites.remove(textFragment.items.get(i4).path);
                    }
                }
                textFragment.items.get(i4).selected = false;
                textFragment.items.get(i4).selectionMode = false;
            }
            textFragment.adapter.notifyDataSetChanged();
            textFragment.llBottomOption.setVisibility(View.GONE);
            textFragment.selectedCount = 0;
            ((DocumentActivity) textFragment.getActivity()).updateSelectionMode(true, false, 0);
            // A removedCount of 1 gives the singular message, any other value the plural.
            BusManager instance2 = SnackbarFactory.showMessage(removedCount, textFragment.getString(removedCount == 1 ? R.string.msg_item_removed_from_fav : R.string.msg_items_removed_from_fav), textFragment.getActivity(), 0);
            FavoriteUpdateEvent favoriteUpdateEvent2 = new FavoriteUpdateEvent(textFragment.getString(R.string.tab_title_tag_Text), false, removedPaths);
            instance2.post(favoriteUpdateEvent2);
            // The stored list without the removed paths is written back last.
            PreferenceStore.saveFavourites(textFragment.getActivity(), remainingFavourites);
        }
    }
}
