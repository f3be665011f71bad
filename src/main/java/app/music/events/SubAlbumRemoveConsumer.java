/*
 * Removes a deleted song from the sub-album song list, ignoring removals that came from a
 * playlist. The first non-null item with the same songId is removed and the adapter is told. The
 * header text is then rewritten with the new item count.
 */
package app.music.events;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.music.ui.adapter.SubAlbumSongsAdapter;
import com.mirorel.myfileassistant.music.ui.fragment.MusicSubAlbumFragment;
import callback.ResultCallback;
import events.SongRemovedEvent;

import java.util.Objects;

public class SubAlbumRemoveConsumer implements ResultCallback {
    public final MusicSubAlbumFragment fragment;

    @Override
    public final void onResult(Object obj) {
        MusicSubAlbumFragment fragment = this.fragment;
        SongRemovedEvent event = (SongRemovedEvent) obj;
        Objects.requireNonNull(fragment);
        if (!event.fromPlaylist) {
            SubAlbumSongsAdapter adapter = fragment.adapter;

            for (int index = 0; index < adapter.items.size(); index += 1) {
                // The break stops at the first match, so only one copy of a song is removed and
                // the loop never reads an index shifted by the removal.
                if (adapter.items.get(index) != null && adapter.items.get(index).songId.equals(event.song.songId)) {
                    adapter.items.remove(index);
                    adapter.notifyItemRemoved(index);
                    break;
                }
            }
            if (adapter.listener != null) {
                MusicSubAlbumFragment listenerFragment = (MusicSubAlbumFragment) adapter.listener;
                // The header is the count followed by the space_songs string, so with 12 items and
                // one removed it begins with "11". The cast needs the adapter's listener to be a
                // MusicSubAlbumFragment.
                listenerFragment.txt_sub_header.setText(listenerFragment.adapter.getItemCount()
                        + listenerFragment.getString(R.string.space_songs));
            }
        }
    }

    public SubAlbumRemoveConsumer(MusicSubAlbumFragment fragment) {
        this.fragment = fragment;
    }
}
