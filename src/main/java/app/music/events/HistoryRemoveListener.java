/*
 * Bus callback that keeps the history list in step when a song is removed elsewhere. Events
 * flagged as coming from a playlist are ignored. Otherwise the first adapter item with the same
 * song id is removed, and the empty-state view is shown or hidden according to the remaining
 * count.
 */
package app.music.events;

import android.view.View;

import callback.ResultCallback;
import events.SongRemovedEvent;
import com.mirorel.myfileassistant.music.ui.adapter.MusicHistoryAdapter;
import com.mirorel.myfileassistant.music.ui.fragment.MusicHistoryFragment;

public class HistoryRemoveListener implements ResultCallback {
    public final MusicHistoryFragment f;

    public HistoryRemoveListener(MusicHistoryFragment f) {
        this.f = f;
    }

    @Override
    public final void onResult(Object obj) {
        MusicHistoryFragment musicHistoryFragment = f;
        SongRemovedEvent songRemovedEvent = (SongRemovedEvent) obj;
        if (!songRemovedEvent.fromPlaylist) {
            MusicHistoryAdapter musicHistoryAdapter = musicHistoryFragment.adapter;
            for (int i = 0; i < musicHistoryAdapter.items.size(); i++) {
                // Only the first matching item is removed. For example, with two entries of the
                // same song, the later one stays listed.
                if (musicHistoryAdapter.items.get(i) != null && (musicHistoryAdapter.items.get(i)).songId == songRemovedEvent.song.songId) {
                    musicHistoryAdapter.items.remove(i);
                    musicHistoryAdapter.notifyItemRemoved(i);
                    break;
                }
            }
            // The selection listener is cast to the fragment to reach li_noData, which is hidden
            // while items remain and shown once the list is empty.
            MusicHistoryAdapter.SelectionListener selectionListener = musicHistoryAdapter.selectionListener;
            if (selectionListener != null) {
                int size = musicHistoryAdapter.items.size();
                ((MusicHistoryFragment) selectionListener).li_noData.setVisibility(size > 0 ? View.GONE : View.VISIBLE);
            }
        }
    }
}
