package app.music.events;

import com.mirorel.myfileassistant.music.ui.adapter.ArtistAdapter;
import com.mirorel.myfileassistant.music.ui.fragment.ArtistFragment;

import app.core.BusManager;
import app.core.bus.EventBus;
import app.core.callback.ResultCallback;
import app.music.event.AddToPlaylistEvent;
import app.music.event.RefreshEvent;

/**
 * Applies a select-all or clear to every artist group's expanded flag.
 */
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
            // When selectAll is set, expanded groups are collapsed and nothing is posted.
            // Otherwise collapsed groups are expanded and their songs are posted for adding.
            if (event.selectAll) {
                if (!artistAdapter.items.get(i).expanded) {
                    continue;
                }
                artistAdapter.items.get(i).expanded = false;
            } else {
                if (artistAdapter.items.get(i).expanded) {
                    continue;
                }
                artistAdapter.items.get(i).expanded = true;
                artistAdapter.notifyItemChanged(i);
                // Posts one event per newly expanded group, carrying that group's songs and name.
                AddToPlaylistEvent addEvent = new AddToPlaylistEvent(true, 1, artistAdapter.items.get(i).songs,
                        artistAdapter.items.get(i).name, 0);
                ((EventBus) BusManager.getInstance().bus).publisher.post(addEvent);
            }
            artistAdapter.notifyItemChanged(i);
        }
    }

}
