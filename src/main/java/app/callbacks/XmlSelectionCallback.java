/*
 * Syncs favourite flags in XmlFragment's list from a FavoriteUpdateEvent. Events tagged "Xml" are
 * skipped, in the same way AllDocRefreshCallback skips "ALLDoc". Events with no paths and a null
 * or empty list also end early. Each matching item, compared ignoring case, takes the event's
 * favourite value; the list is then redrawn and either the empty view or the list is shown.
 */
package app.callbacks;

import androidx.recyclerview.widget.RecyclerView;

import com.mirorel.myfileassistant.Ui.fragment.XmlFragment;

import java.util.ArrayList;
import java.util.Objects;

import callback.ResultCallback;
import events.FavoriteUpdateEvent;
import model.FileItem;

public class XmlSelectionCallback implements ResultCallback {
    public final XmlFragment fragment;

    public XmlSelectionCallback(XmlFragment xmlFragment) {
        this.fragment = xmlFragment;
    }

    // Applies favorite changes made in other screens to this list
    @Override
    public final void onResult(Object obj) {
        XmlFragment xmlFragment = this.fragment;
        FavoriteUpdateEvent favoriteUpdateEvent = (FavoriteUpdateEvent) obj;
        Objects.requireNonNull(xmlFragment);
        if (favoriteUpdateEvent.tag.equalsIgnoreCase("Xml")) {
            return;
        }
        ArrayList<String> arrayList = favoriteUpdateEvent.paths;
        // An event with no paths changes nothing.
        if (arrayList == null || arrayList.size() == 0) {
            return;
        }
        ArrayList<FileItem> arrayList2 = xmlFragment.fileList;
        // The early return keeps the loop below from reading a null list.
        if (arrayList2 == null || arrayList2.size() == 0) {
            return;
        }
        // Checks every item against every path without breaking, so each item with a matching path
        // is updated; 3 paths over 40 items make 120 comparisons.
        for (int i = 0; i < arrayList.size(); i++) {
            for (int i2 = 0; i2 < xmlFragment.fileList.size(); i2++) {
                if (xmlFragment.fileList.get(i2).path.equalsIgnoreCase(arrayList.get(i))) {
                    if (favoriteUpdateEvent.favorite) {
                        xmlFragment.fileList.get(i2).favourite = true;
                    } else {
                        xmlFragment.fileList.get(i2).favourite = false;
                    }
                }
            }
        }
        RecyclerView.Adapter adapter = xmlFragment.adapter;
        // The adapter may still be null, and then only the flags change.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        ArrayList<FileItem> arrayList3 = xmlFragment.fileList;
        if (arrayList3 == null || arrayList3.size() == 0) {
            // 0 is View.VISIBLE and 8 is View.GONE; exactly one of the two views is shown.
            xmlFragment.llEmpty.setVisibility(0);
            xmlFragment.recyclerView.setVisibility(8);
        } else {
            xmlFragment.llEmpty.setVisibility(8);
            xmlFragment.recyclerView.setVisibility(0);
        }
    }
}
