/*
 * Applies a FileRenameEvent to an XmlFragment's list. When both files are set and the new one
 * exists on disk, the first item whose path matches the old path ignoring case takes the new path
 * and name. The list is then refreshed through the adapter, or built by initList when there is no
 * adapter. Finally the list or the empty view is shown, depending on whether any items remain.
 */
package app.callbacks;

import android.view.View;

import com.mirorel.myfileassistant.Ui.fragment.XmlFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

import callback.ResultCallback;
import events.FileRenameEvent;
import model.FileItem;

/** Updates the path and name of a renamed file in the XML list and refreshes the list.
 * @see FileRenameEvent
 */
public class XmlFileRenamedConsumer implements ResultCallback {
    public final XmlFragment fragment;

    public XmlFileRenamedConsumer(XmlFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResult(Object obj) {
        XmlFragment fragment = this.fragment;
        FileRenameEvent fileRenameEvent = (FileRenameEvent) obj;
        Objects.requireNonNull(fragment);
        File file = fileRenameEvent.newFile;
        // If the new file does not exist, nothing changes, not even the visibility.
        if (file != null && fileRenameEvent.oldFile != null && file.exists() ) {
            ArrayList<FileItem> arrayList = fragment.fileList;
            if (arrayList != null && arrayList.size() != 0) {
                for (int i = 0; i < fragment.fileList.size(); i++) {
                    // The loop stops at the first match, so only one entry is updated even if
                    // several share the old path.
                    if (fileRenameEvent.oldFile.getPath().equalsIgnoreCase(fragment.fileList.get(i).path)) {
                        fragment.fileList.get(i).path = fileRenameEvent.newFile.getPath();
                        fragment.fileList.get(i).name = fileRenameEvent.newFile.getName();
                        break;
                    }
                }
            }
            if (fragment.adapter != null) {
                fragment.adapter.notifyDataSetChanged();
            } else {
                fragment.initList();
            }
            ArrayList<FileItem> updatedList = fragment.fileList;
            // A non-empty list shows the recycler and hides the empty view; a null or empty list
            // does the reverse.
            if (updatedList != null && updatedList.size() != 0) {
                fragment.recyclerView.setVisibility(View.VISIBLE);
                fragment.llEmpty.setVisibility(View.GONE);
                return;
            }
            fragment.recyclerView.setVisibility(View.GONE);
            fragment.llEmpty.setVisibility(View.VISIBLE);
        }
    }
}
