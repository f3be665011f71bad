/*
 * Turns a finished artist load into album groups on the fragment. Only events marked complete are
 * handled, and only while the fragment's adapter exists. Each key of albumSongs becomes one
 * AlbumGroup holding that key's song list, appended to fragment.artists, and then the fragment
 * sorts its artists. Incomplete events are ignored.
 */
package app.music.events;

import android.util.Log;

import com.mirorel.myfileassistant.music.ui.fragment.ArtistFragment;

import java.util.ArrayList;
import java.util.HashMap;

import callback.ResultCallback;
import events.ArtistsLoadedEvent;
import app.music.model.AlbumGroup;
import app.music.model.Song;

public class SongLoadCompleteHandler implements ResultCallback {

    public final ArtistFragment fragment;

    public SongLoadCompleteHandler(ArtistFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResult(Object result) {
        ArtistsLoadedEvent event = (ArtistsLoadedEvent) result;
        if (event.isComplete) {
            Log.e("SONGDATASERCVICE", " :COMPLETE::ACTIVITY ");
            if (fragment.artistAdapter != null) {
                HashMap<String, ArrayList<Song>> listHashMap = new HashMap<>();
                ArrayList<String> categories = new ArrayList<>();
                categories.addAll(event.albumSongs.keySet());
                HashMap albumSongs = event.albumSongs;
                // HashMap key order is unspecified, so groups are appended in no particular order
                // until sortArtists runs.
                ArrayList<String> keyset = new ArrayList<>(albumSongs.keySet());
                for (int i = 0; i < keyset.size(); i++) {
                    // Groups are appended without clearing fragment.artists first, so a second
                    // complete event adds every key again.
                    fragment.artists.add(new AlbumGroup(keyset.get(i), (ArrayList<Song>) albumSongs.get(keyset.get(i))));
                }
                fragment.sortArtists();
            } else
                Log.e("SONGDATASERCVICE", " :COMPLETE::ACTIVITY111 ");
        }
    }
}
