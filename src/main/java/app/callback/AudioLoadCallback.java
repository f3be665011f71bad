/*
 * Handles a file-list event for the audio screen in two independent passes. When the event carries
 * files and its type is not 3, it queries the media store for audio rows and builds items for rows
 * with a nonzero size. It keeps each loaded file that matches a row by path, ignoring case,
 * attaches album art and appends the item to the activity's audioList. It then sorts by the saved
 * mode and refreshes the list or the empty view. When the event carries removed paths, it drops
 * matching entries from audioList and refreshes again. Both passes can run on one event, in that
 * order.
 */
package app.callback;

import callback.ResultCallback;

import android.content.ContentUris;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.core.PreferenceStore;
import events.FileListEvent;
import app.model.AudioItem;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.Ui.activity.AudioActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;

public class AudioLoadCallback implements callback.ResultCallback {

    public final AudioActivity activity;

    public AudioLoadCallback(AudioActivity audioActivity) {
        this.activity = audioActivity;
    }

    @Override
    public final void onResult(Object event) {
        AudioActivity activity = this.activity;

        // The cast throws ClassCastException if the event is not a FileListEvent.
        FileListEvent paths = (FileListEvent) event;
        Objects.requireNonNull(activity);
        // A null or empty file list, or an event of type 3, skips the load pass. Items are
        // appended to the existing audioList rather than replacing it.
        if (paths.files != null && paths.files.size() != 0 && paths.type != 3) {
            // setLoading(false) runs only on this branch, so an empty or type 3 event leaves the
            // loading state as it was.
            activity.setLoading(false);
            ArrayList<File> arrayList = new ArrayList<>();
            arrayList = paths.files == null ? new ArrayList<>() : paths.files;

            ArrayList<AudioItem> arrayList2 = new ArrayList<>();
            Uri uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
            // The indexes used by getString(0) to getLong(3) below depend on this column order:
            // path, album, artist, album id. The sort order text is built from two string
            // resources placed around date_modified.
            Cursor query = activity.getContentResolver().query(uri, new String[]{
                    "_data",
                    "album",
                    "artist",
                    "album_id",
                    "date_modified",
                    "_size"
            }, null, null,activity.getString(R.string.tag_lower) + "date_modified" + activity.getString(R.string.tag_desc));
            if (query != null) {

                while (query.moveToNext()) {
                    long size = query.getLong(query.getColumnIndex("_size"));
                    // Rows with a size of 0 never become items.
                    if (size != 0) {
                        // The media store keeps date_modified in seconds, so multiplying by 1000
                        // gives milliseconds, e.g. 1500 becomes 1500000.
                        long date = query.getLong(query.getColumnIndex("date_modified")) * 1000;
                        AudioItem item = new AudioItem();
                        String path = query.getString(0);
                        String album = query.getString(1);
                        String artist = query.getString(2);
                        Long album_id = query.getLong(3);
                        // The name is everything after the last separator, e.g.
                        // /sdcard/Music/a.mp3 gives a.mp3. With no separator, lastIndexOf gives -1
                        // and the whole path is used.
                        String name = path.substring(path.lastIndexOf(File.separator) + 1);
                        item.name = name;
                        item.path = path;
                        item.selectionMode = false;
                        item.selected = false;
                        item.size = size;
                        item.dateModified = date;
                        item.albumId = album_id;
                        arrayList2.add(item);

                    }
                }
                query.close();
            }

            // Keep only the loaded files that the media store knows, with their album art.
            for (int i = 0; i < arrayList.size(); i++) {
                for (int j = 0; j < arrayList2.size(); j++) {
                    // The match compares the full path, ignoring case. The break stops at the
                    // first matching row, so each loaded file adds at most one item.
                    if (arrayList.get(i).getPath().equalsIgnoreCase(arrayList2.get(j).path)) {
                        AudioItem item2 = arrayList2.get(j);
                        Bitmap bitmap = null;
                        try {
                            // The album art URI is the album_art resource with albumId appended. A
                            // missing image throws FileNotFoundException, which leaves the
                            // thumbnail null.
                            bitmap = MediaStore.Images.Media.getBitmap(activity.getContentResolver(), ContentUris.withAppendedId(Uri.parse(activity.getString(R.string.album_art)), item2.albumId));
                        } catch (FileNotFoundException fileNotFoundException) {

                        } catch (IOException iOException) {
                            iOException.printStackTrace();
                        }
                        item2.thumbnail = bitmap;
                        activity.audioList.add(item2);
                        break;
                    }
                }
            }


            ArrayList<AudioItem> list = activity.audioList;
            if (list != null && list.size() != 0) {
                // The modes of AudioRefreshTask: 2 name descending, 3 and 4 size, 5 and 6 date; 1 and
                // anything outside 2 to 6 name ascending.
                int sort = PreferenceStore.getSortMode(activity);
                if (sort != 1) {
                    if (sort == 2) {
                        activity.sortByNameDescending();
                    } else if (sort == 3) {
                        activity.sortBySize(true);
                    } else if (sort == 4) {
                        activity.sortBySize(false);
                    } else if (sort == 5) {
                        activity.sortByDateDescending();
                    } else if (sort == 6) {
                        activity.sortByDateAscending();
                    } else {
                        activity.sortByNameAscending();
                    }
                } else {
                    activity.sortByNameAscending();
                }
            }
            // An existing adapter is only notified; when there is none, setupAdapter is called to
            // create it.
            RecyclerView.Adapter e = activity.adapter;
            if (e != null) {
                e.notifyDataSetChanged();
            } else {
                activity.setupAdapter();
            }
            // The list or the empty view is chosen from audioList's size after the refresh.
            if (activity.audioList == null || activity.audioList.size() == 0) {
                activity.recyclerView.setVisibility(View.GONE);
                activity.llEmpty.setVisibility(View.VISIBLE);
            } else {
                activity.recyclerView.setVisibility(View.VISIBLE);
                activity.llEmpty.setVisibility(View.GONE);
            }

        }
        // The removal pass runs whether or not the load pass ran, including for type 3 events.
        if (paths.paths != null && paths.paths.size() != 0) {
            ArrayList<String> arrayList = new ArrayList<>();
            arrayList = paths.paths == null ? new ArrayList<>() : paths.paths;
            // Nothing is removed or refreshed while audioList is null or empty.
            if (activity.audioList != null && activity.audioList.size() != 0) {
                for (int i = 0; i < arrayList.size(); i++) {
                    for (int j = 0; j < activity.audioList.size(); j++) {
                        // Null entries are skipped, and paths match ignoring case.
                        if (activity.audioList.get(j) == null || !activity.audioList.get(j).path.equalsIgnoreCase(arrayList.get(i))) {
                            continue;
                        }
                        // Only the first matching entry for each removed path is taken out.
                        // Removing inside the loop does not disturb iteration because break leaves
                        // the inner loop at once.
                        activity.audioList.remove(j);
                        break;
                    }

                }
                RecyclerView.Adapter adapterTemp = activity.adapter;
                if (adapterTemp != null) {
                    adapterTemp.notifyDataSetChanged();
                } else {
                    activity.setupAdapter();
                }
                if (activity.audioList == null || activity.audioList.size() == 0) {
                    activity.recyclerView.setVisibility(View.GONE);
                    activity.llEmpty.setVisibility(View.VISIBLE);
                } else {
                    activity.recyclerView.setVisibility(View.VISIBLE);
                    activity.llEmpty.setVisibility(View.GONE);
                }
            }
        }

    }
}
