/*
 * Loader that queries the media store for files, turns each accepted row into a FileItem, appends
 * it to the fragment's items, and finally posts PdfSortTask to the UI thread. A row is kept only
 * when its size is non-zero, its path is present, and isSupportedFile accepts the path against the
 * fragment's extensions. Favourite status comes from the stored favourites list, matched by exact
 * path.
 */
package app.callbacks;

import android.database.Cursor;
import android.provider.MediaStore;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.Ui.fragment.PdfFragment;

import java.util.ArrayList;

import app.core.PreferenceStore;
import model.FileItem;

public class PdfLoadRunnable implements Runnable {
    public final PdfFragment fragment;

    public PdfLoadRunnable(PdfFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        FileItem fileItem;
        PdfFragment fragment = this.fragment;
        // With no activity there is nothing to read preferences from or post back to, so loading
        // stops at once.
        if (fragment.getActivity() == null) {
            return;
        }

        ArrayList<String> favorites = PreferenceStore.getFavourites(fragment.getActivity());
        // A missing favourites list is treated as empty, so no item is marked favourite.
        if (favorites == null) {
            favorites = new ArrayList<>();
        }
        // The sort order passed to the query is built from two string resources placed around the
        // date_modified column name.
        String str = fragment.getString(R.string.tag_lower) + "date_modified" + fragment.getString(R.string.tag_desc);
        Cursor query = fragment.getContext().getContentResolver().query(MediaStore.Files.getContentUri(fragment.getString(R.string.tag_external)), new String[]{"_data", "title", "date_modified", "_size", "mime_type"}, null, null, str);
        if (query != null && query.moveToFirst()) {
            do {
                long size = query.getLong(query.getColumnIndex("_size"));
                String path = query.getString(query.getColumnIndex("_data"));
                // Zero-size rows and rows without a path are skipped before the extension check
                // runs.
                if (size != 0 && path != null && fragment.isSupportedFile(fragment.extensions, path)) {
                    String title = query.getString(query.getColumnIndex("title"));
                    String mimeType = query.getString(query.getColumnIndex("mime_type"));
                    long dateModified = query.getLong(query.getColumnIndex("date_modified"));

                    fileItem = new FileItem();
                    fileItem.name = title;
                    fileItem.path = path;
                    fileItem.size = size;
                    fileItem.dateModified = dateModified;
                    if (favorites.contains(path)) {
                        fileItem.favourite = true;
                    } else {
                        fileItem.favourite = false;
                    }
                    fileItem.mimeType = mimeType;
                    // Every new item starts unselected and outside selection mode.
                    fileItem.selected = false;
                    fileItem.selectionMode = false;
                    // Items are appended to what the list already holds; nothing is cleared first.
                    fragment.items.add(fileItem);
                }
            } while (query.moveToNext());
            query.close();
        }
        // The activity is checked again because the fragment may have lost it while the query ran.
        if (fragment.getActivity() != null) {
            // The sort task is posted even when no row matched.
            fragment.getActivity().runOnUiThread(new PdfSortTask(fragment));
        }
    }
}
