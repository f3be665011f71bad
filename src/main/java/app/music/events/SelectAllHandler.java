/*
 * Bus callback for refresh events on the playlist screen that either clears or sets the selected
 * flag on every playlist. In deleting mode it first reveals the top bar if that bar is hidden.
 * When selecting, each playlist not yet selected is marked and announced on the shared bus with an
 * add-to-playlist event. The event carries the playlist's songs, name and id and is flagged as
 * coming from a playlist. Playlists that are already selected are skipped and post nothing.
 */
package app.music.events;

import android.view.View;

import com.mirorel.myfileassistant.music.ui.adapter.PlaylistAdapter;
import com.mirorel.myfileassistant.music.ui.fragment.PlayListFragment;
import callback.ResultCallback;
import app.music.PlaybackState;
import events.AddToPlaylistEvent;
import events.RefreshEvent;
import app.core.BusManager;

public class SelectAllHandler implements ResultCallback {
    public final PlayListFragment f;

    public SelectAllHandler(PlayListFragment fragment) {
        this.f = fragment;
    }

    @Override
    public final void onResult(Object obj) {
        PlayListFragment playListFragment = this.f;
        RefreshEvent refreshEvent = (RefreshEvent) obj;

        if (PlaybackState.isDeleting && playListFragment.li_top.getVisibility() == View.GONE) {
            playListFragment.li_top.setVisibility(View.VISIBLE);
        }

        PlaylistAdapter adapter = playListFragment.playlistAdapter;
        for (int i = 0; i < adapter.playlists.size(); i++) {
            // When clearing, only selected playlists are touched; unselected ones hit continue and
            // get no row refresh.
            if (refreshEvent.clearSelection) {
                if (!adapter.playlists.get(i).selected) {
                    continue;
                }
                adapter.playlists.get(i).selected = false;
            } else {
                if (adapter.playlists.get(i).selected) {
                    continue;
                }
                adapter.playlists.get(i).selected = true;
                // The row is refreshed here and again at the end of the loop body, so each newly
                // selected row gets two change notifications.
                adapter.notifyItemChanged(i);
                AddToPlaylistEvent event = new AddToPlaylistEvent(true, 1, adapter.playlists.get(i).songs, adapter.playlists.get(i).name, adapter.playlists.get(i).id);
                event.fromPlaylist = true;
                BusManager.getInstance().post(event);
            }
            adapter.notifyItemChanged(i);
        }
    }
}
