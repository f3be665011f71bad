/*
 * Applies a select-all or deselect-all request to an AllDocumentFragment. Events whose tag is not
 * "ALLDoc" ignoring case are ignored entirely. For a matching event, each item's selected flag is
 * set to the event's selectAll value, the adapter is refreshed, and then the fragment recomputes
 * its bottom options, which must come after the flags change. Selection mode flags are left
 * untouched.
 */
package app.callbacks;

import androidx.recyclerview.widget.RecyclerView;

import com.mirorel.myfileassistant.Ui.fragment.AllDocumentFragment;

import java.util.ArrayList;
import java.util.Objects;

import callback.ResultCallback;
import events.SelectAllEvent;
import model.FileItem;

/** Marks every file of the "ALLDoc" list as selected or unselected when a select-all event
 * arrives, then refreshes the list and the bottom options.
 */
public class AllDocSelectAllConsumer implements ResultCallback {
    public final AllDocumentFragment fragment;

    public AllDocSelectAllConsumer(AllDocumentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResult(Object obj) {
        AllDocumentFragment fragment = this.fragment;
        SelectAllEvent selectAllEvent = (SelectAllEvent) obj;
        Objects.requireNonNull(fragment);
        if (selectAllEvent.tag.equalsIgnoreCase("ALLDoc")) {
            // One index serves whichever branch runs, and the list is re-read from the fragment on
            // each pass.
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
