/*
 * Builds the Excel fragment's file list from the MediaStore files collection. It reads the stored
 * favourite paths, queries every file row with the newest modified first, and keeps rows whose
 * path passes the fragment's Excel extension check. Each kept row becomes a FileItem appended to
 * the fragment's items list. Once the cursor is exhausted it posts an ExcelSortTask for the same
 * fragment to the UI thread, so sorting and display follow loading.
 */
package app.callbacks;

import android.database.Cursor;
import android.provider.MediaStore;

import app.core.PreferenceStore;
import model.FileItem;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.Ui.fragment.ExcelFragment;

import java.util.ArrayList;

public class MediaFileLoader implements Runnable {
    public final ExcelFragment fragment;

    @Override
    public final void run() {
        ExcelFragment fragment = this.fragment;
        // Without an attached activity there is no context for the preferences or the query, so
        // loading stops before the list is touched.
        if (fragment.getActivity() == null) {
            return;
        }
        ArrayList<String> arrayList2 = PreferenceStore.getFavourites(fragment.getActivity());
        if(arrayList2==null){

            // A missing favourites list becomes an empty one, so the contains checks below need no
            // null test.
            arrayList2 = new ArrayList();;
        }
        // The sort clause is assembled from two string resources placed around the DATE_MODIFIED
        // column name.
        String orderBy = fragment.getString(R.string.tag_lower) + MediaStore.Files.FileColumns.DATE_MODIFIED + fragment.getString(R.string.tag_desc);
        Cursor cursor3 = fragment.getContext().getContentResolver().query(MediaStore.Files.getContentUri(fragment.getString(R.string.tag_external)), new String[]{MediaStore.Files.FileColumns.DATA, MediaStore.Files.FileColumns.TITLE, MediaStore.Files.FileColumns.DATE_MODIFIED, MediaStore.Files.FileColumns.SIZE, MediaStore.Files.FileColumns.MIME_TYPE}, null, null, orderBy);
        if (cursor3 != null && cursor3.moveToFirst()) {
            do {
                long j = cursor3.getLong(cursor3.getColumnIndex(MediaStore.Files.FileColumns.SIZE));
                String filePath = cursor3.getString(cursor3.getColumnIndex(MediaStore.Files.FileColumns.DATA));
                // Skip empty entries and rows without a path
                if (j == 0 || filePath == null) {
                    // In a do-while, continue jumps to the moveToNext condition, so skipped rows
                    // still advance the cursor.
                    continue;
                }

                if (fragment.hasExtension(fragment.excelExtensions, filePath)) {
                    String fileName = cursor3.getString(cursor3.getColumnIndex(MediaStore.Files.FileColumns.TITLE));
                    String mimeType = cursor3.getString(cursor3.getColumnIndex(MediaStore.Files.FileColumns.MIME_TYPE));
                    long dateModified = cursor3.getLong(cursor3.getColumnIndex(MediaStore.Files.FileColumns.DATE_MODIFIED));



                    FileItem fileItem = new FileItem();
                    fileItem.name = fileName;
                    fileItem.path = filePath;
                    fileItem.size = j;
                    fileItem.dateModified = dateModified;
                    // Favourite state is matched by the exact path string against the stored list.
                    if (arrayList2.contains(filePath)) {
                        fileItem.favourite = true;
                    } else {
                        fileItem.favourite = false;
                    }

                    fileItem.mimeType = mimeType;
                    fileItem.selected = false;
                    fileItem.selectionMode = false;
                    fragment.items.add(fileItem);
                }
            } while (cursor3.moveToNext());

            cursor3.close();
        }
        if (fragment.getActivity() != null) {
            fragment.getActivity().runOnUiThread(new ExcelSortTask(fragment));
        }
    }

    public MediaFileLoader(ExcelFragment fragment) {
        this.fragment = fragment;
    }
}
