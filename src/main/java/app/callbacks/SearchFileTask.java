/*
 * Background task that reads the external MediaStore files table, newest modification first. Each
 * existing regular file outside the root's Android folder becomes a FileItem2, marked favourite
 * when its path is among the saved favourites. Each item is handed to the UI thread, which adds it
 * to the fragment's result lists and refreshes the view. After the cursor has been read,
 * SearchUpdateTask is posted to the UI thread if the fragment is still attached.
 */
package app.callbacks;

import android.database.Cursor;
import android.provider.MediaStore;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.Ui.fragment.SearchFragment;

import app.core.PreferenceStore;
import files.FileExtensions;
import app.model.FileItem2;
import storage.PathBuilder;
import app.strings.PathJoiner;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Objects;

public class SearchFileTask implements Runnable {
    public final SearchFragment fragment;

    public SearchFileTask(SearchFragment searchFragment) {
        this.fragment = searchFragment;
    }

    @Override
    public final void run() {
        boolean z;
        SearchFragment searchFragment = this.fragment;
        Objects.requireNonNull(searchFragment);
        // Only the path and modification-time columns are requested; the time column serves only
        // for ordering.
        String[] strArr = {"_data", "date_modified"};
        // Date six days back (DAY_OF_YEAR); the result is not used
        Calendar instance = Calendar.getInstance();
        instance.set(6, instance.get(6) - 6);
        instance.getTime();
        android.app.Activity activity = searchFragment.getActivity();
        // A detached fragment has no content resolver to query, so nothing is searched and no
        // update is posted.
        if (activity == null) {
            return;
        }
        // The sort order is tag_lower, the column name and tag_desc joined with no separator, so
        // those strings must carry any spacing the query needs.
        Cursor cursor = activity.getContentResolver()
                .query(MediaStore.Files.getContentUri(searchFragment.getString(R.string.tag_external)), strArr, null, null,
                        searchFragment.getString(R.string.tag_lower) + "date_modified" + searchFragment.getString(R.string.tag_desc));

        // Files inside the Android folder are skipped
        StringBuilder sb = new StringBuilder();
        PathBuilder.appendRoot(sb);
        String path = PathJoiner.join(sb, File.separator, "Android");

        if (cursor != null) {
            new ArrayList<>();
            ArrayList<String> arrayList2 = PreferenceStore.getFavourites(searchFragment.getActivity());
            // A null favourites list is replaced with an empty one, so the contains() call below
            // needs no null check.
            ArrayList<String> keySet = arrayList2 == null ? new ArrayList<>() : arrayList2;
            // An empty cursor, or a failed move to the first row, closes the cursor and skips the
            // loop.
            if (cursor.getCount() <= 0 || !cursor.moveToFirst()) {
                cursor.close();
            } else {
                do {
                    String string = cursor.getString(cursor.getColumnIndex("_data"));
                    // A path is skipped when either lowercased string contains the other. This
                    // excludes the Android folder, anything beneath it such as .../Android/data/x,
                    // and any path it contains, such as the root itself.
                    if (string != null && !path.toLowerCase().contains(string.toLowerCase()) && !string.toLowerCase().contains(path.toLowerCase())) {
                        File file = new File(string);
                        // Directories and missing entries fail isFile, so only existing regular
                        // files produce an item.
                        if (file.isFile()) {
                            String extension = FileExtensions.getExtension(file.getPath());
                            FileItem2 fileItem2 = new FileItem2();
                            fileItem2.name = file.getName();
                            fileItem2.file = file;
                            fileItem2.path = file.getAbsolutePath();
                            // The favourites check is an exact, case-sensitive match on the file
                            // path.
                            if (keySet.contains(file.getPath())) {
                                z = true;
                            } else {
                                z = false;
                            }
                            fileItem2.isFavourite = z;
                            if (file.isDirectory()) {
                                z = true;
                            } else {
                                z = false;
                            }
                            fileItem2.isDirectory = z;
                            fileItem2.isSelected = false;
                            fileItem2.selectable = false;
                            fileItem2.mimeType = extension;
                            if (searchFragment.getActivity() != null) {
                                // The lists, which the adapter reads, grow and the UI is refreshed
                                // once per added file, on the UI thread, only while the fragment
                                // is attached.
                                searchFragment.getActivity().runOnUiThread(() -> {
                                    searchFragment.allResults.add(fileItem2);
                                    // With an empty search box every file also goes into the filtered
                                    // list; otherwise only allResults grows.
                                    if (searchFragment.edtSearch.getText().toString().length() == 0) {
                                        searchFragment.results.add(fileItem2);
                                    }
                                    // Runs synchronously on the UI thread right after each add, so
                                    // the view is refreshed once per file.
                                    new SearchResultRunnable(searchFragment).run();
                                });
                            }
                        }
                    }
                } while (cursor.moveToNext());
                // Closed only after the last row has been read.
                cursor.close();
            }
        }
        // Posted after all the per-file runnables, so on the UI thread it runs after them in queue
        // order.
        if (searchFragment.getActivity() != null) {
            searchFragment.getActivity().runOnUiThread(new SearchUpdateTask(searchFragment));
        }
    }
}
