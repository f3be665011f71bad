/*
 * Carries out the option picked in a playlist chooser for one song. Option 1 opens a dialog to
 * create a new playlist holding the song. Option 2 adds the song to favorites, and option 3 adds
 * it to the chosen playlist. Options 2 and 3 first look for an existing row with the same song id
 * and path on a background thread. If one exists they show a toast and insert nothing. Any other
 * option value does nothing.
 */
package app.music.listeners;

import android.widget.Toast;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.music.database.models.AppDatabase;
import com.mirorel.myfileassistant.music.dialogs.ChoosePlayListDialog;
import com.mirorel.myfileassistant.music.dialogs.CreatePlayListDialog;
import com.mirorel.myfileassistant.music.ui.activity.MusicHomeActivity;
import app.core.BusManager;
import entity.FavoriteSongEntity;
import app.music.entity.PlaylistEntity;
import entity.PlaylistSongEntity;
import events.PlayListSavedEvent;
import app.music.model.Song;

import java.util.ArrayList;
import java.util.List;

public class AddToPlaylistListener implements ChoosePlayListDialog.PlayListSelectListener {

    public final MusicHomeActivity activity;
    public final Song song;

    public AddToPlaylistListener(MusicHomeActivity activity, Song song) {
        this.activity = activity;
        this.song = song;
    }

    @Override
    public void onPlayListChosen(int playOption, PlaylistEntity playlist) {
        Thread thread;
        // The playlist argument is not read here; the create dialog gets a one-song list.
        if (playOption == 1) {
            ArrayList<Song> songs = new ArrayList<>();
            songs.add(song);
            new CreatePlayListDialog(activity, songs, null).show();
        } else if (playOption == 2) {
            thread = new Thread(() -> {
                List<FavoriteSongEntity> entities = AppDatabase.getInstance(activity)
                        .getMusicDao().findFavorites(song.songId, song.path);
                // A null or empty result means the song is not yet a favorite; the toast goes
                // through runOnUiThread because this runs on the worker thread.
                if (entities != null && entities.size() > 0) {
                    activity.runOnUiThread(() ->
                            Toast.makeText(activity, activity.getString(R.string.song_already_added), 1).show());
                } else {
                    AppDatabase.getInstance(activity).getMusicDao().insertFavorite(
                            new FavoriteSongEntity("Fav", song.path, song.albumId, song.songId));
                }
            });
            thread.start();
        } else if (playOption == 3) {
            thread = new Thread(() -> {
                List<PlaylistSongEntity> items = AppDatabase.getInstance(activity)
                        .getMusicDao().findPlaylistSongs(playlist.id, song.songId, song.path);
                // Same duplicate check as option 2, but scoped to the chosen playlist's id, so
                // playlist must be non-null for this option.
                if (items != null && items.size() > 0) {
                    activity.runOnUiThread(() ->
                            Toast.makeText(activity, activity.getString(R.string.song_already_added), 1).show());
                } else {
                    AppDatabase.getInstance(activity).getMusicDao().insertPlaylistSong(
                            new PlaylistSongEntity(playlist.id, playlist.name, song.path, song.albumId, song.songId));
                    ArrayList<Song> newLimitedSongs = new ArrayList<>();
                    newLimitedSongs.add(song);
                    // The event carries only this one song, is marked saved before posting, and is
                    // posted from the worker thread rather than the UI thread.
                    PlayListSavedEvent playListSavedEvent = new PlayListSavedEvent(
                            playlist.id, playlist.name, newLimitedSongs);
                    playListSavedEvent.saved = true;
                    BusManager.getInstance().post(playListSavedEvent);
                }
            });
            thread.start();
        }
    }
}
