/*
 * Loads the media in the shortcut screen's folder from MediaStore and groups it by day. Each row
 * with a non-zero size becomes a MediaItem, bucketed in folderBuckets by its formatted
 * modification day; the buckets are flattened into fileList and regrouped by day into the static
 * ActShortcut.folderFiles. On success ShortcutRefreshTask is posted to the UI thread; any
 * exception ends the load silently.
 */
package app.gallery.action;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.mirorel.myfileassistant.Gallery.activity.ActShortcut;

import app.model.MediaItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Objects;

public class GalleryLoadTask implements Runnable {
    public final ActShortcut shortcut;

    public GalleryLoadTask(ActShortcut shortcut) {
        this.shortcut = shortcut;
    }

    @Override
    public final void run() {
        ActShortcut shortcut = this.shortcut;
        Objects.requireNonNull(shortcut);
        Uri contentUri = MediaStore.Files.getContentUri("external");
        Cursor query = null;
        try {
            ContentResolver contentResolver = shortcut.getContentResolver();
            String str = shortcut.folderName;
            // Selects rows whose bucket_display_name equals the screen's folderName, newest
            // modification first.
            query = contentResolver.query(contentUri, new String[]{"_id", "_data", "date_added", "date_modified", "media_type", "mime_type", "title", "duration", "_data", "bucket_display_name", "_size", "media_type"}, "bucket_display_name = ? ", new String[]{str}, "LOWER(date_modified) DESC");
            // Day-key pattern in the default locale; items modified on the same calendar day share
            // one key.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd MMM, yyyy");
            if (query != null) {
                int columnIndexOrThrow = query.getColumnIndexOrThrow("_data");
                int columnIndexOrThrow2 = query.getColumnIndexOrThrow("duration");
                query.moveToFirst();
                while (!query.isAfterLast()) {
                    long j = query.getLong(query.getColumnIndex("_size"));
                    // Rows reporting zero size are skipped, so they appear in no bucket.
                    if (j != 0) {
                        MediaItem mediaItem = new MediaItem();
                        mediaItem.path = query.getString(query.getColumnIndexOrThrow("_data"));
                        mediaItem.name = query.getString(query.getColumnIndex("title"));
                        int i = query.getInt(query.getColumnIndex("media_type"));
                        // date_modified is in seconds, so multiplying by 1000 gives milliseconds
                        // (1,000 s becomes 1,000,000 ms); DateFormat.format accepts the Long as
                        // milliseconds.
                        String format = simpleDateFormat.format(Long.valueOf(query.getLong(query.getColumnIndex("date_modified")) * 1000));
                        String string = query.getString(query.getColumnIndex("bucket_display_name"));
                        if (string == null || string.equals("")) {
                            string = "Unknown";
                        }
                        String formatDuration = shortcut.formatDuration(query.getInt(columnIndexOrThrow2));
                        mediaItem.size = j;
                        mediaItem.date = query.getLong(query.getColumnIndex("date_modified")) * 1000;
                        mediaItem.bucket = string;
                        mediaItem.dateKey = format;
                        // created keeps date_added in seconds, unlike date, which was converted to
                        // milliseconds.
                        mediaItem.created = query.getLong(query.getColumnIndex("date_added"));
                        mediaItem.path = query.getString(columnIndexOrThrow);
                        mediaItem.duration = formatDuration;
                        mediaItem.mediaType = i;
                        ArrayList<MediaItem> arrayList = shortcut.folderBuckets.containsKey(format) ? shortcut.folderBuckets.get(format) : null;
                        if (arrayList == null) {
                            arrayList = new ArrayList<>();
                        }
                        arrayList.add(mediaItem);
                        shortcut.folderBuckets.put(format, arrayList);
                    }
                    query.moveToNext();
                }
                ArrayList arrayList2 = new ArrayList();
                // Keys are copied to a list so buckets can be read by position; fileList receives
                // them in the map's key order. Nothing here clears folderBuckets or fileList, so
                // another run adds to what is already there.
                arrayList2.addAll(shortcut.folderBuckets.keySet());
                for (int i2 = 0; i2 < shortcut.folderBuckets.size(); i2++) {
                    shortcut.fileList.addAll(shortcut.folderBuckets.get(arrayList2.get(i2)));
                }
                // Each item is appended to the folderFiles list for its dateKey; that map is a
                // LinkedHashMap, so days keep first-seen order, and it is never cleared here.
                for (int i3 = 0; i3 < shortcut.fileList.size(); i3++) {
                    MediaItem mediaItem2 = shortcut.fileList.get(i3);
                    String str2 = shortcut.fileList.get(i3).dateKey;
                    ArrayList<MediaItem> arrayList3 = ActShortcut.folderFiles.containsKey(str2) ? ActShortcut.folderFiles.get(str2) : null;
                    if (arrayList3 == null) {
                        arrayList3 = new ArrayList<>();
                        arrayList3.add(mediaItem2);
                    } else {
                        arrayList3.add(mediaItem2);
                    }
                    ActShortcut.folderFiles.put(str2, arrayList3);
                }
                // Reached only when the query returned a cursor and no step threw.
                shortcut.runOnUiThread(new ShortcutRefreshTask(shortcut));
            }
        } catch (Exception unused) {
        } finally {
            // The cursor is closed on every path, including after a swallowed exception.
            if (query != null) {
                query.close();
            }
        }
    }
}
