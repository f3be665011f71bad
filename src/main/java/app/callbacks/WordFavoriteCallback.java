/*
 * Applies a FavoriteEvent tagged "Word" to the Word fragment's selected items. Adding marks each
 * selected item as favourite and prepends newly added paths to the stored favourites. Removing
 * clears the flag on selected favourites and drops their paths. Both branches then clear every
 * item's selection, hide the bottom option bar and reset the count and the activity's selection
 * mode. They also show a singular or plural message, post a FavoriteUpdateEvent with the changed
 * paths and save the list.
 */
package app.callbacks;

import android.view.View;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.Ui.activity.DocumentActivity;
import com.mirorel.myfileassistant.Ui.fragment.WordFragment;

import app.core.PreferenceStore;

import callback.ResultCallback;
import events.FavoriteEvent;
import events.FavoriteUpdateEvent;
import messages.SnackbarFactory;

import java.util.ArrayList;
import java.util.Objects;

public class WordFavoriteCallback implements ResultCallback {
    public final WordFragment fragment;

    @Override
    public final void onResult(Object obj) {
        WordFragment fragment = this.fragment;
        FavoriteEvent favoriteEvent = (FavoriteEvent) obj;
        Objects.requireNonNull(fragment);
        // Events with any other tag, compared ignoring case, are ignored.
        if (favoriteEvent.tag.equalsIgnoreCase("Word")) {
            ArrayList arrayList3;
            if (favoriteEvent.added) {
                arrayList3 = PreferenceStore.getFavourites(fragment.getActivity());
                if(arrayList3 == null) {
                    arrayList3 = new ArrayList<>();
                }
                ArrayList arrayList4 = new ArrayList();
                // i2 counts only items that were not already favourite, so it and arrayList4 can
                // be smaller than the selection.
                int i2 = 0;
                // Mark every selected item as favourite and clear the selection
                for (int i3 = 0; i3 < fragment.items.size(); i3++) {

                    if (fragment.items.get(i3).selected) {
                        if (!fragment.items.get(i3).favourite) {
                            arrayList4.add(fragment.items.get(i3).path);
                            // Inserting at index 0 puts the newest favourites at the front of the
                            // stored list.
                            arrayList3.add(0, fragment.items.get(i3).path);
                            i2++;
                        }
                        fragment.items.get(i3).favourite = true;
                    }
                    // Selection flags are reset on every item, selected or not, which ends
                    // selection mode across the whole list.
                    fragment.items.get(i3).selected = false;
                    fragment.items.get(i3).selectionMode = false;
                }
                fragment.adapter.notifyDataSetChanged();
                fragment.llBottomOption.setVisibility(View.GONE);
                // The host activity is then cast to DocumentActivity to leave selection mode, so
                // any other host would throw ClassCastException.
                fragment.selectedCount = 0;
                ((DocumentActivity) fragment.getActivity()).updateSelectionMode(true, false, 0);
                // Example: three selected items, one already favourite, give i2 = 2, the plural
                // message and two paths in the event. The object returned by showMessage posts the
                // event.
                SnackbarFactory.showMessage(i2, i2 == 1 ? fragment.getString(R.string.msg_item_added_from_fav) : fragment.getString(R.string.msg_items_added_from_fav), fragment.getActivity(),
                        0).post(new FavoriteUpdateEvent("Word", true, arrayList4));
                PreferenceStore.saveFavourites(fragment.getActivity(), arrayList3);
            } else {
                arrayList3 = PreferenceStore.getFavourites(fragment.getActivity());
                if(arrayList3 == null) {
                    arrayList3 = new ArrayList<>();
                }
                ArrayList arrayList5 = new ArrayList();
                int i4 = 0;
                // Remove every selected favourite and clear the selection
                for (int i5 = 0; i5 < fragment.items.size(); i5++) {

                    // Selected items that are not favourites are skipped, so the count and the
                    // event list cover only real removals.
                    if (fragment.items.get(i5).selected && fragment.items.get(i5).favourite) {
                        fragment.items.get(i5).favourite = false;
                        i4++;
                        arrayList5.add(fragment.items.get(i5).path);
                        if (arrayList3.contains(fragment.items.get(i5).path)) {
                            // remove(Object) drops the first entry equal to the path.
                            arrayList3.remove(fragment.items.get(i5).path);
                        }
                    }
                    fragment.items.get(i5).selected = false;
                    fragment.items.get(i5).selectionMode = false;
                }
                fragment.adapter.notifyDataSetChanged();
                fragment.llBottomOption.setVisibility(View.GONE);
                fragment.selectedCount = 0;
                ((DocumentActivity) fragment.getActivity()).updateSelectionMode(true, false, 0);
                SnackbarFactory.showMessage(i4, i4 == 1 ? fragment.getString(R.string.msg_item_removed_from_fav) : fragment.getString(R.string.msg_items_removed_from_fav), fragment.getActivity(),
                        0).post(new FavoriteUpdateEvent("Word", false, arrayList5));
                PreferenceStore.saveFavourites(fragment.getActivity(), arrayList3);
            }
        }
    }

    public WordFavoriteCallback(WordFragment fragment) {
        this.fragment = fragment;
    }
}
