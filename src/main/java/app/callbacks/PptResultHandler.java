/*
 * Applies a file-list change event to PptFragment's list. Each event file that is a regular file
 * with a presentation extension becomes a FileItem inserted at the front of fileList, flagged
 * favourite when its path is among the stored favourites. The view is then refreshed or built, the
 * empty placeholder is shown or hidden, and the list is re-sorted by the stored sort mode. The
 * event's paths are afterwards handed to removeFiles.
 */
package app.callbacks;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mirorel.myfileassistant.Ui.fragment.PptFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

import app.core.PreferenceStore;
import events.FileListEvent;
import model.FileItem;
import files.FileExtensions;
import callback.ResultCallback;

public class PptResultHandler implements ResultCallback {
    public final PptFragment pptFragment;

    public PptResultHandler(PptFragment fragment) {
        this.pptFragment = fragment;
    }

    @Override
    public final void onResult(Object obj) {
        PptFragment fragment = this.pptFragment;
        FileListEvent fileListEvent = (FileListEvent) obj;
        Objects.requireNonNull(fragment);

        ArrayList<File> arrayList = fileListEvent.files;
        // An event without files changes nothing. Its paths are then ignored too, since the
        // removal block is nested inside this check.
        if (arrayList != null && !arrayList.isEmpty()) {
            new ArrayList();
            ArrayList<File> addedFiles = fileListEvent.files;
            if (addedFiles == null) {
                addedFiles = new ArrayList<>();
            }

            ArrayList<String> favourites = PreferenceStore.getFavourites(fragment.getActivity());
            if (favourites == null) {
                // Without stored favourites an empty list is used, so no item is flagged
                // favourite.
                favourites = new ArrayList<>();
            }

            for (int i = 0; i < addedFiles.size(); i++) {
                File file = addedFiles.get(i);
                // Only entries passing all three tests become items; the rest still go through the
                // refresh, visibility and sort steps below.
                if (file.isFile() && file.getPath() != null && fragment.hasExtension(fragment.pptExtensions, file.getPath())) {
                    FileItem fileItem = new FileItem();
                    fileItem.name = file.getName();
                    fileItem.path = file.getPath();
                    fileItem.size = file.length();
                    fileItem.dateModified = file.lastModified();
                    fileItem.favourite = favourites.contains(file.getPath());
                    fileItem.mimeType = FileExtensions.getMimeType(file.getPath());
                    fileItem.selectionMode = false;
                    fileItem.selected = false;

                    // Adding at index 0 shows the newest items first until sortBy runs.
                    fragment.fileList.add(0, fileItem);
                }

                // Refresh the existing adapter, or build the list if there is none yet.
                RecyclerView.Adapter adapter = fragment.adapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                } else {
                    fragment.showFileList();
                }

                // These steps sit inside the loop and repeat for every event file. With two files
                // where neither is a presentation, nothing is added but the list is still
                // refreshed and sorted twice.
                ArrayList<FileItem> fileList = fragment.fileList;
                if (fileList == null || fileList.isEmpty()) {
                    fragment.recyclerView.setVisibility(View.GONE);
                    fragment.llEmpty.setVisibility(View.VISIBLE);
                } else {
                    fragment.recyclerView.setVisibility(View.VISIBLE);
                    fragment.llEmpty.setVisibility(View.GONE);
                }

                fragment.sortBy(PreferenceStore.getSortMode(fragment.getActivity()));
            }
            ArrayList<String> removedFiles = fileListEvent.paths;
            if (removedFiles != null && !removedFiles.isEmpty()) {
                new ArrayList();
                ArrayList<String> removedList = fileListEvent.paths;
                if (removedList == null) {
                    removedList = new ArrayList<>();
                }
                fragment.removeFiles(removedList);

            }
        }
    }
}
