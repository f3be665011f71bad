/*
 * Applies the user's answer from the duplicate-song dialog for one playlist on a background
 * thread. It inserts PlaylistSongEntity rows, posts a PlayListSavedEvent with the songs it
 * inserted, and then schedules RefreshEvent and AddToPlaylistEvent on the UI thread 500 ms later.
 * Option 0 skips songs whose title is in excludedIds, and any other option inserts every song,
 * duplicates included.
 */
package app.music.listeners;

import android.os.Handler;

import app.core.BusManager;

import com.mirorel.myfileassistant.music.database.models.AppDatabase;
import com.mirorel.myfileassistant.music.dialogs.DuplicateSongDialog;
import com.mirorel.myfileassistant.music.ui.activity.MusicHomeActivity;

import app.music.entity.PlaylistEntity;
import entity.PlaylistSongEntity;
import events.AddToPlaylistEvent;
import events.PlayListSavedEvent;
import events.RefreshEvent;
import app.music.model.Song;

import java.util.ArrayList;
import java.util.List;

public class DuplicateChoiceListener implements DuplicateSongDialog.SongActionListener {

    public final MusicHomeActivity activity;
    /**
     * Raw list that must hold Song objects, because each element is cast in onSongAction; any
     * other type throws ClassCastException on the worker thread.
     */
    public final List songs;
    /**
     * Holds song titles, not ids: under option 0 each song.title is checked against it with
     * contains.
     */
    public final List excludedIds;
    public final PlaylistEntity playlist;

    public DuplicateChoiceListener(MusicHomeActivity activity, List songs, List excludedList,
                                   PlaylistEntity playList) {
        this.activity = activity;
        this.songs = songs;
        this.excludedIds = excludedList;
        this.playlist = playList;
    }

    @Override
    public void onSongAction(final int option) {
        // Database inserts run on a new plain thread so the UI thread is not blocked.
        new Thread(new Runnable() {
            @Override
            public void run() {
                ArrayList list = new ArrayList<>();
                for (Object o : songs) {
                    Song song = (Song) o;
                    if (option == 0) {
                        // Example: with excludedIds = ["A"] and songs titled A, B and A, only B is
                        // inserted, because both songs titled A match.
                        if (!excludedIds.contains(song.title)) {
                            PlaylistSongEntity childInfo =
                                    new PlaylistSongEntity(playlist.id,
                                            playlist.name, song.path,
                                            song.albumId, song.songId);
                            AppDatabase.getInstance(activity).getMusicDao().insertPlaylistSong(childInfo);
                            list.add(song);
                        }
                    } else {
                        PlaylistSongEntity childInfo =
                                new PlaylistSongEntity(playlist.id,
                                        playlist.name, song.path,
                                        song.albumId, song.songId);
                        AppDatabase.getInstance(activity).getMusicDao().insertPlaylistSong(childInfo);
                        list.add(song);
                    }
                }
                // The saved event lists the songs inserted, none skipped under option 0.
                PlayListSavedEvent event =
                        new PlayListSavedEvent(playlist.id,
                                playlist.name, list);
                event.saved = true;
                BusManager.getInstance().post(event);
                // Handler() with no argument binds to the looper of the current thread, so it is
                // created inside runOnUiThread and not on this worker thread.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // The refresh pair arrives at least 500 ms after the saved event
                                // posted above.
                                BusManager.getInstance().post(new RefreshEvent(true));
                                BusManager.getInstance().post(new AddToPlaylistEvent(true));
                            }
                        }, 500);
                    }
                });
            }
        }).start();
    }
}
