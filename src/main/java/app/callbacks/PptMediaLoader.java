/*
 * Background task that fills PptFragment's fileList from the MediaStore files table, queried with
 * a sort order built around date_modified. Each row with a nonzero size, a path and an extension
 * in the fragment's pptExtensions becomes a FileItem, marked favourite when its path is in the
 * stored favourites list. New items start unselected and outside selection mode. When the scan
 * ends, PptSortRunnable is posted to the UI thread if the fragment still has an activity.
 */
package app.callbacks;

import android.database.Cursor;
import android.provider.MediaStore;

import app.core.PreferenceStore;

import model.FileItem;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.Ui.fragment.PptFragment;

import java.util.ArrayList;

public class PptMediaLoader implements Runnable {
    public final PptFragment fragment;

    public PptMediaLoader(PptFragment pptFragment) {
        this.fragment = pptFragment;
    }

    @Override
    public final void run() {
        
        PptFragment pptFragment = this.fragment;
        // A detached fragment has no activity, and getString or getContext would fail, so the task
        // stops here.
        if (pptFragment.getActivity() == null) {
            return;
        }
        // Favourites are read once before the loop; a null result becomes an empty list so every
        // row is simply not a favourite.
        ArrayList<String> favourites = PreferenceStore.getFavourites(pptFragment.getActivity());

        if (favourites == null) {
            favourites = new ArrayList<>();
        }
        
        String str = pptFragment.getString(R.string.tag_lower) + "date_modified" + pptFragment.getString(R.string.tag_desc);
        
        // Asks for path, title, modification time, size and MIME type with no selection, so all
        // filtering happens in the loop below.
        Cursor cursor = pptFragment.getContext().getContentResolver().query(MediaStore.Files.getContentUri(pptFragment.getString(R.string.tag_external)), new String[]{"_data", "title", "date_modified", "_size", "mime_type"}, null, null, str);
        
        // A null or empty cursor adds nothing, and the UI step below still runs.
        if (cursor != null && cursor.moveToFirst()) {
            do {
                long size = cursor.getLong(cursor.getColumnIndex("_size"));
                String path = cursor.getString(cursor.getColumnIndex("_data"));

                // Zero-size rows and rows without a path are dropped before the extension check,
                // which needs a non-null path.
                if (size != 0 && path != null && this.fragment.hasExtension(this.fragment.pptExtensions, path))
                {                    
                    String title = cursor.getString(cursor.getColumnIndex("title"));
                    String mimeType = cursor.getString(cursor.getColumnIndex("mime_type"));
                    long dateModified = cursor.getLong(cursor.getColumnIndex("date_modified"));
                    FileItem fileItem = new FileItem();

                    fileItem.name = (title);
                    fileItem.path = (path);
                    fileItem.size = (size);
                    fileItem.dateModified = (dateModified);

                    // Favourite status is an exact, case-sensitive match of the full path against
                    // the stored list.
                    if (favourites.contains(path)) {
                        fileItem.favourite = true;
                    } else {
                        fileItem.favourite = false;
                    }

                    fileItem.mimeType = mimeType;
                    fileItem.selected = false;
                    fileItem.selectionMode = false;

                    // Items are appended to the fragment's existing list; nothing here clears it
                    // first.
                    this.fragment.fileList.add(fileItem);
                }
            } while (cursor.moveToNext());

            cursor.close();
        }
        // The fragment can detach while the query runs, so the activity is checked again before
        // posting the UI step.
        if (pptFragment.getActivity() != null) {
            pptFragment.getActivity().runOnUiThread(new PptSortRunnable(pptFragment));
        }
    }
}
