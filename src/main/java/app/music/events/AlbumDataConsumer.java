/*
 * Turns a completed album-load event into AlbumGroup entries on the album fragment. The event is
 * used only when it is complete and the fragment has an adapter. Each album name in the event's
 * map becomes one AlbumGroup that holds that album's songs. The groups are appended to
 * fragment.albums, and sortAlbums then orders them. Incomplete events, and events that arrive
 * before the adapter exists, change nothing.
 */
package app.music.events;

import android.util.Log;

import com.mirorel.myfileassistant.music.ui.fragment.AlbumFragment;
import events.AlbumsLoadedEvent;
import app.music.model.AlbumGroup;
import app.music.model.Song;
import callback.ResultCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public class AlbumDataConsumer implements ResultCallback {

    public final AlbumFragment fragment;

    @Override
    public final void onResult(Object obj) {
        AlbumFragment fragment = this.fragment;
        AlbumsLoadedEvent event = (AlbumsLoadedEvent) obj;
        Objects.requireNonNull(fragment);
        if (event.complete) {
            Log.e("SONGDATASERCVICE", " :COMPLETE::ACTIVITY ");
            // Groups are built only once the adapter exists; without it the event is logged and
            // dropped, and nothing here retries it.
            if (fragment.albumAdapter != null) {
                HashMap<String, ArrayList<Song>> albums = new HashMap<>();
                ArrayList<AlbumGroup> albumsList = new ArrayList<>();
                albums = event.albums;

                // HashMap keys have no defined order, so the order in which groups are added means
                // nothing; ordering is left to sortAlbums.
                ArrayList<String> keys = new ArrayList<String>(albums.keySet());

                for (int i = 0; i < keys.size(); i += 1) {
                    albumsList.add(new AlbumGroup(keys.get(i), albums.get(keys.get(i))));
                }
                // The new groups are appended to whatever the list already holds; nothing is
                // cleared first.
                fragment.albums.addAll(albumsList);
                fragment.sortAlbums();

            } else {
                Log.e("SONGDATASERCVICE", " :COMPLETE::ACTIVITY111 ");
            }
        }
    }

    public AlbumDataConsumer(AlbumFragment fragment) {
        this.fragment = fragment;
    }
}
