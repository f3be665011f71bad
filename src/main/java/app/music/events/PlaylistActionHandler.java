/*
 * Bus callback for song-removal events on the playlist screen. It starts a worker thread that runs
 * either PlaylistSongRemoveTask or PlaylistSongAddTask against the fragment's playlist adapter,
 * handing over the whole event.
 */
package app.music.events;

import com.mirorel.myfileassistant.music.ui.adapter.PlaylistAdapter;
import com.mirorel.myfileassistant.music.ui.adapter.PlaylistSongAddTask;
import com.mirorel.myfileassistant.music.ui.fragment.PlayListFragment;
import callback.ResultCallback;
import events.SongRemovedEvent;
import app.music.tasks.PlaylistSongRemoveTask;

public class PlaylistActionHandler implements ResultCallback {
    public final PlayListFragment f;

    public PlaylistActionHandler(PlayListFragment fragment) {
        f = fragment;
    }

    @Override
    public final void onResult(Object obj) {
        PlayListFragment playListFragment = f;
        SongRemovedEvent songRemovedEvent = (SongRemovedEvent) obj;

        // A removal flagged fromPlaylist goes to the remove task; every other removal goes to
        // PlaylistSongAddTask.
        if (songRemovedEvent.fromPlaylist) {
            PlaylistAdapter playlistAdapter = playListFragment.playlistAdapter;
            new Thread(new PlaylistSongRemoveTask(playlistAdapter, songRemovedEvent)).start();
        } else {
            PlaylistAdapter playlistAdapter2 = playListFragment.playlistAdapter;
            new Thread(new PlaylistSongAddTask(playlistAdapter2, songRemovedEvent)).start();
        }
    }
}
