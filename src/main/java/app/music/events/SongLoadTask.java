/*
 * Builds one stored playlist for the playlist screen. run() reads the playlist's song rows from
 * the app database and looks up each stored path in the device media store, building a Song from
 * the matching rows. The resulting Playlist is appended to the fragment's playlists list. A final
 * UI-thread step then tells the adapter about the new last item and picks the data or empty
 * layout.
 */
package app.music.events;

import android.app.Activity;
import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.mirorel.myfileassistant.music.ui.fragment.PlayListFragment;
import com.mirorel.myfileassistant.service.MusicDataService;

import java.util.ArrayList;
import java.util.List;

import entity.PlaylistSongEntity;
import app.music.model.Playlist;
import app.music.model.Song;

public class SongLoadTask implements Runnable {

    public final PlayListFragment fragment;
    public final String[] projection;
    public final int playlistId;
    public final String playlistName;

    public SongLoadTask(PlayListFragment fragment, int playlistId, String[] projection, String playlistName) {
        this.fragment = fragment;
        this.playlistId = playlistId;
        this.projection = projection;
        this.playlistName = playlistName;
    }

    @Override
    public void run() {
        // A detached fragment has no activity, and the task then ends before touching the database
        // or the list.
        Activity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        ArrayList<Song> songList = new ArrayList<>();
        List<PlaylistSongEntity> playlistSongs = fragment.database.getMusicDao().getPlaylistSongs(playlistId);
        // A null or empty result skips the lookups, but a playlist with no songs is still appended
        // below.
        if (playlistSongs != null && playlistSongs.size() > 0) {
            for (PlaylistSongEntity pSong : playlistSongs) {
                Song song = new Song();
                // Rows are matched on the media store's file-path column. The path is bound as an
                // argument, not spliced into the selection text.
                String selection = MediaStore.Audio.Media.DATA + " = ?";
                String[] selectionArgs = new String[]{pSong.path};
                // The caller's projection must include every column read below, or
                // getColumnIndexOrThrow throws IllegalArgumentException.
                Cursor cursor = activity.getContentResolver().query(android.provider.MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection, selection, selectionArgs, "");
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        String filenamewithExt = cursor.getString(cursor.getColumnIndexOrThrow(android.provider.MediaStore.Audio.Media.DISPLAY_NAME));
                        String albumName = cursor.getString(cursor.getColumnIndexOrThrow(android.provider.MediaStore.Audio.Media.ALBUM));
                        String albumId = cursor.getString(cursor.getColumnIndexOrThrow(android.provider.MediaStore.Audio.Media.ALBUM_ID));
                        String artistName = cursor.getString(cursor.getColumnIndexOrThrow(android.provider.MediaStore.Audio.Media.ARTIST));
                        String id = cursor.getString(cursor.getColumnIndexOrThrow(android.provider.MediaStore.Audio.Media._ID));
                        String duration = cursor.getString(cursor.getColumnIndexOrThrow(android.provider.MediaStore.Audio.Media.DURATION));
                        // The media store keeps these times in seconds, and multiplying by 1000
                        // gives milliseconds: 90 becomes 90,000.
                        long modified = cursor.getLong(cursor.getColumnIndexOrThrow(android.provider.MediaStore.Audio.Media.DATE_MODIFIED)) * 1000L;
                        long added = cursor.getLong(cursor.getColumnIndexOrThrow(android.provider.MediaStore.Audio.Media.DATE_ADDED)) * 1000L;
                        String filePath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA));
                        Uri mediaStoreArtworkUri = null;
                        if (albumId != null) {
                            // The artwork Uri is the album-art base Uri with the album id
                            // appended. A non-numeric id would make parseLong throw
                            // NumberFormatException.
                            mediaStoreArtworkUri = ContentUris.withAppendedId(MusicDataService.albumArtUri, Long.parseLong(albumId));
                        }
                        // A row whose duration is null is not added to the list.
                        if (duration != null) {
                            song.title = filenamewithExt;
                            song.path = filePath;
                            song.album = albumName;
                            song.artist = artistName;
                            song.duration = duration;
                            song.songId = id;
                            song.uri = mediaStoreArtworkUri;
                            song.dateModified = modified;
                            song.dateAdded = added;

                            songList.add(song);
                        }
                    }
                    cursor.close();
                }
            }
        }
        // The playlist is appended even if no paths resolved, so each stored playlist produces one
        // entry.
        fragment.playlists.add(new Playlist(playlistId, playlistName, songList));
        // The activity is fetched again because the fragment may have detached during the queries.
        activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The playlist just appended is the last element, so its index is size minus one.
                fragment.playlistAdapter.notifyItemInserted(fragment.playlists.size() - 1);
                if (fragment.playlists.size() > 0) {
                    fragment.noDtaLayout.setVisibility(View.GONE);
                    fragment.dataLayout.setVisibility(View.VISIBLE);
                } else {
                    fragment.noDtaLayout.setVisibility(View.VISIBLE);
                    fragment.dataLayout.setVisibility(View.GONE);
                }
            }
        });
    }
}
