package app.music;

import com.mirorel.myfileassistant.music.database.models.AppDatabase;
import com.mirorel.myfileassistant.music.dialogs.DuplicateSongDialog;

import androidx.appcompat.app.AppCompatActivity;
import app.core.BusManager;
import app.music.entity.PlaylistEntity;
import entity.PlaylistSongEntity;
import events.PlayListSavedEvent;
import app.music.model.Song;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles the user's choice in the duplicate dialog for adding a song to a playlist.
 */
public class DuplicateChoiceListener implements DuplicateSongDialog.SongActionListener {
    private final List songs;
    private final Song song;
    // Reference to activity for database operations
    private final AppCompatActivity activity;
    private final PlaylistEntity playlistEntry;

    @Override
    public void onSongAction(final int choice) {
        // The database insert runs on a new thread, off the UI thread that delivers the choice.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The list holds titles: with choice 0 (cancel) the insert is skipped when the
                // song's title is in it, and any other
                // choice always inserts again.
                if (choice != 0 || !songs.contains(song.title)) {
                    AppDatabase
                            .getInstance(activity)
                            .getMusicDao()
                            .insertPlaylistSong(new PlaylistSongEntity(
                                    playlistEntry.id,
                                    playlistEntry.name,
                                    song.path,
                                    song.albumId,
                                    song.songId));
                    ArrayList<Song> songs = new ArrayList<>();
                    songs.add(song);
                    // The saved event is emitted only when the song was inserted.
                    PlayListSavedEvent event = new PlayListSavedEvent(playlistEntry.id, playlistEntry.name, songs);
                    event.saved = true;
                    BusManager.getInstance().post(event);
                }
            }
        }).start();
    }

    DuplicateChoiceListener(List songs, Song song, AppCompatActivity activity, PlaylistEntity playlistEntry) {
        this.songs = songs;
        this.song = song;
        this.activity = activity;
        this.playlistEntry = playlistEntry;
    }
}
