/*
 * Selects or clears every item in PdfFragment when a SelectAllEvent tagged "Pdf" arrives, ignoring
 * case. It then redraws the list and calls updateSelection so the fragment can refresh its own
 * selection state.
 */
package app.callbacks;

import androidx.recyclerview.widget.RecyclerView;

import com.mirorel.myfileassistant.Ui.fragment.PdfFragment;

import java.util.ArrayList;
import java.util.Objects;

import callback.ResultCallback;
import events.SelectAllEvent;
import model.FileItem;

public class PdfSelectAllCallback implements ResultCallback {
    public final PdfFragment fragment;

    public PdfSelectAllCallback(PdfFragment pdfFragment) {
        this.fragment = pdfFragment;
    }

    @Override
    public final void onResult(Object obj) {
        PdfFragment pdfFragment = this.fragment;
        SelectAllEvent selectAllEvent = (SelectAllEvent) obj;
        Objects.requireNonNull(pdfFragment);
        if (selectAllEvent.tag.equalsIgnoreCase("Pdf")) {
            // A single counter serves whichever branch runs and starts at the first item.
            int i = 0;
            if (selectAllEvent.selectAll) {
                ArrayList<FileItem> arrayList = pdfFragment.items;
                if (arrayList != null && arrayList.size() != 0) {
                    while (i < pdfFragment.items.size()) {
                        // Null entries are left alone when selecting.
                        if (pdfFragment.items.get(i) != null) {
                            pdfFragment.items.get(i).selected = true;
                        }
                        i++;
                    }
                }
            } else {
                ArrayList<FileItem> arrayList2 = pdfFragment.items;
                if (arrayList2 != null && arrayList2.size() != 0) {
                    while (i < pdfFragment.items.size()) {
                        pdfFragment.items.get(i).selected = false;
                        i++;
                    }
                }
            }
            RecyclerView.Adapter adapter = pdfFragment.adapter;
            // The flags still change when no adapter exists; only the redraw is skipped.
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            // Runs even when the list is empty or null, so the fragment's selection state is
            // refreshed after any event with this tag.
            pdfFragment.updateSelection();
        }
    }
}
