package com.mirorel.myfileassistant.music.ui.adapter;

import android.os.Handler;
import android.os.Looper;

import com.mirorel.myfileassistant.music.database.models.AppDatabase;

import java.util.ArrayList;

import app.music.dao.PlaylistDao;
import app.music.model.Song;
import events.SongRemovedEvent;

/**
 * Brings the playlists up to date after a song was deleted from the device: its rows are deleted
 * from every playlist shown, and each playlist that held it is redrawn on the UI thread. Runs off
 * the main thread, since it writes to the database.
 */
public class PlaylistSongAddTask implements Runnable {
    public final PlaylistAdapter adapter;
    public final SongRemovedEvent event;

    public PlaylistSongAddTask(PlaylistAdapter adapter, SongRemovedEvent event) {
        this.adapter = adapter;
        this.event = event;
    }

    @Override
    public void run() {
        PlaylistDao dao = AppDatabase.getInstance(adapter.context).getMusicDao();
        final ArrayList<Integer> changed = new ArrayList<>();
        for (int i = 0; i < adapter.playlists.size(); i++) {
            ArrayList<Song> songs = adapter.playlists.get(i).songs;
            // Iterates over a copy, because removing from songs while looping over it would throw
            // ConcurrentModificationException.
            for (Song song : new ArrayList<>(songs)) {
                // Matched by songId, so a song with a null id is never removed, and every row of
                // the song is, duplicates included.
                if (song.songId != null && song.songId.equals(event.song.songId)) {
                    dao.deletePlaylistData(song.songId, song.path, song.entryId);
                    songs.remove(song);
                    // Each playlist is redrawn once, however many of its rows were removed.
                    if (!changed.contains(i)) {
                        changed.add(i);
                    }
                }
            }
        }
        // The adapter is notified on the main thread, where RecyclerView must be updated.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (int position : changed) {
                    adapter.notifyItemChanged(position);
                }
            }
        });
    }
}
