/*
 * Merges a file-list change event into AllDocumentFragment's list. Event files that are regular
 * files with a document extension become FileItems inserted at the top of the fragment's fileList,
 * flagged favourite when their path is in the stored favourites. The list view is then refreshed,
 * the empty placeholder is toggled and the list is re-sorted by the stored sort mode. Paths
 * carried by the event are then passed to the fragment's removeItems.
 */
package app.callbacks;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mirorel.myfileassistant.Ui.fragment.AllDocumentFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

import app.core.PreferenceStore;
import events.FileListEvent;
import model.FileItem;
import files.FileExtensions;
import callback.ResultCallback;

public class AllDocumentResultHandler implements ResultCallback {
    public final AllDocumentFragment allDocumentFragment;

    public AllDocumentResultHandler(AllDocumentFragment fragment) {
        this.allDocumentFragment = fragment;
    }

    @Override
    public final void onResult(Object obj) {
        AllDocumentFragment fragment = this.allDocumentFragment;
        FileListEvent event = (FileListEvent) obj;
        Objects.requireNonNull(fragment);

        ArrayList<File> arrayList = event.files;
        // Nothing happens when the event has no files. In that case its paths are not removed
        // either, because the removal step sits inside this check.
        if (arrayList != null && arrayList.size() != 0) {
            new ArrayList();
            ArrayList<File> files = event.files;
            if (files == null) files = new ArrayList<>();

            ArrayList favourites = PreferenceStore.getFavourites(fragment.getActivity());
            // A missing favourites list counts as empty, so every item is then marked not
            // favourite.
            if (favourites == null) favourites = new ArrayList<>();

            for (int i = 0; i < files.size(); i++) {
                File file = files.get(i);
                // Directories, and files whose path lacks one of the fragment's document
                // extensions, are skipped here but still reach the refresh steps below.
                if (file.isFile() && file.getPath() != null && fragment.hasExtension(fragment.documentExtensions, file.getPath())) {
                    FileItem fileItem = new FileItem();
                    fileItem.name = file.getName();
                    fileItem.path = file.getPath();
                    fileItem.size = file.length();
                    fileItem.dateModified = file.lastModified();
                    fileItem.favourite = favourites.contains(file.getPath());
                    fileItem.mimeType = FileExtensions.getMimeType(file.getPath());
                    fileItem.selectionMode = false;
                    fileItem.selected = false;

                    // Inserting at index 0 puts each new item first until sortBy reorders the
                    // list.
                    fragment.fileList.add(0, fileItem);
                }

                // Refresh the existing adapter, or build the list if there is none yet.
                RecyclerView.Adapter adapter = fragment.adapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                } else {
                    fragment.showFileList();
                }

                // The refresh, the visibility toggle and the sort all run inside the loop, once
                // per file in the event. With three files of which one is a document, one item is
                // added and the list is refreshed and sorted three times.
                ArrayList<FileItem> fileItems = fragment.fileList;
                if (fileItems == null || fileItems.size() == 0) {
                    fragment.recyclerView.setVisibility(View.GONE);
                    fragment.llEmpty.setVisibility(View.VISIBLE);
                } else {
                    fragment.recyclerView.setVisibility(View.VISIBLE);
                    fragment.llEmpty.setVisibility(View.GONE);
                }
                fragment.sortBy(PreferenceStore.getSortMode(fragment.getActivity()));
            }

            ArrayList<String> arrayList2 = event.paths;
            if (arrayList2 != null && !arrayList2.isEmpty()) {
                new ArrayList();
                ArrayList<String> list2 = event.paths;
                if (list2 == null) list2 = new ArrayList<>();
                fragment.removeItems(list2);
            }
        }
    }
}
