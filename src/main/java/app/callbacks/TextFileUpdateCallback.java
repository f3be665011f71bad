/*
 * Applies a FileRenameEvent to the text fragment's list. It rewrites the matching item's path and
 * name, then refreshes the adapter, or builds the list when no adapter exists. Finally it switches
 * between the list and the empty view according to the item count.
 */
package app.callbacks;

import android.view.View;

import com.mirorel.myfileassistant.Ui.fragment.TextFragment;

import events.FileRenameEvent;
import callback.ResultCallback;

import java.util.Objects;

public class TextFileUpdateCallback implements ResultCallback {
    public final TextFragment fragment;

    @Override
    public final void onResult(Object obj) {
        TextFragment fragment = this.fragment;
        FileRenameEvent fileRenameEvent = (FileRenameEvent) obj;
        Objects.requireNonNull(fragment);
        // Events missing either file, or whose new file is not on disk, are ignored entirely,
        // leaving the view untouched.
        if (fileRenameEvent.newFile != null && fileRenameEvent.oldFile != null && fileRenameEvent.newFile.exists()) {
            if (fragment.items != null && fragment.items.size() != 0) {
                // Update the renamed entry in place
                for (int i2 = 0; i2 < fragment.items.size(); i2++) {
                    // Paths match ignoring case, and the break means only the first match is
                    // changed.
                    if (fileRenameEvent.oldFile.getPath().equalsIgnoreCase(fragment.items.get(i2).path)) {
                        fragment.items.get(i2).path = fileRenameEvent.newFile.getPath();
                        fragment.items.get(i2).name = fileRenameEvent.newFile.getName();
                        break;
                    }
                }
            }
            if (fragment.adapter != null) {
                fragment.adapter.notifyDataSetChanged();
            } else {
                fragment.initList();
            }
            // Checked after the refresh, so an empty or null list shows llEmpty instead of the
            // RecyclerView.
            if (fragment.items == null || fragment.items.size() == 0) {
                fragment.recyclerView.setVisibility(View.GONE);
                fragment.llEmpty.setVisibility(View.VISIBLE);
                return;
            }
            fragment.recyclerView.setVisibility(View.VISIBLE);
            fragment.llEmpty.setVisibility(View.GONE);
        }
    }

    public TextFileUpdateCallback(TextFragment fragment) {
        this.fragment = fragment;
    }
}
