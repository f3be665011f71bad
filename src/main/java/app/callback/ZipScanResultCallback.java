/*
 * Applies a FileListEvent to ZipActivity's zip list. Added files with a non-zero length and the
 * zip MIME type from resources become FileItem2 entries at the front of zipList. The list is then
 * sorted by the saved sort mode. Removed paths are matched ignoring case, and the first matching
 * entry for each path is dropped. After either part, the adapter is refreshed or created, and the
 * RecyclerView or the empty layout is shown depending on whether zipList has entries.
 */
package app.callback;

import androidx.recyclerview.widget.RecyclerView;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.Ui.activity.ZipActivity;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import app.core.PreferenceStore;
import events.FileListEvent;
import app.model.FileItem2;
import files.FileExtensions;
import callback.ResultCallback;

public class ZipScanResultCallback implements ResultCallback {

    public final ZipActivity activity;

    public ZipScanResultCallback(ZipActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object result) {
        ZipActivity activity = this.activity;
        FileListEvent event = (FileListEvent) result;
        // The files part runs only for a non-null, non-empty list, and only then is
        // showProgress(false) called.
        if (event.files != null && event.files.size() != 0) {
            activity.showProgress(false);
            new ArrayList();
            ArrayList<File> files = event.files;
            if (files == null) {
                files = new ArrayList<>();
            }
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(activity.getString(R.string.key_date_formate6));
            for (int i = 0; i < files.size(); i++) {
                File file = files.get(i);
                // Zero-length files are skipped before any MIME lookup.
                if (file.length() != 0) {
                    String extension = FileExtensions.getMimeType(file.getPath());
                    String extension2 = FileExtensions.getMimeType(file.getPath());
                    // Only files whose MIME type equals the zip type string, ignoring case, are
                    // added; a null type skips the file.
                    if (extension2 == null || !extension2.equalsIgnoreCase(activity.getString(R.string.type_formate_app_zip))) {
                    } else {
                        FileItem2 fileItem2 = new FileItem2();
                        fileItem2.name = file.getName();
                        fileItem2.file = file;
                        fileItem2.path = file.getAbsolutePath();
                        fileItem2.size = file.length();
                        try {
                            // Formatting the modification time and parsing it back with the same
                            // pattern drops any precision that pattern lacks. On a ParseException
                            // the date field is left unassigned here.
                            fileItem2.date = simpleDateFormat.parse(simpleDateFormat.format(Long.valueOf(file.lastModified())));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        if (file.isDirectory()) {
                            fileItem2.isDirectory = true;
                        } else {
                            fileItem2.isDirectory = false;
                        }
                        fileItem2.selectable = false;
                        fileItem2.isFavourite = false;
                        fileItem2.mimeType = extension;
                        // Inserting at index 0 puts each new entry first; the sort below then sets
                        // the final order.
                        activity.zipList.add(0, fileItem2);
                    }
                }
            }
            ArrayList<FileItem2> arrayList = activity.zipList;
            if (arrayList != null && arrayList.size() != 0) {
                // Sort modes: 2 is name reversed, 3 is size, 4 is size reversed, 5 is
                // sortByDate(true) and 6 is sortByDate(false). Mode 1 and any other value sort by
                // name.
                int sortType = PreferenceStore.getSortMode(activity);
                if (sortType != 1) {
                    if (sortType == 2) {
                        activity.sortByNameReverse();
                    } else if (sortType == 3) {
                        activity.sortBySize();
                    } else if (sortType == 4) {
                        activity.sortBySizeReverse();
                    } else if (sortType == 5) {
                        activity.sortByDate(true);
                    } else if (sortType == 6) {
                        activity.sortByDate(false);
                    } else {
                        activity.sortByName();
                    }
                } else {
                    activity.sortByName();
                }
            }
            // An existing adapter is notified; otherwise setAdapter is called.
            RecyclerView.Adapter adapter = activity.adapter;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            } else {
                activity.setAdapter();
            }
            ArrayList<FileItem2> arrayList2 = activity.zipList;
            if (arrayList2 == null || arrayList2.size() == 0) {
                activity.recyclerView.setVisibility(8);
                activity.llEmpty.setVisibility(0);
            } else {
                activity.recyclerView.setVisibility(0);
                activity.llEmpty.setVisibility(8);
            }
        }
        ArrayList<String> arrayList3 = event.paths;
        // The removal part runs for a non-empty path list. It returns early when zipList is null
        // or empty, leaving the views as they were.
        if (arrayList3 != null && arrayList3.size() != 0) {
            ArrayList<String> arrayList4 = new ArrayList<>();
            ArrayList<String> strings = event.paths;
            if (strings == null) {
                strings = new ArrayList<>();
            }
            ArrayList<FileItem2> arrayList5 = activity.zipList;
            if (arrayList5 == null || arrayList5.size() == 0) return;
            for (int i2 = 0; i2 < strings.size(); i2++) {
                int i3 = 0;
                while (true) {
                    // Each path removes at most one entry, the first whose path matches ignoring
                    // case. For the path "/a/x.zip" with entries "/A/X.ZIP" then "/a/x.zip", only
                    // "/A/X.ZIP" is removed.
                    if (i3 >= activity.zipList.size()) {
                        break;
                    } else if (activity.zipList.get(i3) != null && activity.zipList.get(i3).path.equalsIgnoreCase(strings.get(i2))) {
                        activity.zipList.remove(i3);
                        break;
                    } else {
                        i3++;
                    }
                }
            }
            RecyclerView.Adapter adapter2 = activity.adapter;
            if (adapter2 != null) {
                adapter2.notifyDataSetChanged();
            } else {
                activity.setAdapter();
            }
            ArrayList<FileItem2> arrayList6 = activity.zipList;
            // A list emptied by the removals swaps the RecyclerView for the empty layout.
            if (arrayList6 == null || arrayList6.size() == 0) {
                activity.recyclerView.setVisibility(8);
                activity.llEmpty.setVisibility(0);
                return;
            }
            activity.recyclerView.setVisibility(0);
            activity.llEmpty.setVisibility(8);
        }
    }
}
