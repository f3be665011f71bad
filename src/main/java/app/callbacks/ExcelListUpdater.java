/*
 * Result callback that brings the favourite flags in the fragment's item list in line with a
 * favourite update event, then redraws the list. Each item whose path equals any event path,
 * ignoring case, gets its favourite flag set to the event's favorite value. After that the adapter
 * is notified and either the list or the empty placeholder is shown.
 */
package app.callbacks;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mirorel.myfileassistant.Ui.fragment.ExcelFragment;

import java.util.ArrayList;

import events.FavoriteUpdateEvent;
import callback.ResultCallback;
import model.FileItem;

public class ExcelListUpdater implements ResultCallback {
    public final ExcelFragment fragment;
    public ExcelListUpdater(ExcelFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void onResult(Object eventObj) {
        ExcelFragment fragment = this.fragment;
        FavoriteUpdateEvent event = (FavoriteUpdateEvent) eventObj;

        // Events sent from the Excel screen itself are skipped.
        if (!event.tag.equalsIgnoreCase("Excel")) {
            new ArrayList<>();
            // If the event has no paths or the fragment has no items, nothing happens, not even a
            // redraw or a visibility change.
            if (event.paths != null && event.paths.size() != 0 && fragment.items != null && fragment.items.size() != 0) {
                // Every event path is compared with every item, so all items sharing a path are
                // updated. For example, 2 paths against 50 items make 100 comparisons.
                for (int i = 0; i < event.paths.size(); i++) {
                    for (int j = 0; j < fragment.items.size(); j++) {
                        if (((FileItem) fragment.items.get(j)).path.equalsIgnoreCase((String) event.paths.get(i))) {
                            if (event.favorite) {
                                ((FileItem) fragment.items.get(j)).favourite = true;
                            } else {
                                ((FileItem) fragment.items.get(j)).favourite = false;
                            }
                        }
                    }
                }
                RecyclerView.Adapter adapter = fragment.adapter;
                if (adapter != null) {
                    // With no adapter set, only the flags change here.
                    adapter.notifyDataSetChanged();
                }
                if (fragment.items == null || fragment.items.size() == 0) {
                    fragment.llEmpty.setVisibility(View.VISIBLE);
                    fragment.recyclerView.setVisibility(View.GONE);
                    return;
                }
                // Reaching this point means items is non-empty, so the placeholder is hidden and
                // the list is shown.
                fragment.llEmpty.setVisibility(View.GONE);
                fragment.recyclerView.setVisibility(View.VISIBLE);
            }
        }
    }
}
