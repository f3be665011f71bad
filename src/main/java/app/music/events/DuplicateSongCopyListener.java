/*
 * Reacts to the duplicate-song dialog's choice when songs are added to a user playlist. On a
 * background thread it writes one playlist-song row per accepted song through the app database and
 * collects the accepted songs. It then posts a saved-playlist event on the shared bus so the
 * playlist screen can update. The fragment supplies only the context for the database; the song
 * list, the excluded titles and the target playlist are fixed at construction.
 */
package app.music.events;

import app.core.BusManager;
import app.music.entity.PlaylistEntity;
import entity.PlaylistSongEntity;
import events.PlayListSavedEvent;
import app.music.model.Song;
import com.mirorel.myfileassistant.music.database.models.AppDatabase;
import com.mirorel.myfileassistant.music.dialogs.DuplicateSongDialog;
import com.mirorel.myfileassistant.music.ui.fragment.PlayListFragment;

import java.util.ArrayList;
import java.util.List;

public class DuplicateSongCopyListener implements DuplicateSongDialog.SongActionListener {
    public final PlayListFragment fragment;
    /**
     * Raw list, read as Song objects in the worker; excludedSongs holds titles that are compared
     * with Song.title through contains.
     */
    public final List songs;
    public final PlaylistEntity playlist;
    public final List excludedSongs;

    public DuplicateSongCopyListener(PlayListFragment fragment, List songs, List excludedSongs, PlaylistEntity playlist) {
        this.fragment = fragment;
        this.songs = songs;
        this.excludedSongs = excludedSongs;
        this.playlist = playlist;
    }

    @Override
    public void onSongAction(int action) {
        // Database inserts run on this new thread, and the event is posted from the same worker
        // thread after the loop finishes.
        new Thread(new Runnable() {
            @Override
            public void run() {
                ArrayList<Song> songArrayList = new ArrayList<>();
                for (Song song : (List<Song>) songs) {
                    // Action 0 skips songs whose title is in excludedSongs; any other action
                    // inserts every song, duplicates included.
                    if (!(action == 0 && excludedSongs.contains(song.title))) {
                        AppDatabase.getInstance(fragment.getContext()).getMusicDao().insertPlaylistSong(new PlaylistSongEntity(playlist.id, playlist.name, song.path, song.albumId, song.songId));
                        // Only inserted songs go into the event. For example, three songs with one
                        // excluded title under action 0 give an event with two songs.
                        songArrayList.add(song);
                    }
                }
                PlayListSavedEvent event = new PlayListSavedEvent(playlist.id, playlist.name, songArrayList);
                // saved makes PlaylistEventHandler append these songs to the shown playlist
                // instead of reloading it from the database.
                event.saved = true;
                BusManager.getInstance().post(event);
            }
        }).start();
    }
}
