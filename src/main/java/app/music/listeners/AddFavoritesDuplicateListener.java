/*
 * Handles the choice from a duplicate-song dialog by writing favorites rows for the given songs
 * and then asking the rest of the app to reload. The inserts run on a new background thread. The
 * two bus events go back through the UI thread and a half-second delay. Action 0 leaves out songs
 * whose title is already in existingTitles, and any other action inserts every song.
 */
package app.music.listeners;

import android.os.Handler;

import app.core.BusManager;
import com.mirorel.myfileassistant.music.database.models.AppDatabase;
import com.mirorel.myfileassistant.music.dialogs.DuplicateSongDialog;
import com.mirorel.myfileassistant.music.ui.activity.MusicHomeActivity;
import entity.FavoriteSongEntity;
import events.AddToPlaylistEvent;
import events.RefreshEvent;
import app.music.model.Song;

import java.util.List;

public class AddFavoritesDuplicateListener implements DuplicateSongDialog.SongActionListener {

    public final MusicHomeActivity activity;
    public final List<Song> songs;
    public final List<String> existingTitles;

    public AddFavoritesDuplicateListener(MusicHomeActivity activity, List<Song> songs, List<String> existingTitles) {
        this.activity = activity;
        this.songs = songs;
        this.existingTitles = existingTitles;
    }

    @Override
    public void onSongAction(int action) {
        // Database writes stay off the UI thread; nothing joins or waits on this thread.
        new Thread(() -> {
            for (Song song : songs) {
                // action 0 skips songs that are already favorites
                if (action != 0 || !existingTitles.contains(song.title)) {
                    FavoriteSongEntity entity = new FavoriteSongEntity("Fav", song.path, song.albumId, song.songId);
                    AppDatabase.getInstance(activity).getMusicDao().insertFavorite(entity);
                }
            }
            // Handler() with no looper binds to the calling thread, so creating it inside
            // runOnUiThread puts the delayed posts on the main thread.
            activity.runOnUiThread(() -> new Handler().postDelayed(() -> {
                BusManager.getInstance().post(new RefreshEvent(true));
                BusManager.getInstance().post(new AddToPlaylistEvent(true));
            }, 500));
        }).start();
    }
}
