/*
 * Updates the search screen after a song-removed event. Unless the removal came from a playlist,
 * it removes the first adapter song whose songId matches, with an item-removed notification. It
 * then sets the no-data view from the number of songs left.
 */
package app.music.events;

import android.view.View;

import com.mirorel.myfileassistant.music.ui.adapter.MusicSearchAdapter;
import com.mirorel.myfileassistant.music.ui.fragment.MusicSearchFragment;

import java.util.Objects;

import callback.ResultCallback;
import events.SongRemovedEvent;

public class SongRemovedConsumer implements ResultCallback {
    public final MusicSearchFragment fragment;

    public SongRemovedConsumer(MusicSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResult(Object obj) {
        SongRemovedEvent event = (SongRemovedEvent) obj;
        Objects.requireNonNull(fragment);
        // Removals made from a playlist leave the search results as they are.
        if (!event.fromPlaylist) {
            MusicSearchAdapter adapter = fragment.adapter;
            int index = 0;
            while (true) {
                // Only the first match is removed, and null entries are stepped over. If no entry
                // matches, the list is unchanged.
                if (index < adapter.songs.size()) {
                    if (adapter.songs.get(index) != null && adapter.songs.get(index).songId == event.song.songId) {
                        adapter.songs.remove(index);
                        adapter.notifyItemRemoved(index);
                        break;
                    }
                    index++;
                } else {
                    break;
                }
            }
            // The result listener is cast to MusicSearchFragment, so a listener of any other type
            // would throw ClassCastException here.
            MusicSearchAdapter.SearchResultListener searchResultListener = adapter.resultListener;
            if (searchResultListener != null) {
                int size = adapter.songs.size();
                ((MusicSearchFragment) searchResultListener).li_noData.setVisibility(size > 0 ? View.GONE : View.VISIBLE);
            }
        }
    }
}
