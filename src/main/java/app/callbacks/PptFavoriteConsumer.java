/*
 * Handles a FavoriteEvent aimed at the presentation tab by adding the selected files to, or
 * removing them from, the favourites list kept in PreferenceStore. Each run walks fileList once to
 * update favourite flags and clear selection on every item. It then hides the bottom bar, resets
 * the activity's selection mode and shows a count snackbar. Next it posts a FavoriteUpdateEvent
 * with the changed paths on the BusManager that SnackbarFactory.showMessage returns, and saves the
 * updated list last.
 */
package app.callbacks;

import android.view.View;

import app.core.BusManager;
import app.core.PreferenceStore;
import events.FavoriteEvent;
import events.FavoriteUpdateEvent;
import callback.ResultCallback;
import messages.SnackbarFactory;
import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.Ui.activity.DocumentActivity;
import com.mirorel.myfileassistant.Ui.fragment.PptFragment;

import java.util.ArrayList;

public class PptFavoriteConsumer implements ResultCallback {
    public final PptFragment fragment;

    public PptFavoriteConsumer(PptFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResult(Object obj) {
        PptFragment fragment=this.fragment;
        FavoriteEvent favoriteEvent = (FavoriteEvent) obj;
        // Events tagged for other tabs are ignored; the tag is matched against
        // tab_type_selected_Ppt ignoring case.
        if (favoriteEvent.tag.equalsIgnoreCase(fragment.getString(R.string.tab_type_selected_Ppt))) {
            if (favoriteEvent.added) {
                int i = 0;
                // A missing stored list is treated as empty, so the new paths can still be saved.
                ArrayList arrayList = PreferenceStore.getFavourites(fragment.getActivity());
                if (arrayList == null) {
                    arrayList = new ArrayList();
                }
                ArrayList arrayList2 = new ArrayList();
                for (int i2 = 0; i2 < fragment.fileList.size(); i2++) {
                    if (fragment.fileList.get(i2).selected) {
                        // Only selected items that are not yet favourites are counted and
                        // recorded, so already-favourite selections add no duplicate path; with
                        // three selected, one of them already a favourite, i ends at 2 and the
                        // plural message is used.
                        if (!fragment.fileList.get(i2).favourite) {
                            arrayList2.add(fragment.fileList.get(i2).path);
                            // Inserting at index 0 puts newer favourites first; selecting A then B
                            // in list order yields B, A, followed by the older entries.
                            arrayList.add(0, fragment.fileList.get(i2).path);
                            i++;
                        }
                        fragment.fileList.get(i2).favourite = true;
                    }
                    // Selection flags are cleared on every item, not only the selected ones, which
                    // takes the whole list out of selection mode.
                    fragment.fileList.get(i2).selected = false;
                    fragment.fileList.get(i2).selectionMode = false;
                }
                fragment.adapter.notifyDataSetChanged();
                fragment.llBottomOption.setVisibility(View.GONE);
                fragment.selectedCount = 0;
                ((DocumentActivity) fragment.getActivity()).updateSelectionMode(true, false, 0);
                // The singular string is chosen only when exactly one item changed; a count of
                // zero takes the plural string.
                BusManager busManager = SnackbarFactory.showMessage(i, i == 1 ?
                        fragment.getString(R.string.msg_item_added_from_fav) :
                        fragment.getString(R.string.msg_items_added_from_fav), fragment.getActivity(), 0);
                // The event carries true to mark an addition, along with only the newly added
                // paths.
                FavoriteUpdateEvent favoriteUpdateEvent=
                        new FavoriteUpdateEvent(fragment.getString(R.string.tab_type_selected_Ppt),true,arrayList2);
              busManager.post(favoriteUpdateEvent);

                // The full list, with the new entries at the front and the older ones after them,
                // is written back in one call.
                PreferenceStore.saveFavourites(fragment.getActivity(), arrayList);
                return;
            }
            ArrayList arrayList3 = PreferenceStore.getFavourites(fragment.getActivity());
            if (arrayList3 == null) {
                arrayList3 = new ArrayList();
            }
            ArrayList arrayList4 = new ArrayList();
            int i3 = 0;
            for (int i4 = 0; i4 < fragment.fileList.size(); i4++) {
                // In the removal branch, only items that are both selected and favourite change;
                // their paths are collected for the update event and taken out of the stored list.
                if (fragment.fileList.get(i4).selected && fragment.fileList.get(i4).favourite) {
                    fragment.fileList.get(i4).favourite = false;
                    i3++;
                    arrayList4.add(fragment.fileList.get(i4).path);
                    // remove(Object) drops only the first equal entry, so a path stored twice
                    // keeps one copy.
                    if (arrayList3.contains(fragment.fileList.get(i4).path)) {
                        arrayList3.remove(fragment.fileList.get(i4).path);
                    }
                }
                fragment.fileList.get(i4).selected = false;
                fragment.fileList.get(i4).selectionMode = false;
            }
            fragment.adapter.notifyDataSetChanged();
            fragment.llBottomOption.setVisibility(View.GONE);
            fragment.selectedCount = 0;
            ((DocumentActivity) fragment.getActivity()).updateSelectionMode(true, false, 0);
            BusManager busManager1 = SnackbarFactory.showMessage(i3, i3 == 1 ? fragment.getString(R.string.msg_item_removed_from_fav) : fragment.getString(R.string.msg_items_removed_from_fav), fragment.getActivity(), 0);
            // The event carries false to mark removal, along with the removed paths.
            FavoriteUpdateEvent favoriteUpdateEvent1= new FavoriteUpdateEvent(fragment.getString(R.string.tab_type_selected_Ppt),false,arrayList4);
          busManager1.post(favoriteUpdateEvent1);

            PreferenceStore.saveFavourites(fragment.getActivity(), arrayList3);
        }
    }
}
