/*
 * Builds SearchActivity's file lists from a MediaStore Files query sorted on date_modified. Each
 * row's path becomes a FileItem2 marked against the saved favourites, appended to allFiles, and
 * also to searchList while the search box is empty. A SearchEmptyUpdater is posted per added file,
 * and a SearchResultTask is posted last through runOnUiThread, even when the query returns no
 * cursor.
 */
package app.callback;

import android.database.Cursor;
import android.provider.MediaStore;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.Ui.activity.SearchActivity;

import app.core.PreferenceStore;

import app.model.FileItem2;

import files.FileExtensions;

import storage.PathBuilder;

import app.strings.PathJoiner;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * Loads files from {@link android.provider.MediaStore} ordered by modification date, skips
 * the Android/ folder, fills the SearchActivity lists and posts UI updates.
 * EXTRACTED FROM SearchActivity.
 */
public class SearchFilesRunnable implements Runnable {
    public final SearchActivity activity;

    public SearchFilesRunnable(SearchActivity searchActivity) {
        this.activity = searchActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Cursor query;
        SearchActivity searchActivity = activity;
        // Only the _data column is read in the loop below.
        String[] projection = {"_data", "date_modified"};
        Calendar calendar = Calendar.getInstance();
        calendar.set(6, calendar.get(6) - 6);
        calendar.getTime();
        // The sort clause places the column name between two string resources.
        String sortOrder = searchActivity.getString(R.string.tag_lower) + "date_modified" + searchActivity.getString(R.string.tag_desc);
        query = searchActivity.getContentResolver().query(MediaStore.Files.getContentUri(searchActivity.getString(R.string.tag_external)), projection, null, null, sortOrder);
        StringBuilder builder = new StringBuilder();
        PathBuilder.appendRoot(builder);
        // Path of the storage root's Android folder, built from the root, the separator and
        // "Android", used to exclude rows below.
        String androidPath = PathJoiner.join(builder, File.separator, "Android");
        if (query != null) {
            new ArrayList();
            // Favourites are loaded once for the whole cursor; a null result becomes an empty list
            // so the contains check below never meets null.
            ArrayList<String> favourites = PreferenceStore.getFavourites(searchActivity);
            if (favourites == null) {
                favourites = new ArrayList();
            }
            // An empty cursor, or one that cannot move to its first row, is closed without adding
            // anything.
            if (query.getCount() <= 0 || !query.moveToFirst()) {
                query.close();
            } else {
                do {
                    String filePath = query.getString(query.getColumnIndex("_data"));
                    // Both containment tests are lower-cased: a path containing the Android folder
                    // path, such as one under its data folder, is skipped, and so is any path that
                    // the Android folder path itself contains, such as the storage root.
                    if (filePath != null && !androidPath.toLowerCase().contains(filePath.toLowerCase()) && !filePath.toLowerCase().contains(androidPath.toLowerCase())) {
                        File file = new File(filePath);
                        // Rows whose path is not an existing regular file, including folders and
                        // deleted entries, add nothing.
                        if (file.isFile()) {
                            String mimeType = FileExtensions.getMimeType(file.getPath());
                            FileItem2 fileItem = new FileItem2();
                            fileItem.name = file.getName();
                            fileItem.file = file;
                            fileItem.path = file.getAbsolutePath();
                            if (favourites.contains(file.getPath())) {
                                fileItem.isFavourite = true;
                            } else {
                                fileItem.isFavourite = false;
                            }
                            if (file.isDirectory()) {
                                fileItem.isDirectory = true;
                            } else {
                                fileItem.isDirectory = false;
                            }
                            fileItem.isSelected = false;
                            fileItem.selectable = false;
                            fileItem.mimeType = mimeType;
                            searchActivity.allFiles.add(fileItem);
                            // While the box holds text only allFiles grows here; searchList is not
                            // touched.
                            if (searchActivity.edtSearch.getText().toString().length() == 0) {
                                searchActivity.searchList.add(fileItem);
                            }
                            // One UI update is queued per added file rather than once per batch.
                            searchActivity.runOnUiThread(new SearchEmptyUpdater(searchActivity));
                        }
                    }
                } while (query.moveToNext());
                query.close();
            }
        }
        searchActivity.runOnUiThread(new SearchResultTask(searchActivity));
    }
}
