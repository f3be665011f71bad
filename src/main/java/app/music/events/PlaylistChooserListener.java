/*
 * Adds a list of songs from the playlist fragment to the target picked in the playlist chooser.
 * Option 1 opens the create-playlist dialog with a copy of the songs. Option 2 (favorites) and
 * option 3 (a chosen playlist, through PlaylistAddTask) run on new threads that first collect the
 * titles of songs already stored there. If any are found, a DuplicateSongDialog listing them is
 * shown on the UI thread and its copy listener takes over. Otherwise every song is inserted, and
 * for a playlist a saved event with all songs is posted.
 */
package app.music.events;

import android.app.Activity;

import com.mirorel.myfileassistant.music.database.models.AppDatabase;
import com.mirorel.myfileassistant.music.dialogs.ChoosePlayListDialog;
import com.mirorel.myfileassistant.music.dialogs.CreatePlayListDialog;
import com.mirorel.myfileassistant.music.dialogs.DuplicateSongDialog;
import com.mirorel.myfileassistant.music.ui.fragment.PlayListFragment;

import java.util.ArrayList;
import java.util.List;

import app.core.BusManager;
import app.music.dao.PlaylistDao;
import entity.FavoriteSongEntity;
import app.music.entity.PlaylistEntity;
import entity.PlaylistSongEntity;
import events.PlayListSavedEvent;
import app.music.model.Song;

public class PlaylistChooserListener implements ChoosePlayListDialog.PlayListSelectListener {

    public final PlayListFragment fragment;
    /**
     * A raw List that every use casts to List of Song, so an element of another type fails with
     * ClassCastException while the list is walked.
     */
    public final List songs;

    public PlaylistChooserListener(PlayListFragment fragment, List songs) {
        this.fragment = fragment;
        this.songs = songs;
    }

    @Override
    public void onPlayListChosen(int optionType, PlaylistEntity playlist) {
        if (optionType == 1) {
            ArrayList<Song> allSongs = new ArrayList<>();
            allSongs.addAll(songs);
            new CreatePlayListDialog(fragment.getActivity(), allSongs, null).show();
        } else if (optionType == 2) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Titles, not ids, are collected, so two duplicates sharing a title appear
                    // twice in the dialog.
                    ArrayList<String> duplicateSongs = new ArrayList<>();
                    for (final Song song : (List<Song>) songs) {
                        PlaylistDao dao = AppDatabase.getInstance(fragment.getActivity()).getMusicDao();
                        // A song is a favorite duplicate when a favorite row has both its songId
                        // and its path.
                        List<FavoriteSongEntity> existingFavs = dao.findFavorites(song.songId, song.path);
                        if (existingFavs != null && existingFavs.size() > 0) {
                            duplicateSongs.add(song.title);
                        }
                    }
                    // One duplicate holds back the whole batch: nothing is inserted on this
                    // thread. For example, with three songs of which one is already a favorite,
                    // zero are inserted and the dialog lists one title.
                    if (duplicateSongs.size() > 0) {
                        final Activity activity = fragment.getActivity();
                        // If the fragment has lost its activity, the thread ends with nothing
                        // inserted and no dialog.
                        if (activity == null) {
                            return;
                        }
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                new DuplicateSongDialog(activity, duplicateSongs,
                                        new FavoriteCopyListener(fragment, songs, duplicateSongs)).show();
                            }
                        });
                    } else {
                        for (final Song song : (List<Song>) songs) {
                            PlaylistDao dao = AppDatabase.getInstance(fragment.getContext()).getMusicDao();
                            // Each song gets a favorite row named "Fav", and no event is posted
                            // after these inserts.
                            dao.insertFavorite(new FavoriteSongEntity("Fav", song.path, song.albumId, song.songId));
                        }
                    }
                }
            }).start();
        } else if (optionType == 3) {
            new Thread(new PlaylistAddTask(playlist)).start();
        }
    }

    /**
     * Runs the add-to-playlist branch on a worker thread, reading songs and fragment from the
     * enclosing listener.
     */
    private class PlaylistAddTask implements Runnable {
        private final PlaylistEntity playlist;

        PlaylistAddTask(PlaylistEntity playlist) {
            this.playlist = playlist;
        }

        @Override
        public void run() {
            ArrayList<String> duplicateSongs = new ArrayList<>();
            for (final Song song : (List<Song>) songs) {
                PlaylistDao dao = AppDatabase.getInstance(fragment.getActivity()).getMusicDao();
                // Duplicates are looked up only within the chosen playlist's id, matching on
                // songId and path.
                List<PlaylistSongEntity> existingPSongs = dao.findPlaylistSongs(playlist.id, song.songId, song.path);
                if (existingPSongs != null && existingPSongs.size() > 0) {
                    duplicateSongs.add(song.title);
                }
            }
            if (duplicateSongs.size() > 0) {
                final Activity activity = fragment.getActivity();
                // If the fragment has lost its activity, the task ends with nothing inserted and
                // no dialog.
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The copy listener gets the songs, the duplicate titles and the target
                        // playlist.
                        new DuplicateSongDialog(activity, duplicateSongs,
                                new DuplicateSongCopyListener(fragment, songs, duplicateSongs, playlist)).show();
                    }
                });
            } else {
                // This branch runs only when no song was a duplicate, so every song gets a row.
                for (Song song : (List<Song>) songs) {
                    PlaylistDao dao = AppDatabase.getInstance(fragment.getContext()).getMusicDao();
                    dao.insertPlaylistSong(new PlaylistSongEntity(playlist.id, playlist.name, song.path, song.albumId, song.songId));
                }
                ArrayList<Song> allSongs = new ArrayList<>();
                allSongs.addAll(songs);
                // The event lists every song in a fresh copy and is posted from this worker thread
                // after all inserts return.
                PlayListSavedEvent savedEvent = new PlayListSavedEvent(playlist.id, playlist.name, allSongs);
                savedEvent.saved = true;
                BusManager.getInstance().post(savedEvent);
            }
        }
    }

}
