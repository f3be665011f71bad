/*
 * Queries the MediaStore files table and appends one FileItem to the fragment's fileList for each
 * row whose path the fragment's document extension list accepts, then posts AllDocumentSortTask to
 * the UI thread. Rows come back ordered by a sort clause built around DATE_MODIFIED. Each item is
 * marked as a favourite by matching its path against the stored favourites. fileList is only
 * appended to here, never cleared, so the caller decides whether earlier entries stay.
 */
package app.callbacks;

import android.database.Cursor;
import android.provider.MediaStore;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.Ui.fragment.AllDocumentFragment;

import app.core.PreferenceStore;
import model.FileItem;

import java.util.ArrayList;

/**
 * callback class runnable for loading all files
 */
public class LoadFilesRunnable implements Runnable {

    public final AllDocumentFragment fragment;

    public LoadFilesRunnable(AllDocumentFragment fragment) {
        this.fragment = fragment;
    }

    // Load all Document files
    @Override
    public final void run() {
        // A detached fragment has no activity, and both the preference lookup and the query need
        // one, so the run stops without posting the sort task.
        if (fragment.getActivity() == null) {
            return;
        }
        // List of all Favourite
        ArrayList<String> favoritePaths = PreferenceStore.getFavourites(fragment.getActivity());

        // An empty list lets the contains check below run when no favourites are stored.
        if (favoritePaths == null) {
            favoritePaths = new ArrayList<>();
        }

        // The sort clause is DATE_MODIFIED with the tag_lower string before it and the tag_desc
        // string after it.
        String sortOrder = fragment.getString(R.string.tag_lower) + MediaStore.Files.FileColumns.DATE_MODIFIED + fragment.getString(R.string.tag_desc);

        String[] projection = {MediaStore.Files.FileColumns.DATA,
                MediaStore.Files.FileColumns.TITLE,
                MediaStore.Files.FileColumns.DATE_MODIFIED,
                MediaStore.Files.FileColumns.SIZE,
                MediaStore.Files.FileColumns.MIME_TYPE};

        // Find all Document files present in memory.
        Cursor cursor = fragment.getContext().getContentResolver().query(MediaStore.Files.getContentUri(fragment.getString(R.string.tag_external)), projection, null, null, sortOrder);

        // moveToFirst is false for an empty result, so the loop is skipped, but the cursor is
        // still closed and the sort task still posted.
        if (cursor != null && cursor.moveToFirst()) {
            do {
                long size = cursor.getLong(cursor.getColumnIndex(MediaStore.Files.FileColumns.SIZE));
                String path = cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA));

                // Rows with size 0 or no path are skipped before the extension check.
                if (size != 0 && path != null && fragment.hasExtension(fragment.documentExtensions, path)) {
                    String name = cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.TITLE));
                    String mimeType = cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.MIME_TYPE));
                    long dateModified = cursor.getLong(cursor.getColumnIndex(MediaStore.Files.FileColumns.DATE_MODIFIED));

                    FileItem item = new FileItem();
                    item.name = name;
                    item.path = path;
                    item.size = size;
                    item.dateModified = dateModified;

                    // A row counts as a favourite only when its path exactly matches a stored
                    // path, case included.
                    if (favoritePaths.contains(path)) {
                        item.favourite = true;
                    } else {
                        item.favourite = false;
                    }

                    item.mimeType = mimeType;

                    item.selectionMode = false;
                    item.selected = false;

                    fragment.fileList.add(item);
                }
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }

        // The activity is checked again because the fragment can detach while the query runs.
        if (fragment.getActivity() != null)
            fragment.getActivity().runOnUiThread(new AllDocumentSortTask(fragment));

    }
}
