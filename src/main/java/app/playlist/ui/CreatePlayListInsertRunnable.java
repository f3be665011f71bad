package app.playlist.ui;

import com.mirorel.myfileassistant.music.dialogs.CreatePlayListDialog;

import app.core.BusManager;
import app.music.entity.PlaylistEntity;
import entity.PlaylistSongEntity;
import events.PlayListSavedEvent;
import app.music.model.Song;

/**
 * Runnable to create new playlist in background thread
 */
public class CreatePlayListInsertRunnable implements Runnable {
    /**
     * Name given to the new playlist and copied into each song row.
     */
    public final String songName;
    public final CreatePlayListDialog dialog;

    public CreatePlayListInsertRunnable(CreatePlayListDialog dialog, String songName) {
        this.dialog = dialog;
        this.songName = songName;
    }

    /**
     * Runs on a background thread; the UI work is posted back through runOnUiThread.
     */
    @Override
    public void run() {
        // Insert new playlist and get generated ID
        long id = dialog.database.getMusicDao().insertPlaylist(new PlaylistEntity(songName));

        // Insert any songs to playlist
        if (id != -1 && dialog.songs.size() > 0) {
            // A result of -1 means no playlist row was created, so no song rows are linked to it.
            for (Song song : dialog.songs) {
                // The id is narrowed to int for the entity; song rows also store the playlist
                // name.
                dialog.database.getMusicDao().insertPlaylistSong(
                        new PlaylistSongEntity((int) id, songName, song.path, song.albumId, song.songId));
            }
        }

        // Send event to signal playlist was saved
        BusManager.getInstance().post(
                new PlayListSavedEvent((int) id, songName, dialog.songs));

        // Dismiss dialog on UI thread
        dialog.activity.runOnUiThread(new Runnable() {
            // Callback and dismiss must run on the UI thread, after the event has been posted.
            @Override
            public void run() {
                if (dialog.callback != null) {
                    dialog.callback.onComplete();
                }
                dialog.dismiss();
            }
        });
    }
}
