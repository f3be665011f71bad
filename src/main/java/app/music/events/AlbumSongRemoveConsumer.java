/*
 * Removes a deleted song from the album list unless the removal came from a playlist. Each group
 * whose name equals the song's album is searched for the first song with the same songId. That
 * song is dropped and the row is redrawn, and a group left empty is removed from the adapter.
 * Finally the fragment's no-data view is hidden while groups remain and shown when none do.
 */
package app.music.events;

import com.mirorel.myfileassistant.music.ui.adapter.AlbumAdapter;
import com.mirorel.myfileassistant.music.ui.fragment.AlbumFragment;
import callback.ResultCallback;
import events.SongRemovedEvent;
import app.music.model.AlbumGroup;
import app.music.model.Song;

import java.util.ArrayList;
import java.util.Objects;

public class AlbumSongRemoveConsumer implements ResultCallback {
    public final AlbumFragment fragment;

    @Override
    public final void onResult(Object obj) {
        AlbumFragment fragment = this.fragment;
        SongRemovedEvent event = (SongRemovedEvent) obj;
        Objects.requireNonNull(fragment);
        if (!event.fromPlaylist) {
            AlbumAdapter adapter = fragment.albumAdapter;

            // Stays 0, which is the value setVisibility receives when no groups remain (0 is
            // View.VISIBLE).
            int adapterSize = 0;
            for (int index2 = 0; index2 < adapter.items.size(); index2 += 1) {
                if (adapter.items.get(index2).name.equals(event.song.album)) {
                    ArrayList<Song> songs = adapter.items.get(index2).songs;
                    if (songs != null) {
                        for (int i3 = 0; i3 < songs.size(); i3 += 1) {
                            if (songs.get(i3).songId.equals(event.song.songId)) {
                                // Only the first song with a matching songId is removed; the break
                                // leaves the inner loop before any index shifted by the removal is
                                // read.
                                songs.remove(i3);
                                AlbumGroup group = adapter.items.get(index2);
                                // songs is the same list as group.songs, so copy it before clearing
                                ArrayList<Song> remaining = new ArrayList<>(songs);
                                group.songs.clear();
                                group.songs.addAll(remaining);
                                adapter.notifyItemChanged(index2);
                                break;
                            }
                        }
                    }

                    // Emptiness is checked whether or not a song was removed, so a matching group
                    // that was already empty is dropped as well.
                    if (adapter.items.get(index2).songs.size() <= 0) {
                        adapter.items.remove(index2);
                        adapter.notifyItemRemoved(index2);
                    }
                }
            }
            if (adapter.itemClickListener != null) {
                // setVisibility gets 8 (View.GONE) while groups remain, and adapterSize otherwise.
                // For example, 4 groups hide the view and 0 groups show it. The cast needs
                // itemClickListener to be the AlbumFragment.
                int size = adapter.items.size();
                ((AlbumFragment) adapter.itemClickListener).li_noData.setVisibility(size > 0 ? 8 : adapterSize);
            }
        }
    }

    public AlbumSongRemoveConsumer(AlbumFragment fragment) {
        this.fragment = fragment;
    }
}
