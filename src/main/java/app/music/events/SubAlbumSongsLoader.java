/*
 * Fills a MusicSubAlbumFragment with the device songs that belong to its album or artist. run
 * queries MediaStore for every row flagged as music and skips rows whose file is missing or that
 * have no duration. A row is kept only when fragment.type and fragment.albumName select it. Kept
 * songs are appended to fragment.songs. When the scan ends, refreshSongList is posted to the UI
 * thread, but only if the fragment is still attached.
 */
package app.music.events;

import android.app.Activity;
import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.mirorel.myfileassistant.music.ui.fragment.MusicSubAlbumFragment;
import com.mirorel.myfileassistant.service.MusicDataService;
import app.music.model.Song;

import java.io.File;

public class SubAlbumSongsLoader implements Runnable {
    public final MusicSubAlbumFragment fragment;
    /**
     * Must list each column read below; getColumnIndexOrThrow throws for any column that is
     * absent.
     */
    public final String[] projection;

    @Override
    public void run() {
        Uri uri;
        Activity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        // The selection keeps only rows flagged as music, and with no sort order the rows arrive
        // in the provider's default order.
        Cursor result = activity.getContentResolver().query(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                projection,
                "is_music != 0",
                null,
                null);
        if (result != null) {
            while (result.moveToNext()) {
                Song song = new Song();
                String name = result.getString(result.getColumnIndexOrThrow("_display_name"));
                String album = result.getString(result.getColumnIndexOrThrow("album"));
                String albumID = result.getString(result.getColumnIndexOrThrow("album_id"));
                String artist = result.getString(result.getColumnIndexOrThrow("artist"));
                String id = result.getString(result.getColumnIndexOrThrow("_id"));
                String duration = result.getString(result.getColumnIndexOrThrow("duration"));
                long modified = result.getLong(result.getColumnIndexOrThrow("date_modified"));
                long added = result.getLong(result.getColumnIndexOrThrow("date_added"));
                String path = result.getString(result.getColumnIndexOrThrow("_data"));
                // MediaStore dates are in seconds; multiplying gives milliseconds, so 30 becomes
                // 30000.
                modified *= 1000;
                added *= 1000;
                File file = new File(path);
                // Rows whose file no longer exists are skipped before the art, duration and type
                // checks.
                if (file.exists()) {
                    if (albumID != null) {
                        long albumId = Long.parseLong(albumID);
                        uri = ContentUris.withAppendedId(MusicDataService.albumArtUri, albumId);
                    } else {
                        uri = null;
                    }
                    if (duration != null) {

                        MusicSubAlbumFragment reference = fragment;
                        int type = reference.type;
                        // Type 3 keeps songs whose album equals albumName, and type 4 keeps songs
                        // whose artist equals albumName; any other type keeps nothing. For
                        // example, type 4 with albumName "X" keeps only songs by artist "X".
                        if (type != 3) {
                            if (type != 4 || !reference.albumName.equals(artist)) {
                                continue;
                            }
                            // This artist branch fills the same fields as the album branch, except
                            // that it leaves song.file unset.
                            song.title = name;
                            song.path = path;
                            song.album = album;
                            song.artist = artist;
                            song.duration = duration;
                            song.songId = id;
                            song.uri = uri;
                            song.dateModified = modified;
                            song.dateAdded = added;
                        } else {
                            if (!reference.albumName.equals(album)) {
                                continue;
                            }
                            song.title = name;
                            song.path = path;
                            song.album = album;
                            song.file = file;
                            song.artist = artist;
                            song.duration = duration;
                            song.songId = id;
                            song.uri = uri;
                            song.dateModified = modified;
                            song.dateAdded = added;
                        }
                        // Reached only for kept songs, because every rejected row leaves through
                        // continue.
                        fragment.songs.add(song);
                    }
                }
            }
            result.close();
        }
        // The activity is read again because the fragment can detach during the scan, and the
        // refresh is then skipped.
        activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(fragment::refreshSongList);
    }

    public SubAlbumSongsLoader(MusicSubAlbumFragment fragment, String[] projection) {
        this.fragment = fragment;
        this.projection = projection;
    }
}
