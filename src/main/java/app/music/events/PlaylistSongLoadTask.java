/*
 * Worker that rebuilds every user playlist for the playlist screen. For each playlist row in the
 * app database it reads the stored song entries, looks up each path in the device MediaStore audio
 * table, and turns the matching rows into Song objects. The resulting Playlist objects are
 * appended to the fragment's playlists list, and once all of them are built the fragment sorts
 * them on the UI thread. If the fragment has no activity at the start, the task returns without
 * loading anything.
 */
package app.music.events;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import app.music.entity.PlaylistEntity;
import entity.PlaylistSongEntity;
import app.music.model.Playlist;
import app.music.model.Song;
import com.mirorel.myfileassistant.music.ui.fragment.PlayListFragment;
import com.mirorel.myfileassistant.service.MusicDataService;

import java.util.ArrayList;
import java.util.List;

public class PlaylistSongLoadTask implements Runnable {
    public final PlayListFragment fragment;
    /**
     * Projection for the MediaStore query; it must include every column read below, because
     * getColumnIndexOrThrow throws for a missing one.
     */
    public final String[] columns;

    public PlaylistSongLoadTask(PlayListFragment f, String[] cols) {
        fragment = f;
        columns = cols;
    }

    @Override
    public void run() {
        Activity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        List<PlaylistEntity> playlistEntities = fragment.database.getMusicDao().getAllPlaylists();
        for (int i = 0; i < playlistEntities.size(); i++) {
            ArrayList<Song> songs = new ArrayList<>();
            List<PlaylistSongEntity> playlistSongs = fragment.database.getMusicDao().getPlaylistSongs((playlistEntities.get(i)).id);
            if (playlistSongs != null && playlistSongs.size() > 0) {
                for (PlaylistSongEntity entity : playlistSongs) {
                    Song song = new Song();
                    String path = entity.path;
                    ContentResolver contentResolver = activity.getContentResolver();
                    Uri uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                    String[] selectionArgs = {path};
                    // The query matches the stored file path exactly against the _data column; the
                    // empty sort string leaves the row order to the provider.
                    Cursor cursor = contentResolver.query(uri, columns, "_data = ?", selectionArgs, "");
                    if (cursor != null) {
                        while (cursor.moveToNext()) {
                            String displayName = cursor.getString(cursor.getColumnIndexOrThrow("_display_name"));
                            String album = cursor.getString(cursor.getColumnIndexOrThrow("album"));
                            String albumId = cursor.getString(cursor.getColumnIndexOrThrow("album_id"));
                            String artist = cursor.getString(cursor.getColumnIndexOrThrow("artist"));
                            String mediaId = cursor.getString(cursor.getColumnIndexOrThrow("_id"));
                            String duration = cursor.getString(cursor.getColumnIndexOrThrow("duration"));
                            long dateModified = cursor.getLong(cursor.getColumnIndexOrThrow("date_modified"));
                            long dateAdded = cursor.getLong(cursor.getColumnIndexOrThrow("date_added"));
                            String data = cursor.getString(cursor.getColumnIndexOrThrow("_data"));

                            // MediaStore dates are in seconds
                            long modifiedMs = dateModified * 1000;
                            // For example, 1,500 seconds becomes 1,500,000 ms; the product is
                            // computed in long.
                            long addedMs = dateAdded * 1000;
                            Uri albumArt = null;
                            // The album-art Uri is the service's base art Uri with the numeric
                            // album id appended; without an album id it stays null.
                            if (albumId != null) {
                                albumArt = ContentUris.withAppendedId(MusicDataService.albumArtUri, Long.parseLong(albumId));
                            }
                            // Rows with no duration are not added. An entry whose path has no
                            // MediaStore row therefore contributes no song at all.
                            if (duration != null) {
                                song.title = displayName;
                                song.path = data;
                                song.album = album;
                                song.artist = artist;
                                song.duration = duration;
                                song.songId = mediaId;
                                song.uri = albumArt;
                                song.dateModified = modifiedMs;
                                song.dateAdded = addedMs;
                                // entryId ties the song back to its playlist-song row in the app
                                // database.
                                song.entryId = entity.id;
                                songs.add(song);
                            }
                        }
                        // The database runs one query per stored entry, and each cursor is closed
                        // once its rows are read.
                        cursor.close();
                    }
                }
            }
            // Every playlist is added, even one none of whose songs resolved; such a playlist
            // shows with an empty song list.
            fragment.playlists.add(new Playlist((playlistEntities.get(i)).id, (playlistEntities.get(i)).name, songs));
        }

        // The activity is fetched again because the fragment can be detached during the query
        // loop; if it has been, the sort is skipped.
        activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Sorting runs on the UI thread, only after all playlists have been appended.
                fragment.sortPlaylists();
            }
        });
    }
}
