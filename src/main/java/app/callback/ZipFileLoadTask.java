/*
 * Runnable that builds the list of zip archives known to the MediaStore and hands it to
 * ZipActivity. It reads the _data path column of the files table, keeps matching entries as
 * FileItem2 records flagged as favourite or not, stores them in zipList and posts ZipSortRunnable
 * to the UI thread. Only that last step is moved to the UI thread.
 */
package app.callback;

import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.Ui.activity.ZipActivity;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Objects;

import app.model.FileItem2;
import storage.PathBuilder;
import app.core.PreferenceStore;
import app.strings.PathJoiner;

public class ZipFileLoadTask implements Runnable {
    public final ZipActivity activity;

    public ZipFileLoadTask(ZipActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        ZipActivity activity2 = this.activity;
        Objects.requireNonNull(activity2);
        ArrayList<FileItem2> arrayList = new ArrayList<>();
        Uri contentUri = MediaStore.Files.getContentUri(activity2.getString(R.string.tag_external));
        String str = "_data";
        Cursor query = activity2.getContentResolver().query(contentUri, new String[]{str}, null, null, null);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(activity2.getString(R.string.key_date_formate6));
        StringBuilder sb = new StringBuilder();
        PathBuilder.appendRoot(sb);
        // androidPath is the storage root followed by a separator and "Android", used below to
        // skip that folder's contents.
        String androidPath = PathJoiner.join(sb, File.separator, "Android");
        if (query != null) {
            ArrayList<String> strArr = new ArrayList<>();
            ArrayList<String> arrayList2 = PreferenceStore.getFavourites(activity2);
            // A missing favourites list counts as empty, so every item is then marked not
            // favourite.
            if (arrayList2 == null) {
                arrayList2 = new ArrayList<>();
            }
            // On an empty cursor no rows are read and the list stays empty; the cursor is still
            // closed below.
            if (query.getCount() > 0 && query.moveToFirst()) {
                query.moveToFirst();
                while (!query.isAfterLast()) {
                    String string = query.getString(query.getColumnIndex(str));
                    // Only zip files, and nothing inside the Android folder
                    if (string != null && string.endsWith(activity2.getString(R.string.tag_zip)) && !androidPath.toLowerCase().contains(string.toLowerCase()) && !string.toLowerCase().contains(androidPath.toLowerCase())) {
                        File file = new File(string);
                        // Names starting with a dot and files of length 0, which includes missing
                        // files, are left out.
                        if (!file.getName().startsWith(".") && file.length() != 0) {
                            FileItem2 fileItem2 = new FileItem2();
                            fileItem2.name = file.getName();
                            fileItem2.file = file;
                            fileItem2.path = file.getAbsolutePath();
                            fileItem2.size = file.length();
                            try {
                                // Formatting and reparsing trims lastModified to the precision of
                                // the date pattern; on a ParseException the date stays unset but
                                // the item is still added.
                                fileItem2.date = simpleDateFormat.parse(simpleDateFormat.format(Long.valueOf(file.lastModified())));
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            // Favourites match on the exact _data string, with case counted.
                            if (arrayList2.contains(string)) {
                                fileItem2.isFavourite = true;
                            } else {
                                fileItem2.isFavourite = false;
                            }
                            fileItem2.selectable = false;
                            fileItem2.isSelected = false;
                            fileItem2.isDirectory = false;
                            arrayList.add(fileItem2);
                        }
                    }
                    query.moveToNext();
                }
            }
            query.close();
        }
        // zipList is replaced even when the query returned null, in which case it becomes an empty
        // list.
        activity2.zipList = arrayList;
        activity2.runOnUiThread(new ZipSortRunnable(activity2));
    }
}
