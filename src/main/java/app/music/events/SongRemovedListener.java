/*
 * Removes a deleted song from the songs list when a SongRemovedEvent arrives, ignoring events
 * flagged as coming from a playlist. It finds the first adapter entry with the same songId,
 * removes it with an item-removed notification, then shows the empty-state view when no songs
 * remain.
 */
package app.music.events;

import android.view.View;

import callback.ResultCallback;
import com.mirorel.myfileassistant.music.ui.adapter.SongsAdapter;
import com.mirorel.myfileassistant.music.ui.fragment.SongFragment;
import events.SongRemovedEvent;

public class SongRemovedListener implements ResultCallback {

    public final SongFragment fragment;

    public SongRemovedListener(SongFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public final void onResult(Object obj12) {
        SongRemovedEvent event = (SongRemovedEvent) obj12;
        if (!event.fromPlaylist) {
            SongsAdapter adapter = fragment.adapter;
            // Null entries are skipped and only the first match is removed; if no id matches, the
            // list is left as it was.
            for (int i = 0; i < adapter.songs.size(); i++) {
                if (adapter.songs.get(i) != null && adapter.songs.get(i).songId == event.song.songId) {
                    adapter.songs.remove(i);
                    adapter.notifyItemRemoved(i);
                    break;
                }
            }
            // The listener is cast to SongFragment to reach li_noData, so whatever is set as
            // listener must be one.
            SongsAdapter.SongListListener listener = adapter.listener;
            if (listener != null) {
                int size = adapter.songs.size();
                ((SongFragment) listener).li_noData.setVisibility(size > 0 ? View.GONE : View.VISIBLE);
            }
        }
    }
}
