package app.music.tasks;

import android.os.Handler;
import android.os.Looper;

import com.mirorel.myfileassistant.music.database.models.AppDatabase;
import com.mirorel.myfileassistant.music.ui.adapter.PlaylistAdapter;

import app.music.dao.PlaylistDao;
import events.SongRemovedEvent;

/**
 * Deletes the playlist the event names (its row and all its song rows), then takes it out of the
 * playlist list on the UI thread. Runs off the main thread, since it writes to the database.
 */
public class PlaylistSongRemoveTask implements Runnable {
    public final PlaylistAdapter adapter;
    public final SongRemovedEvent event;

    public PlaylistSongRemoveTask(PlaylistAdapter adapter, SongRemovedEvent event) {
        this.adapter = adapter;
        this.event = event;
    }

    @Override
    public void run() {
        PlaylistDao dao = AppDatabase.getInstance(adapter.context).getMusicDao();
        // The song rows go first, then the info row, so a failure between the two leaves an empty
        // playlist rather than song rows with no playlist.
        dao.deletePlaylistDataByPlaylistId(event.id);
        dao.deletePlaylistInfoById(event.id);
        // The adapter list and its notifications are changed on the main thread; the deletes above
        // stay off it.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < adapter.playlists.size(); i++) {
                    // Stops at the first row with that id; when none matches, nothing is removed
                    // but the count is still reported.
                    if (adapter.playlists.get(i).id == event.id) {
                        adapter.playlists.remove(i);
                        adapter.notifyItemRemoved(i);
                        break;
                    }
                }
                if (adapter.clickListener != null) {
                    adapter.clickListener.onPlaylistCountChanged(adapter.getItemCount());
                }
            }
        });
    }
}
