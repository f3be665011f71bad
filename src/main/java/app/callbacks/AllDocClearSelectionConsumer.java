/*
 * Resets the multi-select state of an AllDocumentFragment when a file type change event arrives.
 * Only an event whose type equals "ALLDoc" ignoring case touches the items, the adapter and the
 * bottom bar. The counter is zeroed for every event, so an event for another tab still zeroes this
 * fragment's count but leaves its item flags as they are.
 */
package app.callbacks;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mirorel.myfileassistant.Ui.fragment.AllDocumentFragment;

import java.util.ArrayList;
import java.util.Objects;

import callback.ResultCallback;
import events.FileTypeChangeEvent;
import model.FileItem;

/** Clears the selection of the "ALLDoc" list and hides the bottom options when the event is
 * for that list; always resets the selected count.
 *
 * @see FileTypeChangeEvent
 */
public class AllDocClearSelectionConsumer implements ResultCallback {
    public final AllDocumentFragment fragment;

    public AllDocClearSelectionConsumer(AllDocumentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResult(Object obj) {
        AllDocumentFragment fragment = this.fragment;
        // The cast throws ClassCastException if the callback is handed anything other than a
        // FileTypeChangeEvent.
        FileTypeChangeEvent fileTypeChangeEvent = (FileTypeChangeEvent) obj;
        Objects.requireNonNull(fragment);
        if (fileTypeChangeEvent.type.equalsIgnoreCase("ALLDoc")) {
            ArrayList<FileItem> arrayList = fragment.fileList;
            if (arrayList != null && arrayList.size() != 0) {
                // Both flags are cleared, so items leave selection mode rather than only being
                // deselected; elements are not null-checked, so the list must hold no null
                // entries.
                for (int i = 0; i < fragment.fileList.size(); i++) {
                    fragment.fileList.get(i).selected = false;
                    fragment.fileList.get(i).selectionMode = false;
                }
            }
            RecyclerView.Adapter adapter = fragment.adapter;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            // Runs even when the list was null or empty, so the bar is hidden in every matching
            // case.
            fragment.llBottomOption.setVisibility(View.GONE);
        }
        fragment.selectedCount = 0;
    }
}
