/*
 * Rebuilds a MusicSubAlbumFragment's favorite songs from the app database and MediaStore. run
 * reads every stored favorite and skips entries whose file is gone. For each remaining entry it
 * queries MediaStore for rows whose _data equals the stored path. Every row that has a duration is
 * turned into a Song and appended to fragment.songs, which is not cleared first. At the end,
 * fragment.refreshSongList is posted to the UI thread, but only if the fragment still has an
 * activity.
 */
package app.music.events;

import android.app.Activity;
import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.mirorel.myfileassistant.music.database.models.AppDatabase;
import com.mirorel.myfileassistant.music.ui.fragment.MusicSubAlbumFragment;
import com.mirorel.myfileassistant.service.MusicDataService;
import entity.FavoriteSongEntity;
import app.music.model.Song;

import java.io.File;
import java.util.List;

public class DbAlbumLoader implements Runnable {
    public final MusicSubAlbumFragment fragment;
    /**
     * Columns read from MediaStore; the array must include every column fetched below with
     * getColumnIndexOrThrow, or that call throws IllegalArgumentException.
     */
    public final String[] projection;

    @Override
    public void run() {
        Activity activity = fragment.getActivity();
        // A detached fragment returns null here; in that case no database or MediaStore work is
        // done and no refresh is posted.
        if (activity == null) {
            return;
        }
        AppDatabase db = AppDatabase.getInstance(activity);

        List<FavoriteSongEntity> songs = db.getMusicDao().getFavoriteSongs();
        if (songs != null && songs.size() > 0) {


            for (FavoriteSongEntity song : songs) {
                Uri uri;
                Song model = new Song();
                String path = song.path;
                File file = new File(path);
                // A favorite whose file no longer exists on disk is skipped without a query, so it
                // drops out of the list.
                if (file.exists()) {
                    String where = "_data = ?";
                    String[] args = new String[]{path};
                    // The path goes in as a selection argument rather than into the where text, so
                    // characters such as quotes in a file path need no escaping.
                    Cursor result = activity.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection, where, args, "");
                    if (result != null) {
                        while (result.moveToNext()) {
                            String name = result.getString(result.getColumnIndexOrThrow("_display_name"));
                            String album = result.getString(result.getColumnIndexOrThrow("album"));
                            String albumID = result.getString(result.getColumnIndexOrThrow("album_id"));
                            String artist = result.getString(result.getColumnIndexOrThrow("artist"));
                            String id = result.getString(result.getColumnIndexOrThrow("_id"));
                            String duration = result.getString(result.getColumnIndexOrThrow("duration"));
                            long modified = result.getLong(result.getColumnIndexOrThrow("date_modified"));
                            long added = result.getLong(result.getColumnIndexOrThrow("date_added"));
                            path = result.getString(result.getColumnIndexOrThrow("_data"));
                            // MediaStore keeps these dates in seconds; multiplying converts them
                            // to milliseconds, so 90 becomes 90000.
                            modified *= 1000;
                            added *= 1000;
                            // Long.parseLong throws NumberFormatException on a non-numeric id. A
                            // null id leaves the song without an art Uri; otherwise the id becomes
                            // the last path segment of albumArtUri, so id 12 ends in /12.
                            if (albumID != null) {
                                long albumId = Long.parseLong(albumID);
                                uri = ContentUris.withAppendedId(MusicDataService.albumArtUri, albumId);
                            } else {
                                uri = null;
                            }
                            if (duration != null) {

                                model.title = name;
                                model.path = path;
                                model.album = album;
                                model.artist = artist;
                                model.duration = duration;
                                model.songId = id;
                                // file was built from the stored favorite path, while path now
                                // holds the _data value just read from MediaStore.
                                model.file = file;
                                model.uri = uri;
                                model.dateModified = modified;
                                model.dateAdded = added;

                                fragment.songs.add(model);
                            }
                        }
                        result.close();
                    }
                }
            }
        }
        // The activity is read again because the fragment can detach while the queries run, and
        // then there is no activity to post the refresh to.
        activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(fragment::refreshSongList);
    }

    public DbAlbumLoader(MusicSubAlbumFragment fragment, String[] projection) {
        this.fragment = fragment;
        this.projection = projection;
    }
}
