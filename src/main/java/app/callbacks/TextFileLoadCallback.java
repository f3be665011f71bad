/*
 * Turns a file-list event into rows of a TextFragment: each regular file whose path ends with one
 * of the fragment's text extensions becomes a FileItem, marked as a favourite when its path is in
 * the stored favourites. New items go to the front of the fragment's items, the list is redrawn or
 * first built, the empty view is toggled and the saved sort mode is applied. Paths listed in the
 * event are then removed from the fragment.
 */
package app.callbacks;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mirorel.myfileassistant.Ui.fragment.TextFragment;

import java.io.File;
import java.util.ArrayList;

import app.core.PreferenceStore;
import callback.ResultCallback;
import events.FileListEvent;
import files.FileExtensions;
import model.FileItem;

public class TextFileLoadCallback implements ResultCallback {
    public final TextFragment fragment;

    public TextFileLoadCallback(TextFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResult(Object o) {
        TextFragment textFragment = fragment;

        FileListEvent event = (FileListEvent) o;

        if (event.files != null && event.files.size() != 0) {
            ArrayList<File> files = new ArrayList<>();

            ArrayList<File> fileList = event.files;
            if (event.files == null) {
                fileList = new ArrayList<>();
            }

            // A missing favourites list is treated as empty, so no item is marked.
            ArrayList<String> favourites = PreferenceStore.getFavourites(textFragment.getContext());
            if (favourites == null) {
                favourites = new ArrayList<>();
            }

            for (int i = 0; i < fileList.size(); i++) {
                File file = fileList.get(i);
                if (file.isFile() && file.getPath() != null && textFragment.endsWithAny(textFragment.textExtensions, file.getPath())) {
                    FileItem item = new FileItem();
                    item.name = file.getName();
                    item.path = file.getPath();
                    item.size = file.length();
                    item.dateModified = file.lastModified();
                    item.mimeType = FileExtensions.getFileType(file.getPath());
                    // Matching uses the exact path string, so a favourite stored under a different
                    // path text for the same file stays unmarked.
                    if (favourites.contains(file.getPath())) {
                        item.favourite = true;
                    } else {
                        item.favourite = false;
                    }

                    // New rows start outside selection mode and unselected.
                    item.selectionMode = false;
                    item.selected = false;
                    // Index 0 puts each new file ahead of earlier items; the later sortBy call
                    // decides the final order.
                    textFragment.items.add(0, item);
                }

                RecyclerView.Adapter adapter = textFragment.adapter;
                // With no adapter yet, initList builds the list instead of a notify.
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                } else {
                    textFragment.initList();
                }

                // The empty view shows only when items is null or empty; otherwise the recycler
                // view is shown.
                if (textFragment.items != null && textFragment.items.size() != 0) {
                    textFragment.recyclerView.setVisibility(View.VISIBLE);
                    textFragment.llEmpty.setVisibility(View.GONE);
                } else {
                    textFragment.recyclerView.setVisibility(View.GONE);
                    textFragment.llEmpty.setVisibility(View.VISIBLE);
                }

                textFragment.sortBy(PreferenceStore.getSortMode(textFragment.getContext()));
            }

            ArrayList<String> delList = event.paths;
            // This removal sits inside the files check, so an event with paths but no files
            // removes nothing.
            if (delList != null && delList.size() != 0) {
                ArrayList<String> deleteItems = new ArrayList<>();

                delList = event.paths;
                if (delList == null) {
                    delList = new ArrayList<>();
                }

                textFragment.removeItems(delList);
            }
        }

    }


}
