/*
 * Merges a FileListEvent into SearchFragment's results. Each new visible file with a recognised
 * type becomes a FileItem2 and is put at the front of allResults. Only those whose name contains
 * the current search text are also put at the front of results. The adapter is then refreshed or
 * created, and the list or empty view is shown. If the event carries paths, they are passed to the
 * fragment's removeFiles.
 */
package app.callbacks;

import androidx.recyclerview.widget.RecyclerView;

import com.mirorel.myfileassistant.Ui.fragment.SearchFragment;

import events.FileListEvent;
import files.FileExtensions;
import app.model.FileItem2;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

public class SearchResultConsumer2 implements callback.ResultCallback {
    public final SearchFragment searchFragment;

    public SearchResultConsumer2(SearchFragment searchFragment) {
        this.searchFragment = searchFragment;
    }

    @Override
    public final void onResult(Object obj) {
        SearchFragment searchFragment = this.searchFragment;
        FileListEvent fileListEvent = (FileListEvent) obj;
        Objects.requireNonNull(searchFragment);
        // Collects just this event's new items, so the search filter below runs over them rather
        // than over all earlier results.
        ArrayList arrayList = new ArrayList();
        ArrayList<File> arrayList2 = fileListEvent.files;
        // The whole addition step, including the visibility update, is skipped when the event has
        // no files.
        if (arrayList2 != null && arrayList2.size() != 0) {
            ArrayList arrayList3 = new ArrayList();
            ArrayList<File> arrayList4 = fileListEvent.files;
            if (arrayList4 == null) {
                arrayList4 = new ArrayList<>();
            }
            for (int i = 0; i < arrayList4.size(); i++) {
                File file = arrayList4.get(i);
                // Names starting with "." are skipped, so hidden files never enter either list.
                if (!file.getName().startsWith(".")) {
                    if (file.isFile()) {
                        String fileType = FileExtensions.getFileType(file.getPath());
                        // Only regular files whose path gives a non-null type from
                        // FileExtensions.getFileType are added. Unknown types are dropped.
                        if (fileType != null) {
                            FileItem2 fileItem2 = new FileItem2();
                            fileItem2.name = file.getName();
                            fileItem2.file = file;
                            fileItem2.path = file.getAbsolutePath();
                            if (file.isDirectory()) {
                                fileItem2.isDirectory = true;
                            } else {
                                fileItem2.isDirectory = false;
                            }
                            fileItem2.isSelected = false;
                            fileItem2.selectable = false;
                            fileItem2.mimeType = fileType;
                            // Inserting at index 0 places this event's items ahead of older ones,
                            // in reverse of their order in the event.
                            searchFragment.allResults.add(0, fileItem2);
                            arrayList.add(fileItem2);
                        }
                    } else {
                        file.isDirectory();
                    }
                }
            }
            if (arrayList.size() != 0) {
                for (int i2 = 0; i2 < arrayList.size(); i2++) {
                    // A case-insensitive substring match against the current search box text. For
                    // example, "Report.PDF" matches "rep". An empty search text matches every
                    // item.
                    if (((FileItem2) arrayList.get(i2)).name.toLowerCase().contains(searchFragment.edtSearch.getText().toString().toLowerCase())) {
                        searchFragment.results.add(0, (FileItem2) arrayList.get(i2));
                    }
                }
            }
            RecyclerView.Adapter adapter = searchFragment.adapter;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            } else {
                searchFragment.initAdapter();
            }
            ArrayList<FileItem2> arrayList5 = searchFragment.results;
            // 8 is View.GONE and 0 is View.VISIBLE. The empty view replaces the list when results
            // is null or empty.
            if (arrayList5 == null || arrayList5.size() == 0) {
                searchFragment.recyclerView.setVisibility(8);
                searchFragment.llEmpty.setVisibility(0);
            } else {
                searchFragment.recyclerView.setVisibility(0);
                searchFragment.llEmpty.setVisibility(8);
            }
        }
        ArrayList<String> arrayList6 = fileListEvent.paths;
        // Removals are handled independently of additions, so one event can both add files and
        // pass paths to removeFiles.
        if (arrayList6 != null && arrayList6.size() != 0) {
            ArrayList arrayList7 = new ArrayList();
            ArrayList<String> arrayList8 = fileListEvent.paths;
            if (arrayList8 == null) {
                arrayList8 = new ArrayList<>();
            }
            searchFragment.removeFiles(arrayList8);
        }
    }
}
