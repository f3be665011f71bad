/*
 * Reacts to a FileTypeChangeEvent by leaving selection mode in PdfFragment. For a "Pdf" event it
 * clears every item's selected and selectionMode flags, refreshes the adapter and hides the bottom
 * option bar. It resets the selected count for any event type.
 */
package app.callbacks;

import androidx.recyclerview.widget.RecyclerView;

import com.mirorel.myfileassistant.Ui.fragment.PdfFragment;

import events.FileTypeChangeEvent;
import model.FileItem;

import java.util.ArrayList;
import java.util.Objects;

public class PdfClearSelectionConsumer implements callback.ResultCallback {
    public final PdfFragment fragment;

    public PdfClearSelectionConsumer(PdfFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResult(Object obj) {
        PdfFragment fragment = this.fragment;
        FileTypeChangeEvent fileTypeChangeEvent = (FileTypeChangeEvent) obj;
        Objects.requireNonNull(fragment);
        // The type comparison ignores case, so "pdf" and "PDF" also clear the selection.
        if (fileTypeChangeEvent.type.equalsIgnoreCase("Pdf")) {
            ArrayList<FileItem> arrayList = fragment.items;
            if (arrayList != null && arrayList.size() != 0) {
                // Both flags are reset for every item so no row keeps a checked state or selection
                // UI after the refresh.
                for (int i = 0; i < fragment.items.size(); i++) {
                    fragment.items.get(i).selected = false;
                    fragment.items.get(i).selectionMode = false;
                }
            }
            RecyclerView.Adapter adapter = fragment.adapter;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            fragment.llBottomOption.setVisibility(8);
        }
        // Sits outside the type check, so a non-Pdf event still zeroes selectedCount while leaving
        // item flags and the bottom bar untouched.
        fragment.selectedCount = 0;
    }
}
