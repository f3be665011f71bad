/*
 * Applies a FileRenameEvent to WordFragment. When both files are set and the new file exists, the
 * first item whose path matches the old path gets the new path and name. Then the adapter is
 * refreshed or created and either the list or the empty view is shown. Events that fail the check
 * change nothing.
 */
package app.callbacks;

import androidx.recyclerview.widget.RecyclerView;

import com.mirorel.myfileassistant.Ui.fragment.WordFragment;

import events.FileRenameEvent;
import model.FileItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

public class WordRenameResultConsumer implements callback.ResultCallback {
    public final WordFragment fragment;

    public WordRenameResultConsumer(WordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResult(Object obj) {
        WordFragment fragment = this.fragment;
        FileRenameEvent fileRenameEvent = (FileRenameEvent) obj;
        Objects.requireNonNull(fragment);
        File file = fileRenameEvent.newFile;
        // Nothing changes unless both files are present and the renamed file exists on disk.
        if (file != null && fileRenameEvent.oldFile != null && file.exists()) {
            ArrayList<FileItem> arrayList = fragment.items;
            if (arrayList != null && arrayList.size() != 0) {
                for (int i = 0; i < fragment.items.size(); i++) {
                    // Paths are compared ignoring case. Only the first matching item is updated,
                    // since the loop breaks after it.
                    if (fileRenameEvent.oldFile.getPath().equalsIgnoreCase(fragment.items.get(i).path)) {
                        fragment.items.get(i).path = fileRenameEvent.newFile.getPath();
                        fragment.items.get(i).name = fileRenameEvent.newFile.getName();
                        break;
                    }
                }
            }
            RecyclerView.Adapter adapter = fragment.adapter;
            // A missing adapter is created by initAdapter instead of being notified.
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            } else {
                fragment.initAdapter();
            }
            ArrayList<FileItem> arrayList2 = fragment.items;
            // 8 is View.GONE and 0 is View.VISIBLE. An empty or null item list shows the empty
            // view and returns early.
            if (arrayList2 == null || arrayList2.size() == 0) {
                fragment.recyclerView.setVisibility(8);
                fragment.llEmpty.setVisibility(0);
                return;
            }
            fragment.recyclerView.setVisibility(0);
            fragment.llEmpty.setVisibility(8);
        }
    }
}
