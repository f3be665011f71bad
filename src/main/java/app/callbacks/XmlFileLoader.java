/*
 * Loads XML files from the MediaStore files table into XmlFragment's fileList and then hands
 * sorting to the UI thread. A row is kept only when its size is non-zero, its path is present and
 * the path has one of the fragment's XML extensions. Each kept row becomes a FileItem appended in
 * cursor order, flagged favourite when its path is among the stored favourites.
 */
package app.callbacks;

import android.database.Cursor;
import android.provider.MediaStore;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.Ui.fragment.XmlFragment;
import model.FileItem;

import app.core.PreferenceStore;

import java.util.ArrayList;

public class XmlFileLoader implements Runnable {
    public final XmlFragment xmlFragment;

    public XmlFileLoader(XmlFragment fragment) {
        this.xmlFragment = fragment;
    }

    @Override
    public final void run() {
        XmlFragment fragment = this.xmlFragment;
        // A detached fragment has no activity, so the load is skipped entirely. The same check
        // guards the final UI post.
        if (fragment.getActivity() == null) {
            return;
        }
        ArrayList favourites = PreferenceStore.getFavourites(fragment.getActivity());
        ArrayList arrayList = favourites != null ? favourites : new ArrayList();

        // The sort order is built from string resources around the date_modified column, and the
        // volume name comes from the tag_external resource.
        String str = fragment.getString(R.string.tag_lower) + "date_modified" + fragment.getString(R.string.tag_desc);
        Cursor query = fragment.getContext().getContentResolver().query(MediaStore.Files.getContentUri(fragment.getString(R.string.tag_external)), new String[]{"_data", "title", "date_modified", "_size", "mime_type"}, null, null, str);
        if (query != null && query.moveToFirst()) {
            do {
                long j = query.getLong(query.getColumnIndex("_size"));
                String string = query.getString(query.getColumnIndex("_data"));
                if (j != 0 && string != null && fragment.hasExtension(fragment.xmlExtensions, string)) {
                    String string2 = query.getString(query.getColumnIndex("title"));
                    String string3 = query.getString(query.getColumnIndex("mime_type"));
                    long j2 = query.getLong(query.getColumnIndex("date_modified"));
                    FileItem fileItem = new FileItem();
                    fileItem.name = string2;
                    fileItem.path = string;
                    fileItem.size = j;
                    fileItem.dateModified = j2;
                    fileItem.favourite = arrayList.contains(string);
                    fileItem.mimeType = string3;
                    fileItem.selectionMode = false;
                    fileItem.selected = false;
                    // Items are appended, so fileList keeps the cursor's order until
                    // XmlSortRunnable runs on the UI thread.
                    fragment.fileList.add(fileItem);
                }
            } while (query.moveToNext());
            query.close();
        }
        if (fragment.getActivity() != null) {
            fragment.getActivity().runOnUiThread(new XmlSortRunnable(fragment));
        }
    }
}
