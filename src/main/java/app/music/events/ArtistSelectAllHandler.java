/*
 * Applies a select-all or clear-selection result to every group in the fragment's artist adapter.
 * With clearSelection set, each selected group is unselected and redrawn. Otherwise each
 * unselected group is selected, redrawn, and an AddToPlaylistEvent carrying its songs and name is
 * posted on the shared bus. Groups already in the requested state are skipped without a redraw.
 */
package app.music.events;

import com.mirorel.myfileassistant.music.ui.adapter.ArtistAdapter;
import com.mirorel.myfileassistant.music.ui.fragment.ArtistFragment;

import app.core.BusManager;
import callback.ResultCallback;
import events.AddToPlaylistEvent;
import events.RefreshEvent;

public class ArtistSelectAllHandler implements ResultCallback {

    public final ArtistFragment fragment;

    public ArtistSelectAllHandler(ArtistFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResult(Object result) {
        RefreshEvent event = (RefreshEvent) result;
        ArtistAdapter artistAdapter = fragment.artistAdapter;
        for (int i = 0; i < artistAdapter.items.size(); i++) {
            // When selectAll is set, selected groups are unselected and nothing is posted.
            // Otherwise unselected groups are selected and their songs are posted for adding.
            if (event.clearSelection) {
                if (!artistAdapter.items.get(i).selected) {
                    continue;
                }
                artistAdapter.items.get(i).selected = false;
            } else {
                if (artistAdapter.items.get(i).selected) {
                    continue;
                }
                artistAdapter.items.get(i).selected = true;
                artistAdapter.notifyItemChanged(i);
                // One event is posted per newly selected group, so groups that were already
                // selected are not posted again. Selecting three fresh groups posts three events.
                AddToPlaylistEvent addEvent = new AddToPlaylistEvent(true, 1, artistAdapter.items.get(i).songs,
                        artistAdapter.items.get(i).name, 0);
                BusManager.getInstance().post(addEvent);
            }
            artistAdapter.notifyItemChanged(i);
        }
    }

}
