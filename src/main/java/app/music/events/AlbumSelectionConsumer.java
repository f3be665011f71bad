/*
 * Applies a select-all or clear-selection request to every album row. When clearSelection is set,
 * each selected AlbumGroup is unselected and redrawn. Otherwise each unselected group is marked
 * selected and redrawn, and an AddToPlaylistEvent carrying its songs and name is posted on the
 * bus. Rows already in the requested state are skipped, with no redraw and no event.
 */
package app.music.events;

import com.mirorel.myfileassistant.music.ui.adapter.AlbumAdapter;
import com.mirorel.myfileassistant.music.ui.fragment.AlbumFragment;
import callback.ResultCallback;
import app.core.BusManager;
import events.AddToPlaylistEvent;
import events.RefreshEvent;

public class AlbumSelectionConsumer implements ResultCallback {
    public final AlbumFragment fragment;

    @Override
    public final void onResult(Object obj) {
        AlbumFragment fragment = this.fragment;
        RefreshEvent refreshEvent = (RefreshEvent) obj;

        // The fragment's albumAdapter must be set before this runs; its items are read and changed
        // in place.
        AlbumAdapter adapter = fragment.albumAdapter;

        for (int index = 0; index < adapter.items.size(); index += 1) {
            if (refreshEvent.clearSelection) {
                if (adapter.items.get(index).selected) {
                    adapter.items.get(index).selected = false;
                } else {
                    continue;
                }

            } else {
                // Skipping groups that are already selected stops a repeated select-all from
                // posting a second event for the same album. For example, three groups with the
                // second already selected post two events.
                if (adapter.items.get(index).selected) {
                    continue;
                } else {
                    adapter.items.get(index).selected = true;
                    adapter.notifyItemChanged(index);
                    BusManager.getInstance().post(new AddToPlaylistEvent(true, 1, adapter.items.get(index).songs, adapter.items.get(index).name, 0));
                }
            }
            adapter.notifyItemChanged(index);
        }
    }

    public AlbumSelectionConsumer(AlbumFragment fragment) {
        this.fragment = fragment;
    }
}
