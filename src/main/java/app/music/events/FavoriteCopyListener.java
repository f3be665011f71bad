/*
 * Handles the duplicate-song dialog's choice for favorites. On a background thread it inserts a
 * favorite row tagged "Fav" for each accepted song. Nothing is posted afterwards, so no screen is
 * told about the new rows.
 */
package app.music.events;

import entity.FavoriteSongEntity;
import app.music.model.Song;
import com.mirorel.myfileassistant.music.database.models.AppDatabase;
import com.mirorel.myfileassistant.music.dialogs.DuplicateSongDialog;
import com.mirorel.myfileassistant.music.ui.fragment.PlayListFragment;

import java.util.List;

public class FavoriteCopyListener implements DuplicateSongDialog.SongActionListener {
    public final PlayListFragment fragment;
    public final List songs;
    public final List excludedSongs;

    public FavoriteCopyListener(PlayListFragment fragment, List songs, List excludedSongs) {
        this.fragment = fragment;
        this.songs = songs;
        this.excludedSongs = excludedSongs;
    }

    @Override
    public void onSongAction(int action) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (Song song : (List<Song>) songs) {
                    // Action 0 skips songs whose title is in excludedSongs; any other action
                    // inserts all of them.
                    if (!(action == 0 && excludedSongs.contains(song.title))) {
                        // Each row stores the song's path, album id and song id; the database
                        // context is fetched from the fragment for every insert.
                        AppDatabase.getInstance(fragment.getContext()).getMusicDao().insertFavorite(new FavoriteSongEntity("Fav", song.path, song.albumId, song.songId));
                    }
                }
            }
        }).start();
    }
}
