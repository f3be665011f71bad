/*
 * Result callback that applies a file rename event to the fragment's file list and refreshes the
 * view. It finds the first entry whose path equals the old path, ignoring case, and copies in the
 * new file's path and name. It then redraws through the adapter, or builds the list when no
 * adapter exists yet. Last, it switches between the list and the empty placeholder.
 */
package app.callbacks;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mirorel.myfileassistant.Ui.fragment.AllDocumentFragment;

import events.FileRenameEvent;
import callback.ResultCallback;
import model.FileItem;

public class AllDocListUpdater implements ResultCallback {
    public final AllDocumentFragment fragment;
    public AllDocListUpdater(AllDocumentFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void onResult(Object eventObj) {
        AllDocumentFragment fragment = this.fragment;
        FileRenameEvent event = (FileRenameEvent) eventObj;
        
        // If either file is missing or the new file is not on disk, the event changes nothing, not
        // even visibility.
        if (event.newFile != null && event.oldFile != null && event.newFile.exists()) {
            if (fragment.fileList != null && fragment.fileList.size() != 0) {
                for (int i = 0; i < fragment.fileList.size(); i++) {
                    if (event.oldFile.getPath().equalsIgnoreCase(((FileItem) fragment.fileList.get(i)).path)) {
                        ((FileItem) fragment.fileList.get(i)).path = event.newFile.getPath();
                        ((FileItem) fragment.fileList.get(i)).name = event.newFile.getName();
                        // Only the first matching entry is rewritten; a later entry with the same
                        // path keeps its old values.
                        break;
                    }
                }
            }
            RecyclerView.Adapter adapter = fragment.adapter;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            } else {
                fragment.showFileList();
            }
            // Visibility is decided after the refresh, so a null or empty list shows the
            // placeholder and hides the list.
            if (fragment.fileList == null || fragment.fileList.size() == 0) {
                fragment.recyclerView.setVisibility(View.GONE);
                fragment.llEmpty.setVisibility(View.VISIBLE);
                return;
            }
            fragment.recyclerView.setVisibility(View.VISIBLE);
            fragment.llEmpty.setVisibility(View.GONE);
        }
    }
}
