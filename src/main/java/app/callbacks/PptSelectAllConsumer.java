/*
 * Applies a select-all or deselect-all request to a PptFragment. Only an event whose tag matches
 * the fragment's Ppt tab string resource ignoring case has any effect. For such an event, each
 * item's selected flag is set to the event's selectAll value, the adapter is refreshed, and then
 * the fragment recomputes its bottom options, which must follow the flag changes. Selection mode
 * flags are left untouched.
 */
package app.callbacks;

import androidx.recyclerview.widget.RecyclerView;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.Ui.fragment.PptFragment;

import java.util.ArrayList;
import java.util.Objects;

import callback.ResultCallback;
import events.SelectAllEvent;
import model.FileItem;

/** Marks every file of the Ppt list as selected or unselected when a select-all event
 * arrives, then refreshes the list and the bottom options.
 */
public class PptSelectAllConsumer implements ResultCallback {
    public final PptFragment fragment;

    public PptSelectAllConsumer(PptFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResult(Object obj) {
        PptFragment fragment = this.fragment;
        SelectAllEvent selectAllEvent = (SelectAllEvent) obj;
        Objects.requireNonNull(fragment);
        // getString needs the fragment attached to a context, and the match follows the resource's
        // text.
        if (selectAllEvent.tag.equalsIgnoreCase(fragment.getString(R.string.tab_type_selected_Ppt))) {
            int i = 0;
            if (selectAllEvent.selectAll) {
                ArrayList<FileItem> arrayList = fragment.fileList;
                if (arrayList != null && arrayList.size() != 0) {
                    while (i < fragment.fileList.size()) {
                        // Null entries are skipped when selecting; the deselect branch below has
                        // no such check and so needs a list without null entries.
                        if (fragment.fileList.get(i) != null) {
                            fragment.fileList.get(i).selected = true;
                        }
                        i++;
                    }
                }
            } else {
                ArrayList<FileItem> arrayList2 = fragment.fileList;
                if (arrayList2 != null && arrayList2.size() != 0) {
                    while (i < fragment.fileList.size()) {
                        fragment.fileList.get(i).selected = false;
                        i++;
                    }
                }
            }
            // The adapter refresh and the bottom option update run even when the list was null or
            // empty.
            RecyclerView.Adapter adapter = fragment.adapter;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            fragment.updateBottomOptions();
        }
    }
}
