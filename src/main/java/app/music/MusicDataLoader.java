package app.music;

import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.mirorel.myfileassistant.service.MusicDataService;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.music.model.Song;

/**
 * Reads every music row of MediaStore into the service's song list and its album and artist maps,
 * and returns the song list. Rows whose file is gone or that have no duration are skipped. Meant
 * to run off the main thread.
 */
public class MusicDataLoader implements Callable<ArrayList<Song>> {
    public final MusicDataService service;

    public MusicDataLoader(MusicDataService service) {
        this.service = service;
    }

    @Override
    public ArrayList<Song> call() {
        // MediaStore column names; "_data" is the file path.
        String[] projection = {"_id", "_display_name", "album", "artist", "duration", "_data", "album_id", "date_modified", "date_added"};
        // is_music != 0 leaves out ringtones, alarms and other audio that is not music. No sort
        // order is given, so songs come in the provider's order.
        Cursor cursor = service.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                projection, "is_music != 0", null, null);
        // A null cursor adds nothing, and the list the service already has is returned.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String path = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                // Duration is read as text, so a missing value comes back as null and the row is
                // skipped below.
                String duration = cursor.getString(cursor.getColumnIndexOrThrow("duration"));
                File file = new File(path);
                if (!file.exists() || duration == null) {
                    continue;
                }
                Song song = new Song();
                song.title = cursor.getString(cursor.getColumnIndexOrThrow("_display_name"));
                song.album = cursor.getString(cursor.getColumnIndexOrThrow("album"));
                song.artist = cursor.getString(cursor.getColumnIndexOrThrow("artist"));
                song.songId = cursor.getString(cursor.getColumnIndexOrThrow("_id"));
                song.path = path;
                song.file = file;
                song.duration = duration;
                // MediaStore dates are in seconds; songs keep milliseconds.
                song.dateModified = cursor.getLong(cursor.getColumnIndexOrThrow("date_modified")) * 1000L;
                song.dateAdded = cursor.getLong(cursor.getColumnIndexOrThrow("date_added")) * 1000L;
                String albumId = cursor.getString(cursor.getColumnIndexOrThrow("album_id"));
                // Without an album id the song keeps its default albumId and gets no art URI.
                if (albumId != null) {
                    // Throws NumberFormatException when the id is not numeric.
                    song.albumId = Long.parseLong(albumId);
                    song.uri = ContentUris.withAppendedId(MusicDataService.albumArtUri, song.albumId);
                }
                service.allSongs.add(song);
                // Songs are grouped by album name and by artist name, so two albums with the same
                // name share one group.
                addTo(service.songsByAlbum.get(song.album), song, true);
                addTo(service.songsByArtist.get(song.artist), song, false);
            }
            cursor.close();
        }
        // Returns the service's own list, not a copy.
        return service.allSongs;
    }

    /** Adds the song to its album's (or artist's) group, starting the group when it is new. */
    private void addTo(ArrayList<Song> group, Song song, boolean byAlbum) {
        // Null means this album or artist has not been seen yet.
        if (group == null) {
            group = new ArrayList<>();
            if (byAlbum) {
                service.songsByAlbum.put(song.album, group);
            } else {
                service.songsByArtist.put(song.artist, group);
            }
        }
        group.add(song);
    }
}
