/*
 * Applies a select-all or clear-selection request to every song row of the song fragment. Clearing
 * unselects each selected song. Selecting marks each unselected song and posts an
 * AddToPlaylistEvent for it on the bus. Only rows whose state changes are redrawn, and null rows
 * are skipped.
 */
package app.music.events;

import com.mirorel.myfileassistant.music.ui.adapter.SongsAdapter;
import com.mirorel.myfileassistant.music.ui.fragment.SongFragment;
import callback.ResultCallback;
import app.core.BusManager;
import events.AddToPlaylistEvent;
import events.RefreshEvent;

public class SongSelectionConsumer implements ResultCallback {
    public final SongFragment fragment;

    @Override
    public final void onResult(Object obj) {
        SongFragment fragment = this.fragment;
        RefreshEvent refreshEvent = (RefreshEvent) obj;
        // The fragment's adapter must be set before this runs.
        SongsAdapter adapter = fragment.adapter;

        for (int index = 0; index < adapter.items.size(); index += 1) {
            if (adapter.items.get(index) != null) {
                if (refreshEvent.clearSelection) {
                    if (adapter.items.get(index).selected) {
                        adapter.items.get(index).selected = false;
                    } else {
                        continue;
                    }
                } else {
                    // Songs that are already selected are skipped, so a repeated select-all posts
                    // no duplicate event.
                    if (adapter.items.get(index).selected) {
                        continue;
                    }
                    adapter.items.get(index).selected = true;

                    BusManager.getInstance().post(new AddToPlaylistEvent(true, adapter.items.get(index)));
                }
                adapter.notifyItemChanged(index);
            }
        }
    }

    public SongSelectionConsumer(SongFragment fragment) {
        this.fragment = fragment;
    }
}
