/*
 * Pushes freshly loaded search songs into the search screen. It hides the progress bar and shows
 * the list. The no-data view is shown only when no songs were found. Then both of the adapter's
 * lists are replaced with the fragment's songs.
 */
package app.music.events;

import android.view.View;

import com.mirorel.myfileassistant.music.ui.adapter.MusicSearchAdapter;
import com.mirorel.myfileassistant.music.ui.fragment.MusicSearchFragment;

import java.util.ArrayList;

import app.music.model.Song;

public class SearchRefreshRunnable implements Runnable {
    public final MusicSearchFragment fragment;

    public SearchRefreshRunnable(MusicSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // It touches views, so it has to run on the main thread.
        fragment.progress_bar.setVisibility(View.GONE);
        fragment.rv_modules_list.setVisibility(View.VISIBLE);
        if (fragment.songs.size() > 0) {
            fragment.li_noData.setVisibility(View.GONE);
        } else {
            fragment.li_noData.setVisibility(View.VISIBLE);
        }

        MusicSearchAdapter adapter = fragment.adapter;
        ArrayList<Song> songs = fragment.songs;
        // Both lists are cleared and refilled in place rather than reassigned, so the adapter
        // keeps its own list objects. One notifyDataSetChanged follows once both are filled.
        adapter.songs.clear();
        adapter.songs.addAll(songs);
        adapter.allSongs.clear();
        adapter.allSongs.addAll(songs);
        adapter.notifyDataSetChanged();
    }
}
