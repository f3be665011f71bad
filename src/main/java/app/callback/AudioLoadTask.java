/*
 * Reads every audio row with a non-zero size from the MediaStore audio table into the activity's
 * audioList, then posts AudioRefreshTask to the UI thread. Each row becomes an AudioItem, marked
 * favourite when its path is in the saved favourites list. Items are appended and the list is
 * never cleared, so a second run adds every row again.
 */
package app.callback;

import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.Ui.activity.AudioActivity;
import app.model.AudioItem;
import app.core.PreferenceStore;

import java.io.File;
import java.util.ArrayList;

public class AudioLoadTask implements Runnable {
    public final AudioActivity activity;

    @Override
    public final void run() {
        AudioActivity audioActivity = this.activity;
        Uri uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        String[] strArr = {"_data", "album", "artist", "album_id", "date_modified", "_size"};
        // The sort order text is built from two string resources placed around the date_modified
        // column name.
        Cursor cursor = audioActivity.getContentResolver()
                .query(uri, strArr, null, null,
                audioActivity.getString(R.string.tag_lower) + "date_modified" + audioActivity.getString(R.string.tag_desc));
        // A null cursor skips loading, but the refresh task is still posted.
        if (cursor != null) {
            ArrayList<String> favourites = PreferenceStore.getFavourites(audioActivity);
            if (favourites == null) {
                favourites = new ArrayList<>();
            }
            while (cursor.moveToNext()) {
                long j = cursor.getLong(cursor.getColumnIndex("_size"));
                // Rows whose size is 0 are skipped.
                if (j != 0) {
                    AudioItem audioItem = new AudioItem();
                    // Columns are read by projection position: 0 is _data, the full path, and 3 is
                    // album_id.
                    String string = cursor.getString(0);
                    cursor.getString(1);
                    cursor.getString(2);
                    Long valueOf = Long.valueOf(cursor.getLong(3));
                    // date_modified is stored in seconds, so it is multiplied by 1000 to get
                    // milliseconds; for example, 1500 becomes 1500000.
                    long j2 = cursor.getLong(cursor.getColumnIndex("date_modified")) * 1000;
                    // The name is the text after the last separator. A path with no separator
                    // gives lastIndexOf -1, so the whole path becomes the name.
                    audioItem.name = string.substring(string.lastIndexOf(File.separator) + 1);
                    audioItem.path = string;
                    if (favourites.contains(string)) {
                        audioItem.favourite = true;
                    } else {
                        audioItem.favourite = false;
                    }
                    audioItem.selected = false;
                    audioItem.selectionMode = false;
                    audioItem.size = j;
                    audioItem.dateModified = j2;
                    audioItem.albumId = valueOf;
                    audioActivity.audioList.add(audioItem);
                }
            }
            cursor.close();
        }
        audioActivity.runOnUiThread(new AudioRefreshTask(audioActivity));
    }

    public AudioLoadTask(AudioActivity audioActivity) {
        this.activity = audioActivity;
    }
}
