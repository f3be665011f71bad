/*
 * Builds the WordFragment's file list from the media store. It queries all file rows in an order
 * built around the modification date. It keeps rows with a nonzero size, a path, and an extension
 * accepted by the fragment's hasExtension check against wordExtensions. Each kept row becomes an
 * unselected FileItem, marked as a favourite when its path is among the stored favourites, and is
 * appended to the fragment's items. WordSortTask is then posted to the UI thread.
 */
package app.callbacks;

import android.database.Cursor;
import android.provider.MediaStore;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.Ui.fragment.WordFragment;

import java.util.ArrayList;

import app.core.PreferenceStore;
import model.FileItem;

/**
 * Loads Word files from the media store into the fragment's list, marking favourites,
 * then posts {@link WordSortTask} on the UI thread.
 *
 * @see Runnable
 */
public class WordMediaLoaderRunnable implements Runnable {

    public final WordFragment fragment;
    public WordMediaLoaderRunnable(WordFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void run() {
        WordFragment fragment = this.fragment;
        // A detached fragment has no activity or resources to query with, so the load stops before
        // any work.
        if (fragment.getActivity() == null) {
            return;
        }
        ArrayList<String> favourites = PreferenceStore.getFavourites(fragment.getActivity());
        // A missing favourites list becomes an empty one, so the contains check below never meets
        // null.
        if (favourites == null) {
            favourites = new ArrayList<>();
        }
        // The sort clause is assembled from two string resources around the date-modified column,
        // so the query order depends on their text.
        String orderBy = fragment.getString(R.string.tag_lower)
                + MediaStore.Files.FileColumns.DATE_MODIFIED
                + fragment.getString(R.string.tag_desc);
        // No selection is given, so every file row of the volume named by the tag_external
        // resource comes back, and filtering happens in the loop.
        Cursor cursor = fragment.getContext().getContentResolver()
                .query(MediaStore.Files.getContentUri(fragment.getString(R.string.tag_external)),
                        new String[]{
                                MediaStore.Files.FileColumns.DATA,
                                MediaStore.Files.FileColumns.TITLE,
                                MediaStore.Files.FileColumns.DATE_MODIFIED,
                                MediaStore.Files.FileColumns.SIZE,
                                MediaStore.Files.FileColumns.MIME_TYPE
                        }, null, null, orderBy);
        if (cursor != null && cursor.moveToFirst()) {
            do {
                long size = cursor.getLong(cursor.getColumnIndex(MediaStore.Files.FileColumns.SIZE));
                String filePath = cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA));
                // Zero-size rows and rows without a path are dropped before the extension check.
                if (size != 0 && filePath != null && fragment.hasExtension(
                        fragment.wordExtensions, filePath)
                ) {
                    String name = cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.TITLE));
                    String mimeType = cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.MIME_TYPE));
                    long lastModified = cursor.getLong(cursor.getColumnIndex(MediaStore.Files.FileColumns.DATE_MODIFIED));
                    FileItem fileItem = new FileItem();
                    fileItem.name = name;
                    fileItem.path = filePath;
                    fileItem.size = size;
                    fileItem.dateModified = lastModified;
                    // Favourite status needs an exact path match with a stored entry.
                    if (favourites.contains(filePath)) {
                        fileItem.favourite = true;
                    } else {
                        fileItem.favourite = false;
                    }
                    fileItem.mimeType = mimeType;
                    fileItem.selected = false;
                    fileItem.selectionMode = false;
                    // Rows are appended and the list is never cleared here, so items already
                    // present stay in front of the new ones.
                    fragment.items.add(fileItem);
                }
            } while (cursor.moveToNext());
            cursor.close();
        }
        // The activity is checked again because the fragment can detach while the query runs; if
        // it has, the sort task is not posted.
        if (fragment.getActivity() != null) {
            fragment.getActivity().runOnUiThread(new WordSortTask(fragment));
        }
    }
}
