/*
 * Drops songs from the sub-album list after a PlayListSavedEvent reports them both saved and
 * removed, and only while the fragment's type is 0. Each adapter row is compared by entryId
 * against every song in the event, and matching rows are removed and notified one at a time.
 */
package app.music.events;

import callback.ResultCallback;
import com.mirorel.myfileassistant.music.ui.adapter.SubAlbumSongsAdapter;
import com.mirorel.myfileassistant.music.ui.fragment.MusicSubAlbumFragment;
import events.PlayListSavedEvent;
import app.music.model.Song;

public class SubAlbumSongsRemovedListener implements ResultCallback {
    public final MusicSubAlbumFragment fragment;

    public SubAlbumSongsRemovedListener(MusicSubAlbumFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public final void onResult(Object obj12) {
        PlayListSavedEvent event = (PlayListSavedEvent)obj12;

        if (fragment.type == 0 && event.saved && event.removed) {
            SubAlbumSongsAdapter adapter = fragment.adapter;
            for (int i = 0; i < adapter.songs.size(); i++) {
                int audioId = adapter.songs.get(i).entryId;
                boolean found = false;
                // The inner loop scans all event songs even after a match; repeated rows are all
                // removed, e.g. rows 1 and 2 both with entryId 7: row 1 goes, i returns to 1, and
                // the former row 2 is matched and removed too.
                for (Song song : event.songs) {
                    if (song.entryId == audioId) {
                        found = true;
                    }
                }
                if (found) {
                    adapter.songs.remove(i);
                    adapter.notifyItemRemoved(i);
                    // step back so the item shifted into this position is checked too
                    i--;
                }
            }
        }
    }



}
