/*
 * Loads text documents from MediaStore into TextFragment. It queries files with a sort order built
 * around date_modified and keeps rows that have a size, a path and a name ending in one of the
 * fragment's text extensions. Each kept row becomes a FileItem appended to fragment.items, flagged
 * as favourite if its path is in the stored favourites. Once the query is read, a TextSortTask is
 * posted to the UI thread.
 */
package app.callbacks;

import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import app.core.PreferenceStore;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.Ui.fragment.TextFragment;

import model.FileItem;

import java.util.ArrayList;

public class TextMediaLoader implements Runnable {
    public final TextFragment fragment;

    public TextMediaLoader(TextFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        TextFragment fragment = this.fragment;
        // Returns without querying when the fragment has no activity.
        if (fragment.getActivity() == null) {
            return;
        }
        // The stored favourite paths are read once and checked for each row. A null result is
        // treated as an empty list.
        ArrayList<String> favourites = PreferenceStore.getFavourites(fragment.getActivity());
        if (favourites == null) {
            favourites = new ArrayList<>();
        }
        // The sort order string places two resource strings around the date_modified column name.
        String str2 = fragment.getString(R.string.tag_lower) + "date_modified" + fragment.getString(R.string.tag_desc);
        Uri contentUri = MediaStore.Files.getContentUri(fragment.getString(R.string.tag_external));
        // Projection: file path, title, date modified, size and MIME type. Each is read by column
        // index in the loop below.
        String[] strArr = {"_data", "title", "date_modified", "_size", "mime_type"};
        Cursor query = fragment.getContext().getContentResolver().query(contentUri, strArr, null, null, str2);
        if (query != null) {
            if (query.moveToFirst()) {
                do {
                    long j = query.getLong(query.getColumnIndex("_size"));
                    String string = query.getString(query.getColumnIndex("_data"));
                    // Rows with a size of 0 or no path are skipped before the extension check.
                    if (!(j == 0 || string == null)) {
                        // Only paths that endsWithAny matches against the fragment's
                        // textExtensions become items.
                        if (fragment.endsWithAny(fragment.textExtensions, string)) {
                            String string2 = query.getString(query.getColumnIndex("title"));
                            String string3 = query.getString(query.getColumnIndex("mime_type"));
                            long j2 = query.getLong(query.getColumnIndex("date_modified"));
                            FileItem fileItem = new FileItem();
                            fileItem.name = string2;
                            fileItem.path = string;
                            fileItem.size = j;
                            fileItem.dateModified = j2;
                            // Favourite status is matched by exact path string against the stored
                            // list.
                            if (favourites.contains(string)) {
                                fileItem.favourite = true;
                            } else {
                                fileItem.favourite = false;
                            }
                            fileItem.mimeType = string3;
                            fileItem.selected = false;
                            fileItem.selectionMode = false;
                            // Items are appended in the query's sort order. TextSortTask runs
                            // afterwards on the UI thread.
                            fragment.items.add(fileItem);
                        }
                    }
                } while (query.moveToNext());
                query.close();
            }
        }
        // The activity is checked again because the fragment may have been detached while the
        // query ran. Without an activity nothing is posted.
        if (fragment.getActivity() != null) {
            fragment.getActivity().runOnUiThread(new TextSortTask(fragment));
        }
    }
}
