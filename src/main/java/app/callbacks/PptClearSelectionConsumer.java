/*
 * Resets the multi-select state of a PptFragment when a file type change event arrives. Only an
 * event whose type matches the fragment's Ppt tab string ignoring case clears both flags of every
 * item, refreshes the adapter and hides the bottom bar. The counter is zeroed for every event, so
 * an event for another tab still resets this fragment's count but leaves its item flags as they
 * are.
 */
package app.callbacks;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.Ui.fragment.PptFragment;

import java.util.ArrayList;
import java.util.Objects;

import callback.ResultCallback;
import events.FileTypeChangeEvent;
import model.FileItem;

/** Clears the selection of the Ppt list and hides the bottom options when the event is
 * for that list; always resets the selected count.
 *
 * @see FileTypeChangeEvent
 */
public class PptClearSelectionConsumer implements ResultCallback {
    public final PptFragment fragment;

    public PptClearSelectionConsumer(PptFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResult(Object obj) {
        PptFragment fragment = this.fragment;
        FileTypeChangeEvent fileTypeChangeEvent = (FileTypeChangeEvent) obj;
        Objects.requireNonNull(fragment);
        // The expected type comes from a string resource, so matching follows that resource's
        // text; getString needs the fragment attached to a context.
        if (fileTypeChangeEvent.type.equalsIgnoreCase(fragment.getString(R.string.tab_type_selected_Ppt))) {
            ArrayList<FileItem> arrayList = fragment.fileList;
            if (arrayList != null && arrayList.size() != 0) {
                // Elements are not null-checked, so the list must hold no null entries.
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
