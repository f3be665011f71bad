/*
 * Carries out the choice made in the duplicate-song dialog when an album's songs are added to a
 * playlist. On a background thread it inserts one playlist-song row per song, skipping titles
 * already in existingIds when asked to. It then posts a saved PlayListSavedEvent on the bus that
 * lists only the songs actually inserted.
 */
package app.music.events;

import com.mirorel.myfileassistant.music.database.models.AppDatabase;
import com.mirorel.myfileassistant.music.dialogs.DuplicateSongDialog;
import com.mirorel.myfileassistant.music.ui.fragment.AlbumFragment;

import java.util.ArrayList;
import java.util.List;

import app.core.BusManager;
import app.music.entity.PlaylistEntity;
import entity.PlaylistSongEntity;
import events.PlayListSavedEvent;
import app.music.model.Song;

public class DuplicateAddListener implements DuplicateSongDialog.SongActionListener {
    public final List<String> existingIds;
    public final List<Song> songs;
    public final PlaylistEntity playlist;
    public final AlbumFragment fragment;

    public DuplicateAddListener(AlbumFragment fragment, List<Song> songs, List<String> existingIds, PlaylistEntity playlist) {
        this.fragment = fragment;
        this.songs = songs;
        this.existingIds = existingIds;
        this.playlist = playlist;
    }

    @Override
    public void onSongAction(int type) {
        // The inserts run on a new worker thread, so the dialog callback returns at once and the
        // event is posted from that worker.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The event lists the songs inserted, none skipped as duplicates.
                ArrayList<Song> list = new ArrayList<>();
                for (Song song : songs) {
                    // Type 0 skips songs whose title is already in the playlist; any other type
                    // inserts every song, duplicates included.
                    if (type == 0 && existingIds.contains(song.title)) {
                        continue;
                    }
                    PlaylistSongEntity playlistSong = new PlaylistSongEntity(playlist.id, playlist.name, song.path, song.albumId, song.songId);
                    // The database instance is fetched again for each song through the fragment's
                    // context.
                    AppDatabase.getInstance(fragment.getContext()).getMusicDao().insertPlaylistSong(playlistSong);
                    list.add(song);
                }
                // Example: songs A and B with existing title A and type 0 insert only B, so the
                // event carries [B]. If every song is skipped, the event still goes out, marked
                // saved, with an empty list.
                PlayListSavedEvent event = new PlayListSavedEvent(playlist.id, playlist.name, list);
                event.saved = true;
                BusManager.getInstance().post(event);
            }
        }).start();
    }
}
