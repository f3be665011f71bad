/*
 * Reacts to a song-removed result by taking that song out of the artist groups shown by the
 * fragment's adapter, and ignores events that come from a playlist. For each group whose name
 * equals the song's artist, it finds the song by songId, rebuilds the group's list without it and
 * refreshes that row. A group left with no songs is removed from the adapter. Finally the
 * fragment's no-data view is shown or hidden by whether any groups remain.
 */
package app.music.events;

import android.view.View;

import com.mirorel.myfileassistant.music.ui.adapter.ArtistAdapter;
import com.mirorel.myfileassistant.music.ui.fragment.ArtistFragment;

import java.util.ArrayList;

import callback.ResultCallback;
import events.SongRemovedEvent;
import app.music.model.Song;

public class ArtistRemoveSongHandler implements ResultCallback {

    public final ArtistFragment fragment;

    public ArtistRemoveSongHandler(ArtistFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResult(Object result) {
        SongRemovedEvent event = (SongRemovedEvent) result;
        if (!event.fromPlaylist) {
            ArtistAdapter artAdapter = fragment.artistAdapter;
            for (int i = 0; i < artAdapter.items.size(); i++) {
                // Groups are matched by their name against the song's artist string, so every
                // group with that name is processed.
                if (artAdapter.items.get(i).name.equals(event.song.artist)) {
                    ArrayList<Song> songs = artAdapter.items.get(i).songs;
                    if (songs != null) {
                        // Work on a copy so the group's own list can be refilled from it.
                        songs = new ArrayList<>(songs);
                        for (int j = 0; j < songs.size(); j++) {
                            // Songs are matched on songId alone, and only the first match is
                            // removed before the inner loop stops.
                            if (songs.get(j).songId.equals(event.song.songId)) {
                                songs.remove(j);
                                artAdapter.items.get(i).songs.clear();
                                artAdapter.items.get(i).songs.addAll(songs);
                                artAdapter.notifyItemChanged(i);
                                break;
                            }
                        }
                    }
                    // This check sits outside the search loop, so an empty group is dropped even
                    // when no song matched.
                    if (artAdapter.items.get(i).songs.size() <= 0) {
                        artAdapter.items.remove(i);
                        artAdapter.notifyItemRemoved(i);
                    }
                }
            }
            // The listener is cast to ArtistFragment to reach its no-data view. That view is GONE
            // while groups remain and VISIBLE once the list is empty.
            ArtistAdapter.AdapterListener listener = artAdapter.listener;
            if (listener != null) {
                int size = artAdapter.items.size();
                ((ArtistFragment) listener).li_noData.setVisibility(size > 0 ? View.GONE : View.VISIBLE);
            }
        }
    }

}
