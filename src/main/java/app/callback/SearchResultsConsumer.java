/*
 * Applies a FileListEvent from the bus to SearchActivity. New non-hidden files with a known type
 * go to the front of allFiles, and those whose name contains the current search text also to the
 * front of searchList; the list view is then refreshed and the empty state toggled. Paths in the
 * event are handed to removeFromItems. Both halves run independently, so one event can add and
 * remove.
 */
package app.callback;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mirorel.myfileassistant.Ui.activity.SearchActivity;

import events.FileListEvent;

import app.model.FileItem2;

import files.FileExtensions;

import callback.ResultCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

/**
 * Bus consumer that receives posted files and paths and updates the
 * SearchActivity's file lists.
 * Extracted from SearchActivity.
 */
public class SearchResultsConsumer implements ResultCallback<FileListEvent> {

    public final SearchActivity activity;

    public SearchResultsConsumer(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(FileListEvent event) {
        SearchActivity searchActivity = activity;
        // Throws NullPointerException when built with no activity, before any list is touched.
        Objects.requireNonNull(searchActivity);
        ArrayList addedItems = new ArrayList();
        // ── Add new files to allFiles, and to searchList when they match the search text ──
        if (event.files != null && event.files.size() != 0) {
            new ArrayList();
            ArrayList<File> fileList = event.files != null
                    ? event.files : new ArrayList<>();
            for (int index = 0; index < fileList.size(); ++index) {
                File file = fileList.get(index);
                // Names starting with a dot are skipped, and only regular files with a non-null
                // MIME type become items; folders add nothing.
                if (!file.getName().startsWith(".")) {
                    if (file.isFile()) {
                        String mimeType = FileExtensions.getMimeType(file.getPath());
                        if (mimeType != null) {
                            FileItem2 fileItem = new FileItem2();
                            fileItem.name = file.getName();
                            fileItem.file = file;
                            fileItem.path = file.getAbsolutePath();
                            if (file.isDirectory()) {
                                fileItem.isDirectory = true;
                            } else {
                                fileItem.isDirectory = false;
                            }
                            fileItem.isSelected = false;
                            fileItem.selectable = false;
                            fileItem.mimeType = mimeType;
                            // Inserting at index 0 in event order reverses the batch: files a then
                            // b leave allFiles starting with b, a.
                            searchActivity.allFiles.add(0, fileItem);
                            addedItems.add(fileItem);
                        }
                    } else {
                        file.isDirectory();
                    }
                }
            }
            if (addedItems.size() != 0) {
                for (int index = 0; index < addedItems.size(); index++) {
                    // The match is a case-insensitive substring test against the search box, so
                    // "Report.PDF" matches "pdf" and an empty box matches every name; searchList
                    // also receives the items in reverse event order.
                    if (((FileItem2) addedItems.get(index)).name
                            .toLowerCase()
                            .contains(searchActivity.edtSearch.getText().toString().toLowerCase())) {
                        searchActivity.searchList.add(0, (FileItem2) addedItems.get(index));
                    }
                }
            }
            RecyclerView.Adapter adapter = searchActivity.adapter;
            // With no adapter yet, the activity builds one through reloadAdapter instead of being
            // notified.
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            } else {
                searchActivity.reloadAdapter();
            }
            // The empty view is shown exactly when searchList is null or empty, and the list view
            // otherwise.
            if (searchActivity.searchList == null || searchActivity.searchList.size() == 0) {
                searchActivity.recyclerView.setVisibility(View.GONE);
                searchActivity.llEmpty.setVisibility(View.VISIBLE);
            } else {
                searchActivity.recyclerView.setVisibility(View.VISIBLE);
                searchActivity.llEmpty.setVisibility(View.GONE);
            }
        }
        // Removal runs even when the event carried no files to add.
        if (event.paths != null && event.paths.size() != 0) {
            new ArrayList();
            searchActivity.removeFromItems(event.paths != null
                    ? event.paths : new ArrayList<>());
        }
    }
}
