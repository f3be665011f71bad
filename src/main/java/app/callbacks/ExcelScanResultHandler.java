/*
 * Merges a FileListEvent into an ExcelFragment's list. Each regular file whose path has one of the
 * fragment's excel extensions becomes a FileItem and is inserted at the front of fragment.items. A
 * FileItem is marked favourite when its path is among the stored favourites. The adapter is then
 * refreshed, or initList is called if there is no adapter; the list and empty views are toggled;
 * and the items are re-sorted by the stored sort mode. Last, the event's paths list is passed to
 * removeItems.
 */
package app.callbacks;

import androidx.recyclerview.widget.RecyclerView;

import com.mirorel.myfileassistant.Ui.fragment.ExcelFragment;

import java.io.File;
import java.util.ArrayList;

import callback.ResultCallback;
import app.core.PreferenceStore;
import events.FileListEvent;
import model.FileItem;
import files.FileExtensions;

public class ExcelScanResultHandler implements ResultCallback {
    public final ExcelFragment fragment;

    public ExcelScanResultHandler(ExcelFragment fragment) {
        this.fragment = fragment;
    }

    @Override public final void onResult(Object obj) {
        ExcelFragment fragment = this.fragment;
        FileListEvent fileListEvent = (FileListEvent) obj;
        ArrayList<File> files = fileListEvent.files;
        // An event whose files list is null or empty is dropped whole, so its paths list is not
        // processed either.
        if (files != null && files.size() != 0) {
            new ArrayList<>();
            ArrayList<File> fileList = fileListEvent.files;
            if (fileList == null) {
                fileList = new ArrayList<>();
            }
            // Favourites are read once per event and matched against each file by exact path
            // string.
            ArrayList<String> favouritePaths = PreferenceStore.getFavourites(fragment.getActivity());
            if (favouritePaths == null) {
                favouritePaths = new ArrayList<>();
            }
            for (int i = 0; i < fileList.size(); i++) {
                File file = fileList.get(i);
                if (file.isFile() && file.getPath() != null && fragment.hasExtension(fragment.excelExtensions, file.getPath())) {
                    FileItem item = new FileItem();
                    item.name = file.getName();
                    item.path = file.getPath();
                    item.size = file.length();
                    item.dateModified = file.lastModified();
                    if (favouritePaths.contains(file.getPath())) {
                        item.favourite = true;
                    } else {
                        item.favourite = false;
                    }
                    item.mimeType = FileExtensions.getFileType(file.getPath());
                    item.selected = false;
                    item.selectionMode = false;
                    // Index 0 puts each new item ahead of the existing ones; the later sortBy call
                    // sets the final order.
                    fragment.items.add(0, item);
                }
                // the list is refreshed after each scanned file
                RecyclerView.Adapter adapter = fragment.adapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                } else {
                    fragment.initList();
                }
                ArrayList<FileItem> items = fragment.items;
                if (items == null || items.size() == 0) {
                    // With no items, the RecyclerView is set to GONE (8) and the empty layout to
                    // VISIBLE (0); the else branch reverses this.
                    fragment.recyclerView.setVisibility(8);
                    fragment.llEmpty.setVisibility(0);
                } else {
                    fragment.recyclerView.setVisibility(0);
                    fragment.llEmpty.setVisibility(8);
                }
                // The sort also runs inside the loop, once for every file, including files the
                // extension test rejected.
                fragment.sortBy(PreferenceStore.getSortMode(fragment.getActivity()));
            }
            ArrayList<String> paths = fileListEvent.paths;
            if (paths != null && paths.size() != 0) {
                new ArrayList<>();
                ArrayList<String> pathList = fileListEvent.paths;
                fragment.removeItems(pathList == null ? new ArrayList<>() : pathList);
            }
        }
    }
}
