/*
 * Merges a FileListEvent into WordFragment's items. Each event file that is a plain file with a
 * Word extension becomes a FileItem at the front of the list, flagged as favourite from the stored
 * favourites. The adapter is refreshed or created, the list or empty view is shown, and the list
 * is re-sorted by the stored mode. Afterwards any paths in the event are passed to removeFiles.
 */
package app.callbacks;

import android.view.View;

import callback.ResultCallback;
import app.core.PreferenceStore;
import com.mirorel.myfileassistant.Ui.fragment.WordFragment;
import events.FileListEvent;
import model.FileItem;
import files.FileExtensions;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

public class WordScanResultHandler implements ResultCallback {
    public final WordFragment fragment;

    @Override
    public final void onResult(Object message) {
        WordFragment fragment = this.fragment;
        FileListEvent fileListEvent = (FileListEvent) message;
        Objects.requireNonNull(fragment);

        // Returning here also skips the removal step below, so an event with no files but with
        // paths removes nothing.
        if (fileListEvent.files == null || fileListEvent.files.size() == 0) {
            return;
        }

        ArrayList<File> fileList = new ArrayList<>();

        if (fileListEvent.files != null) {
            fileList = fileListEvent.files;
        }

        // Favourites are loaded once per event and treated as an empty list when the store returns
        // null.
        ArrayList<String> allFileList = PreferenceStore.getFavourites(fragment.getActivity());
        if (allFileList == null) {
            allFileList = new ArrayList<>();
        }

        // The adapter refresh, the visibility switch and updateList all sit inside this loop. They
        // run once per event file, including files that are filtered out, so three files means
        // three re-sorts.
        for (int n = 0; n < fileList.size(); n++) {
            File no = fileList.get(n);
            // Directories and paths without a Word extension are skipped; only regular files are
            // added.
            if (no.isFile()) {
                if (no.getPath() != null && fragment.hasExtension(fragment.wordExtensions, no.getPath())) {

                    FileItem fileModel = new FileItem();
                    fileModel.name = no.getName();
                    fileModel.path = no.getPath();
                    fileModel.size = no.length();
                    fileModel.dateModified = no.lastModified();
                    // A file is a favourite only when its exact path string is stored in the
                    // favourites list.
                    if (allFileList.contains(no.getPath())) {
                        fileModel.favourite = true;
                    } else {
                        fileModel.favourite = false;
                    }
                    fileModel.mimeType = FileExtensions.getFileType(no.getPath());
                    fileModel.selected = false;
                    fileModel.isDirectory = false;
                    // Insertion at index 0 puts new files first until updateList re-sorts the
                    // list.
                    fragment.items.add(0, fileModel);

                }
            }
            // The adapter is created only when it does not exist yet; later passes just notify it.
            if (fragment.adapter != null) {
                fragment.adapter.notifyDataSetChanged();
            } else {
                fragment.initAdapter();
            }

            if (fragment.items == null || fragment.items.size() == 0) {
                fragment.recyclerView.setVisibility(View.GONE);
                fragment.llEmpty.setVisibility(View.VISIBLE);
            } else {
                fragment.recyclerView.setVisibility(View.VISIBLE);
                fragment.llEmpty.setVisibility(View.GONE);
            }
            fragment.updateList(PreferenceStore.getSortMode(fragment.getActivity()));

        }

        // Removal runs after all additions, using the event's paths list as given.
        if (fileListEvent.paths != null && fileListEvent.paths.size() != 0) {
            ArrayList<String> tagList = new ArrayList<>();
            if (fileListEvent.paths != null) {
                tagList = fileListEvent.paths;
            }

            fragment.removeFiles(tagList);
        }

    }

    public WordScanResultHandler(WordFragment fragment) {
        this.fragment = fragment;
    }
}
