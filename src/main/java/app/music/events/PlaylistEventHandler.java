/*
 * Bus callback that applies a saved-playlist event to the playlist screen in one of three ways. An
 * unsaved event triggers a reload of that playlist's songs from MediaStore on a worker thread. A
 * saved event flagged removed drops the listed songs, matched by path, from the shown playlist.
 * Any other saved event renames the shown playlist and appends the event's songs. The last two
 * branches change adapter data in place and then refresh only the changed row.
 */
package app.music.events;

import com.mirorel.myfileassistant.music.ui.adapter.PlaylistAdapter;
import com.mirorel.myfileassistant.music.ui.fragment.PlayListFragment;
import callback.ResultCallback;
import events.PlayListSavedEvent;
import app.music.model.Song;

import java.util.ArrayList;
import java.util.Iterator;

public class PlaylistEventHandler implements ResultCallback {
    public final PlayListFragment f;

    public PlaylistEventHandler(PlayListFragment fragment) {
        f = fragment;
    }

    @Override
    public final void onResult(Object obj) {
        PlayListFragment playListFragment = f;
        PlayListSavedEvent playListSavedEvent = (PlayListSavedEvent) obj;

        if (!playListSavedEvent.saved) {
            // MediaStore columns requested for the reload; SongLoadTask receives them along with
            // the playlist id and name.
            String[] columns = {"_id", "_display_name", "album", "artist", "duration", "_data", "album_id", "date_modified",
                    "date_added"};
            new Thread(new SongLoadTask(playListFragment, playListSavedEvent.playlistId, columns, playListSavedEvent.name)).start();
        } else if (playListSavedEvent.removed) {
            PlaylistAdapter playlistAdapter = playListFragment.playlistAdapter;
            // i stays -1 when no shown playlist has the event's id, in which case nothing is
            // changed.
            int i = -1;
            int i2 = 0;
            while (true) {
                if (i2 >= playlistAdapter.playlists.size()) {
                    break;
                } else if (playlistAdapter.playlists.get(i2).id == playListSavedEvent.playlistId) {
                    i = i2;
                    break;
                } else {
                    i2++;
                }
            }
            if (i != -1) {
                ArrayList<Song> arrayList = playlistAdapter.playlists.get(i).songs;
                // After a removal at i3 the index is stepped back, so the element that shifted
                // into i3 is checked too. For example, removing B from [A, B, C] leaves the next
                // check on C at index 1.
                for (int i3 = 0; i3 < arrayList.size(); i3++) {
                    String i4 = arrayList.get(i3).path;
                    boolean z = false;
                    // A playlist song is removed if any event song has an equal path, so every
                    // duplicate of that path in the playlist goes.
                    Iterator it = playListSavedEvent.songs.iterator();
                    while (it.hasNext()) {
                        if (((Song) it.next()).path.equals(i4)) {
                            z = true;
                        }
                    }
                    if (z) {
                        arrayList.remove(i3);
                        i3--;
                    }
                }
                // The list was changed in place, so this assignment stores the same list object
                // back.
                playlistAdapter.playlists.get(i).songs = arrayList;
                playlistAdapter.notifyItemChanged(i);
            }
        } else {
            PlaylistAdapter playlistAdapter2 = playListFragment.playlistAdapter;
            int i5 = 0;
            while (true) {
                if (i5 >= playlistAdapter2.playlists.size()) {
                    break;
                } else if (playlistAdapter2.playlists.get(i5).id == playListSavedEvent.playlistId) {
                    // The name is overwritten and the event songs are appended without checking
                    // whether they are already in the playlist.
                    playlistAdapter2.playlists.get(i5).name = playListSavedEvent.name;
                    playlistAdapter2.playlists.get(i5).songs.addAll(playListSavedEvent.songs);
                    playlistAdapter2.notifyItemChanged(i5);
                    break;
                } else {
                    i5++;
                }
            }
        }
    }
}
