/*
 * Applies a FavoriteEvent to the selected rows of the PDF list, adding them to or removing them
 * from the favourites saved in PreferenceStore. Both branches walk every item, update its
 * favourite flag, clear selection on all rows, refresh the adapter, hide the bottom bar, reset
 * selectedCount and leave selection mode in DocumentActivity. A snackbar reports the count. A
 * FavoriteUpdateEvent with the changed paths is posted on the bus that SnackbarFactory.showMessage
 * returns, and then the updated list is saved.
 */
package app.callbacks;

import android.view.View;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.Ui.activity.DocumentActivity;
import com.mirorel.myfileassistant.Ui.fragment.PdfFragment;

import app.core.BusManager;
import app.core.PreferenceStore;
import events.FavoriteEvent;
import events.FavoriteUpdateEvent;
import messages.SnackbarFactory;
import callback.ResultCallback;

import java.util.ArrayList;
import java.util.Objects;

public class PdfFavoriteConsumer implements ResultCallback {
    public final PdfFragment fragment;

    public PdfFavoriteConsumer(PdfFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResult(Object obj) {
        PdfFragment frag = this.fragment;
        FavoriteEvent event = (FavoriteEvent) obj;
        Objects.requireNonNull(frag);

        // Events for other tags are ignored; the match is case-insensitive, so "pdf" also counts.
        if (event.tag.equalsIgnoreCase("Pdf")) {

            if (event.added) {

                ArrayList<String> favList = PreferenceStore.getFavourites(frag.getActivity());
                // A missing saved list is treated as empty, so the first favourite can still be
                // stored.
                if (favList == null) favList = new ArrayList<>();

                ArrayList<String> newFavourites = new ArrayList<>();
                int count = 0;

                for (int i = 0; i < frag.items.size(); i++) {

                    if (frag.items.get(i).selected) {

                        // Only rows not yet marked favourite are counted and stored, so a path
                        // already marked is not added again; new paths go to the front. Example: 3
                        // selected rows with 1 already favourite give count 2 and the plural
                        // message.
                        if (!frag.items.get(i).favourite) {
                            newFavourites.add(frag.items.get(i).path);
                            favList.add(0, frag.items.get(i).path);
                            count++;
                        }

                        frag.items.get(i).favourite = true;
                    }

                    frag.items.get(i).selected = false;
                    frag.items.get(i).selectionMode = false;
                }

                frag.adapter.notifyDataSetChanged();

                frag.llBottomOption.setVisibility(View.GONE);
                frag.selectedCount = 0;

                ((DocumentActivity) frag.getActivity()).updateSelectionMode(true, false, 0);

                // Only a count of exactly 1 uses the singular text; 0 and larger counts use the
                // plural one.
                String msg = count == 1
                        ? frag.getString(R.string.msg_item_added_from_fav)
                        : frag.getString(R.string.msg_items_added_from_fav);

                BusManager bus = SnackbarFactory.showMessage(count, msg, frag.getActivity(), 0);
                bus.post(
                        new FavoriteUpdateEvent("Pdf", true, newFavourites)
                );

                PreferenceStore.saveFavourites(frag.getActivity(), favList);
            }

            else {

                ArrayList<String> favList = PreferenceStore.getFavourites(frag.getActivity());
                if (favList == null) favList = new ArrayList<>();

                ArrayList<String> removed = new ArrayList<>();
                int count = 0;

                for (int i = 0; i < frag.items.size(); i++) {

                    // Only selected rows that are currently favourite are changed, and List.remove
                    // drops the first matching entry of that path from the saved list.
                    if (frag.items.get(i).selected && frag.items.get(i).favourite) {

                        frag.items.get(i).favourite = false;
                        count++;

                        removed.add(frag.items.get(i).path);

                        if (favList.contains(frag.items.get(i).path)) {
                            favList.remove(frag.items.get(i).path);
                        }
                    }

                    frag.items.get(i).selected = false;
                    frag.items.get(i).selectionMode = false;
                }

                frag.adapter.notifyDataSetChanged();

                frag.llBottomOption.setVisibility(View.GONE);
                frag.selectedCount = 0;

                ((DocumentActivity) frag.getActivity()).updateSelectionMode(true, false, 0);

                String msg = count == 1
                        ? frag.getString(R.string.msg_item_removed_from_fav)
                        : frag.getString(R.string.msg_items_removed_from_fav);

                BusManager bus = SnackbarFactory.showMessage(count, msg, frag.getActivity(), 0);
                bus.post(
                        new FavoriteUpdateEvent("Pdf", false, removed)
                );

                PreferenceStore.saveFavourites(frag.getActivity(), favList);
            }
        }
    }
}
