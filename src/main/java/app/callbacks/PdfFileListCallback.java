/*
 * Merges a FileListEvent into PdfFragment. Each supported regular file in the event becomes a
 * FileItem added at the top of items, with its favourite flag taken from the stored favourite
 * paths. Paths listed in the event are then removed through removeItems. An event with no files
 * returns at once, so its paths are not handled either. The redraw, the choice between empty view
 * and list, and the re-sort by the stored sort mode run once for each file in the event, including
 * files that were skipped.
 */
package app.callbacks;

import androidx.recyclerview.widget.RecyclerView;

import com.mirorel.myfileassistant.Ui.fragment.PdfFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

import callback.ResultCallback;
import events.FileListEvent;
import files.FileExtensions;
import model.FileItem;
import app.core.PreferenceStore;

public class PdfFileListCallback implements ResultCallback {
    public final PdfFragment fragment;

    public PdfFileListCallback(PdfFragment pdfFragment) {
        this.fragment = pdfFragment;
    }

    @Override
    public final void onResult(Object obj) {
        PdfFragment pdfFragment = this.fragment;
        FileListEvent fileListEvent = (FileListEvent) obj;
        Objects.requireNonNull(pdfFragment);
        ArrayList<File> arrayList = fileListEvent.files;
        // This early return also skips the path removal at the end of the method.
        if (arrayList == null || arrayList.size() == 0) {
            return;
        }
        ArrayList<File> arrayList2 = fileListEvent.files;
        if (arrayList2 == null) {
            arrayList2 = new ArrayList<>();
        }
        // Read once per event; null means no favourites are stored.
        ArrayList<String> favorites = PreferenceStore.getFavourites(pdfFragment.getActivity());
        if (favorites == null) {
            favorites = new ArrayList<>();
        }
        for (int i = 0; i < arrayList2.size(); i++) {
            File file = arrayList2.get(i);
            // Directories are skipped, and the fragment's extensions list decides which file types
            // are accepted.
            if (file.isFile() && file.getPath() != null && pdfFragment.isSupportedFile(pdfFragment.extensions, file.getPath())) {
                FileItem fileItem = new FileItem();
                fileItem.name = file.getName();
                fileItem.path = file.getPath();
                fileItem.size = file.length();
                fileItem.dateModified = file.lastModified();
                // contains uses exact, case-sensitive equality, unlike the case-insensitive path
                // matching in the favourite callbacks.
                if (favorites.contains(file.getPath())) {
                    fileItem.favourite = true;
                } else {
                    fileItem.favourite = false;
                }
                fileItem.mimeType = FileExtensions.getFileType(file.getPath());
                fileItem.selected = false;
                fileItem.selectionMode = false;
                // Inserting at index 0 puts new files first until the sort below reorders them;
                // files X then Y give [Y, X, ...].
                pdfFragment.items.add(0, fileItem);
            }
            RecyclerView.Adapter adapter = pdfFragment.adapter;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            } else {
                // No adapter yet, so initList builds the list instead of redrawing it.
                pdfFragment.initList();
            }
            ArrayList<FileItem> arrayList3 = pdfFragment.items;
            if (arrayList3 != null && arrayList3.size() != 0) {
                // 0 is View.VISIBLE and 8 is View.GONE.
                pdfFragment.recyclerView.setVisibility(0);
                pdfFragment.llEmpty.setVisibility(8);
            } else {
                pdfFragment.recyclerView.setVisibility(8);
                pdfFragment.llEmpty.setVisibility(0);
            }
            // Re-sorts by the saved mode so that the added items take their sorted place.
            pdfFragment.sortBy(PreferenceStore.getSortMode(pdfFragment.getActivity()));
        }
        ArrayList<String> paths = fileListEvent.paths;
        if (paths != null && paths.size() != 0) {
            ArrayList<String> arrayList4 = fileListEvent.paths;
            // Removal runs only when the event also carried files, because of the early return
            // above.
            pdfFragment.removeItems(arrayList4 == null ? new ArrayList<>() : arrayList4);
        }
    }
}
