/*
 * Handles a FavoriteEvent for XmlFragment when its tag is "Xml". It adds selected items to the
 * stored favourites or removes selected favourites from them. Every item's selection is cleared,
 * the adapter is refreshed, the bottom bar is hidden and the host activity leaves selection mode.
 * A singular or plural snackbar is shown, a FavoriteUpdateEvent carrying the changed paths is
 * posted, and the updated list is saved.
 */
package app.callbacks;

import app.core.PreferenceStore;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.Ui.activity.DocumentActivity;
import com.mirorel.myfileassistant.Ui.fragment.XmlFragment;

import events.FavoriteEvent;
import events.FavoriteUpdateEvent;
import messages.SnackbarFactory;

import java.util.ArrayList;
import java.util.Objects;

public class XmlFavoriteResultConsumer implements callback.ResultCallback {
    public final XmlFragment fragment;

    public XmlFavoriteResultConsumer(XmlFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResult(Object obj) {
        XmlFragment fragment = this.fragment;
        FavoriteEvent favoriteEvent = (FavoriteEvent) obj;
        Objects.requireNonNull(fragment);
        // Counts the items whose favourite state actually changed. The count picks singular or
        // plural text and is passed to showMessage.
        int i = 0;
        // Tags are compared ignoring case. Events for other tags are ignored entirely.
        if (favoriteEvent.tag.equalsIgnoreCase("Xml")) {
            if (favoriteEvent.added) {
                ArrayList<String> favourites = PreferenceStore.getFavourites(fragment.getActivity());
                if (favourites == null) {
                    favourites = new ArrayList<>();
                }
                ArrayList arrayList = new ArrayList();
                for (int i2 = 0; i2 < fragment.fileList.size(); i2++) {
                    if (fragment.fileList.get(i2).selected) {
                        // Selected items that are already favourites are not added again or
                        // counted, but are still marked favourite.
                        if (!fragment.fileList.get(i2).favourite) {
                            arrayList.add(fragment.fileList.get(i2).path);
                            // New favourites go to the front of the stored list. Selecting three
                            // new items adds them in reverse list order.
                            favourites.add(0, fragment.fileList.get(i2).path);
                            i++;
                        }
                        fragment.fileList.get(i2).favourite = true;
                    }
                    // Runs for every item, selected or not, so the whole list leaves selection
                    // mode.
                    fragment.fileList.get(i2).selected = false;
                    fragment.fileList.get(i2).selectionMode = false;
                }
                fragment.adapter.notifyDataSetChanged();
                fragment.llBottomOption.setVisibility(8);
                fragment.selectedCount = 0;
                ((DocumentActivity) fragment.getActivity()).updateSelectionMode(true, false, 0);
                // The singular message is used only when exactly one item changed. 0 and 3 both
                // use the plural text. The object returned by showMessage posts the update event
                // with the added paths.
                SnackbarFactory.showMessage(i, fragment.getString(i == 1 ? R.string.msg_item_added_from_fav : R.string.msg_items_added_from_fav), fragment.getActivity(), 0).post(new FavoriteUpdateEvent("Xml", true, arrayList));
                // Favourites are saved only after the UI and the event are handled.
                PreferenceStore.saveFavourites(fragment.getActivity(), favourites);
            } else {
                ArrayList<String> favourites2 = PreferenceStore.getFavourites(fragment.getActivity());
                if (favourites2 == null) {
                    favourites2 = new ArrayList<>();
                }
                ArrayList arrayList2 = new ArrayList();
                for (int i3 = 0; i3 < fragment.fileList.size(); i3++) {
                    // Only items that are both selected and currently favourite are unmarked and
                    // counted.
                    if (fragment.fileList.get(i3).selected && fragment.fileList.get(i3).favourite) {
                        fragment.fileList.get(i3).favourite = false;
                        i++;
                        arrayList2.add(fragment.fileList.get(i3).path);
                        // remove(Object) drops the first matching path string from the stored
                        // list.
                        if (favourites2.contains(fragment.fileList.get(i3).path)) {
                            favourites2.remove(fragment.fileList.get(i3).path);
                        }
                    }
                    fragment.fileList.get(i3).selected = false;
                    fragment.fileList.get(i3).selectionMode = false;
                }
                fragment.adapter.notifyDataSetChanged();
                fragment.llBottomOption.setVisibility(8);
                fragment.selectedCount = 0;
                ((DocumentActivity) fragment.getActivity()).updateSelectionMode(true, false, 0);
                // Mirrors the add branch, using the removal messages and a FavoriteUpdateEvent
                // with added set to false.
                SnackbarFactory.showMessage(i, fragment.getString(i == 1 ? R.string.msg_item_removed_from_fav : R.string.msg_items_removed_from_fav), fragment.getActivity(), 0).post(new FavoriteUpdateEvent("Xml", false, arrayList2));
                PreferenceStore.saveFavourites(fragment.getActivity(), favourites2);
            }
        }
    }
}
