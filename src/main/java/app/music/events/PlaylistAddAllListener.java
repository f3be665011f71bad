/*
 * Starts removing the songs of the selected playlist when the bottom sheet's button is pressed. It
 * dismisses the dialog and, if the fragment's adapter exists, sets the global
 * PlaybackState.isDeleting flag. It then runs a PlaylistSongRemoveTask on a new thread with a
 * playlist SongRemovedEvent and clears the flag two seconds later.
 */
package app.music.events;

import android.os.Handler;
import android.view.View;

import com.mirorel.myfileassistant.music.ui.adapter.PlaylistAdapter;
import com.mirorel.myfileassistant.music.ui.fragment.PlayListFragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;

import app.music.PlaybackState;
import events.SongRemovedEvent;
import app.music.model.Playlist;
import app.music.model.Song;
import app.music.tasks.PlaylistSongRemoveTask;

public class PlaylistAddAllListener implements View.OnClickListener {
    public final PlayListFragment fragment;
    public final BottomSheetDialog dialog;
    public final Playlist songSelection;

    public PlaylistAddAllListener(PlayListFragment fragment, BottomSheetDialog dialog, Playlist songSelection) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.songSelection = songSelection;
    }
    @Override
    public void onClick(View view) {
        dialog.dismiss();
        ArrayList<Song> allSongs = new ArrayList<>();
        allSongs.addAll(songSelection.songs);
        PlaylistAdapter playlistAdapter = fragment.playlistAdapter;
        // With no adapter, nothing is removed and the flag is left as it was.
        if (playlistAdapter != null) {
            PlaybackState.isDeleting = true;
            // The event's first argument marks the removal as coming from a playlist, identified
            // by the selection's id and name.
            SongRemovedEvent event = new SongRemovedEvent(true, songSelection.id, songSelection.name);
            new Thread(new PlaylistSongRemoveTask(playlistAdapter, event)).start();
            // new Handler() binds to the calling thread's looper; onClick runs on the main thread,
            // so the reset runs there. The reset is timed at 2000 ms and is not tied to the
            // removal thread finishing.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    PlaybackState.isDeleting = false;
                }
            }, 2000L);
        }
    }
}
