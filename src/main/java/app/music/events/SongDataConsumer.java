/*
 * Adds the songs from a completed load event to the song fragment and re-sorts them. The event is
 * used only when it is complete and the fragment's adapter exists; otherwise it is logged and
 * dropped. Songs are appended to the existing list, and sortSongs then orders the whole list.
 */
package app.music.events;

import android.util.Log;

import com.mirorel.myfileassistant.music.ui.fragment.SongFragment;
import callback.ResultCallback;
import messages.SongsLoadedEvent;

import java.util.Objects;

public class SongDataConsumer implements ResultCallback {
    public final SongFragment fragment;

    @Override
    public final void onResult(Object obj) {
        SongFragment fragment = this.fragment;
        SongsLoadedEvent event = (SongsLoadedEvent) obj;
        Objects.requireNonNull(fragment);
        if (event.complete) {
            Log.e("SONGDATASERCVICE", " :COMPLETE::ACTIVITY ");
            if (fragment.adapter != null) {
                fragment.songs.addAll(event.songs);
                fragment.sortSongs();
            } else {
                Log.e("SONGDATASERCVICE", " :COMPLETE::ACTIVITY111 ");
            }
        }
    }

    public SongDataConsumer(SongFragment songFragment) {
        this.fragment = songFragment;
    }
}
