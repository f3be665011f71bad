/*
 * Merges a FileListEvent into the XML list. Each listed file that is a regular file and passes
 * hasExtension against xmlExtensions becomes a FileItem at the front of fileList, with its
 * favourite flag taken from the saved favourites. Paths listed in the event are then removed
 * through removeItems. Nothing happens unless the event carries at least one file, so an event
 * holding only paths is not applied here.
 */
package app.callbacks;

import android.view.View;

import com.mirorel.myfileassistant.Ui.fragment.XmlFragment;

import app.core.PreferenceStore;
import events.FileListEvent;
import model.FileItem;
import files.FileExtensions;
import callback.ResultCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

public class XmlScanResultConsumer implements ResultCallback {

    public final XmlFragment fragment;

    public XmlScanResultConsumer(XmlFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResult(Object obj) {

        XmlFragment frag = this.fragment;
        FileListEvent event = (FileListEvent) obj;

        Objects.requireNonNull(frag);

        ArrayList<File> files = event.files;

        if (files != null && files.size() != 0) {

            new ArrayList();

            ArrayList<File> paths = event.files == null ? new ArrayList() : event.files;
            ArrayList<String> favourites = PreferenceStore.getFavourites(frag.getActivity());
            if (favourites == null) favourites = new ArrayList<>();

            // The refresh, empty-view toggle and sort sit inside the loop, so they run once per
            // file. An event with 2 files, only one of them matching, adds one item but refreshes
            // and sorts twice.
            for (int i = 0; i < paths.size(); i++) {

                File file = paths.get(i);

                if (file.isFile() && file.getPath() != null
                        && frag.hasExtension(frag.xmlExtensions, file.getPath())) {

                    FileItem item = new FileItem();
                    item.name = file.getName();
                    item.path = file.getPath();
                    item.size = file.length();
                    item.dateModified = file.lastModified();
                    // Favourite state comes from the saved path list, so a file already in
                    // favourites shows as one when it is added.
                    item.favourite = favourites.contains(file.getPath());
                    item.mimeType = FileExtensions.getFileType(file.getPath());
                    item.selected = false;
                    item.selectionMode = false;

                    frag.fileList.add(0, item);
                }

                if (frag.adapter != null) {
                    frag.adapter.notifyDataSetChanged();
                } else {
                    frag.initList();
                }

                if (frag.fileList == null || frag.fileList.size() == 0) {

                    frag.recyclerView.setVisibility(View.GONE);
                    frag.llEmpty.setVisibility(View.VISIBLE);

                } else {

                    frag.recyclerView.setVisibility(View.VISIBLE);
                    frag.llEmpty.setVisibility(View.GONE);
                }

                // The sort mode is read from PreferenceStore on each pass, so items placed at the
                // front end up in the saved order.
                int sortMode = PreferenceStore.getSortMode(frag.getActivity());
                frag.sortBy(sortMode);
            }

            ArrayList<String> removed = event.paths;

            if (removed != null && removed.size() != 0) {

                new ArrayList();

                ArrayList<String> removePaths =
                        event.paths == null ? new ArrayList<String>() : event.paths;

                frag.removeItems(removePaths);
            }
        }
    }
}
