/*
 * Handles the duplicate-song dialog's choice when an album's songs are added to favorites. On a
 * background thread each song becomes a favorite row, skipping titles already in existingIds for
 * type 0. Unlike the playlist variant, nothing is posted and the UI is not told when the inserts
 * finish.
 */
package app.music.events;

import com.mirorel.myfileassistant.music.database.models.AppDatabase;
import com.mirorel.myfileassistant.music.dialogs.DuplicateSongDialog;
import com.mirorel.myfileassistant.music.ui.fragment.AlbumFragment;

import java.util.List;

import entity.FavoriteSongEntity;
import app.music.model.Song;

public class DuplicateFavoriteListener implements DuplicateSongDialog.SongActionListener {
    public final List<String> existingIds;
    public final List<Song> songs;
    public final AlbumFragment fragment;

    public DuplicateFavoriteListener(AlbumFragment fragment, List<Song> songs, List<String> existingIds) {
        this.fragment = fragment;
        this.songs = songs;
        this.existingIds = existingIds;
    }

    @Override
    public void onSongAction(int type) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (Song song : songs) {
                    // Type 0 skips songs whose title is already in favorites; any other type
                    // inserts them all, duplicates included.
                    if (type == 0 && existingIds.contains(song.title)) {
                        continue;
                    }
                    // Every favorite row carries the fixed "Fav" label, the same one the search
                    // screen uses, plus the song's path, album id and song id. Example: songs A
                    // and B with existing A insert only B for type 0, and both for type 1.
                    FavoriteSongEntity favoriteSongEntity = new FavoriteSongEntity("Fav", song.path, song.albumId, song.songId);
                    AppDatabase.getInstance(fragment.getContext()).getMusicDao().insertFavorite(favoriteSongEntity);
                }
            }
        }).start();
    }
}
