/*
 * Loads every video from the media store and groups the videos into a LinkedHashMap keyed by
 * formatted modification date. It then calls prepareItems on the activity and posts
 * VideoLoadDoneTask with runOnUiThread. The map replaces the activity's dateGroups at the start,
 * so a run always begins with no groups.
 */
package app.callback;

import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import app.core.PreferenceStore;
import app.model.VideoItem;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.Ui.activity.VideoActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;

public class VideoLoadTask implements Runnable {
    public final VideoActivity activity;

    public VideoLoadTask(VideoActivity activity) { this.activity = activity; }

    // Queries all videos and groups them by their formatted modification date.
    @Override
    public final void run() {
        VideoActivity a = activity;
        a.dateGroups = new LinkedHashMap<>();
        SimpleDateFormat dateFormat = new SimpleDateFormat(a.getString(R.string.key_date_formate5));
        SimpleDateFormat secondaryFormat = new SimpleDateFormat(a.getString(R.string.key_date_formate6));
        // From API level 29 the external volume URI is requested by name; older versions use the
        // fixed external content URI.
        Uri uri = Build.VERSION.SDK_INT >= 29 ? MediaStore.Video.Media.getContentUri("external")
                : MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        String[] projection = {"_data", "_display_name", "_data", "duration", "date_modified", "_size"};
        // Rows are sorted on date_modified, so groups are created in that order and the
        // LinkedHashMap keeps that order.
        Cursor cursor = a.getContentResolver()
                .query(uri, projection, null, null,
                        a.getString(R.string.tag_lower) + "date_modified" + a.getString(R.string.tag_desc));
        // A null cursor leaves dateGroups empty, but prepareItems and the UI task still run.
        if (cursor != null) {
            ArrayList<String> favourites = PreferenceStore.getFavourites(a);
            // A missing favourites list becomes an empty one, so the contains check below never
            // sees null.
            if (favourites == null) {
                favourites = new ArrayList<>();
            }
            int dataColumn = cursor.getColumnIndexOrThrow("_data");
            int durationColumn = cursor.getColumnIndexOrThrow("duration");
            // For an empty result moveToFirst fails and isAfterLast is already true, so the loop
            // body never runs.
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                String path = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                String name = cursor.getString(cursor.getColumnIndexOrThrow("_display_name"));
                long size = cursor.getLong(cursor.getColumnIndex("_size"));
                // date_modified is stored in seconds and Java dates use milliseconds, so 1,000
                // seconds becomes 1,000,000 ms before formatting.
                long date = cursor.getLong(cursor.getColumnIndex("date_modified")) * 1000L;
                String dateKey = dateFormat.format(Long.valueOf(date));
                secondaryFormat.format(Long.valueOf(date));
                String duration = a.formatDuration(cursor.getInt(durationColumn));
                VideoItem item = new VideoItem();
                item.path = path;
                item.date = date;
                item.name = name;
                item.path = cursor.getString(dataColumn);
                item.duration = duration;
                item.size = size;
                item.dateString = dateKey;
                // An item is marked favourite only when its exact path is in the saved favourites
                // list.
                item.isFavourite = favourites.contains(path);
                ArrayList<VideoItem> group;
                // An existing key with a null value gets a fresh list, so the item is never added
                // to null.
                if (a.dateGroups.containsKey(dateKey)) {
                    group = a.dateGroups.get(dateKey);
                    if (group == null) {
                        group = new ArrayList<>();
                    }
                } else {
                    group = new ArrayList<>();
                }
                group.add(item);
                // The put stores the group again even when it already exists, which is harmless
                // because it is the same list object.
                a.dateGroups.put(dateKey, group);
                cursor.moveToNext();
            }
            cursor.close();
        }
        a.prepareItems();
        a.runOnUiThread(new VideoLoadDoneTask(a));
    }
}
