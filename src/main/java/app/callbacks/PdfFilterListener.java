/*
 * Applies a FavoriteUpdateEvent to the PDF fragment's items. For each path in the event, the first
 * item whose path matches it (ignoring case) gets its favourite flag set to the event's value. The
 * adapter is then redrawn, and either the empty placeholder or the list is shown. Events tagged
 * "Pdf" in any letter case, events with no paths and an empty or null item list are all skipped
 * without any change.
 */
package app.callbacks;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import events.FavoriteUpdateEvent;
import callback.ResultCallback;
import model.FileItem;
import com.mirorel.myfileassistant.Ui.fragment.PdfFragment;

import java.util.ArrayList;
import java.util.Objects;

public class PdfFilterListener implements ResultCallback {
    public final PdfFragment fragment;

    public PdfFilterListener(PdfFragment pdfFragment) {
        this.fragment = pdfFragment;
    }

    @Override
    public final void onResult(Object obj) {
        PdfFragment pdfFragment = this.fragment;
        FavoriteUpdateEvent favoriteUpdateEvent = (FavoriteUpdateEvent) obj;
        Objects.requireNonNull(pdfFragment);
        if (!favoriteUpdateEvent.tag.equalsIgnoreCase("Pdf")) {
            new ArrayList<>();
            ArrayList<String> arrayList2 = favoriteUpdateEvent.paths;
            if (arrayList2 != null && arrayList2.size() != 0) {
                ArrayList<FileItem> arrayList3 = pdfFragment.items;
                if (arrayList3 != null && arrayList3.size() != 0) {
                    // The nested scan costs the number of paths times the number of items in
                    // comparisons; because of the break, only the first matching item is updated
                    // for each path.
                    for (int i = 0; i < arrayList2.size(); i++) {
                        int i2 = 0;
                        while (i2 < pdfFragment.items.size()) {
                            // Paths are compared ignoring case, so "/A.pdf" matches "/a.pdf".
                            if (!pdfFragment.items.get(i2).path.equalsIgnoreCase(arrayList2.get(i))) {
                                i2++;
                            } else if (favoriteUpdateEvent.favorite) {
                                pdfFragment.items.get(i2).favourite = true;
                                break;
                            } else {
                                pdfFragment.items.get(i2).favourite = false;
                                break;
                            }
                        }
                    }
                    // A null adapter is skipped, but the visibility update below still runs.
                    RecyclerView.Adapter adapter = pdfFragment.adapter;
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    ArrayList<FileItem> arrayList4 = pdfFragment.items;
                    // Shows the empty placeholder and hides the list when no items remain;
                    // otherwise it shows the list and hides the placeholder.
                    if (arrayList4 == null || arrayList4.size() == 0) {
                        pdfFragment.llEmpty.setVisibility(View.VISIBLE);
                        pdfFragment.recyclerView.setVisibility(View.GONE);
                        return;
                    }
                    pdfFragment.llEmpty.setVisibility(View.GONE);
                    pdfFragment.recyclerView.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
