/*
 * Builds the APK list for the activity by querying the MediaStore files table for the _data path
 * of every row and keeping only paths that end in the APK suffix resource. Each file that passes
 * becomes an ApkItem, marked as a favourite when its path is in the saved favourites. The finished
 * list replaces activity.apkList in a single assignment. An ApkRefreshTask is then posted through
 * runOnUiThread, so the screen refreshes on the UI thread only after the whole list exists.
 */
package app.callback;

import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.Ui.activity.ApkActivity;

import app.core.PreferenceStore;
import app.model.ApkItem;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class ApkScanTask implements Runnable {

   public final ApkActivity activity;

   public ApkScanTask(ApkActivity activity) {

      this.activity = activity;
   }

   @Override
   public final void run() {

      ApkActivity activity = this.activity;

      ArrayList<ApkItem> apkList;
      ArrayList<String> favList;
      Uri uri;
      Cursor cursor;
      String str;
      ApkItem apk;
      File apkFile;
      SimpleDateFormat sdf;
      Date date;
      long lastModTime;

      apkList = new ArrayList<>();
      // A null favourites list becomes an empty one, so the contains check further down needs no
      // null guard.
      favList = PreferenceStore.getFavourites(activity);
      if (favList == null) {
         favList = new ArrayList();
      }
      uri = MediaStore.Files.getContentUri(activity.getString(R.string.tag_external));
      cursor = activity.getContentResolver().query(uri, new String[]{"_data"}, null, null, null);
      // Rows are read only when the query returned a cursor with at least one row. With a null
      // cursor or no rows, apkList stays empty but is still published and refreshed.
      if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
         sdf = new SimpleDateFormat(activity.getResources().getString(R.string.key_date_formate6));
         cursor.moveToFirst();
         while (true) {
            if (cursor.isAfterLast()) {
               break;
            }
            // The _data column holds the file's path, and both the suffix test and the favourites
            // lookup depend on it.
            str = cursor.getString(cursor.getColumnIndex("_data"));
            if (str != null && str.endsWith(activity.getString(R.string.dot_apk))) {
               apkFile = new File(str);
               lastModTime = apkFile.lastModified();
               // Hidden files and empty files are skipped
               if (!apkFile.getName().startsWith(activity.getString(R.string.dot)) && apkFile.length() != 0) {
                  apk = new ApkItem();
                  apk.name = apkFile.getName();
                  apk.path = apkFile.getPath();
                  apk.selected = false;
                  apk.size = apkFile.length();
                  try {
                     // Formatting and then reparsing with the same pattern drops any precision the
                     // pattern does not show. If parsing fails, apk.date is not set and the item
                     // is still added.
                     date = sdf.parse(sdf.format(lastModTime));
                     apk.date = date;
                  }
                  catch (ParseException ex) {
                     ex.printStackTrace();
                  }
                  apk.selectionMode = false;
                  // The favourites match the full path exactly, so the same file name in another
                  // folder is not marked.
                  if (favList.contains(apkFile.getPath())) {
                     apk.isFavourite = true;
                  }
                  else {
                     apk.isFavourite = false;
                  }
                  apkList.add(apk);
               }
            }
            cursor.moveToNext();
         }
      }
      // The cursor is closed whether or not any rows were read, and before the list is handed to
      // the activity.
      if (cursor != null) {
         cursor.close();
      }
      activity.apkList = apkList;
      activity.runOnUiThread(new ApkRefreshTask(activity));
   }
}
