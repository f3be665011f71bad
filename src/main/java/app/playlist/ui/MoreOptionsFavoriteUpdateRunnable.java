package app.playlist.ui;

import com.mirorel.myfileassistant.music.database.models.AppDatabase;
import com.mirorel.myfileassistant.music.dialogs.MoreOptionsDialog;

import entity.FavoriteSongEntity;

/**
 * Runnable to update favorite status in background thread
 * Adds or removes song from favorites database
 */
public class MoreOptionsFavoriteUpdateRunnable implements Runnable {
    public final MoreOptionsDialog dialog;

    public MoreOptionsFavoriteUpdateRunnable(MoreOptionsDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Must run off the main thread because it writes to the database.
     */
    @Override
    public final void run() {
        if (dialog.isFavorite) {
            // Add song to favorites
            AppDatabase.getInstance(dialog.getContext()).getMusicDao().insertFavorite(
                    new FavoriteSongEntity("Fav", dialog.song.path, dialog.song.albumId, dialog.song.songId));
        } else {
            // Remove song from favorites
            AppDatabase.getInstance(dialog.getContext()).getMusicDao().deleteFavorite(
                    dialog.song.songId, dialog.song.path, dialog.song.albumId);
        }
    }
}
