/*
 * Final step of the delete flow: empties the song list it was given, which is the same list handed
 * down through each earlier step, then posts refresh events only when PlaybackState.needsRefresh
 * is set.
 */
package app.music;

import app.core.BusManager;
import events.AddToPlaylistEvent;
import events.RefreshEvent;

import java.util.ArrayList;

// Runnable to clear song list and refresh UI after delete
public class ClearListRunnable implements Runnable {
    private final ArrayList songList;

    @Override
    public void run() {
        this.songList.clear();
        if (PlaybackState.needsRefresh) {
            BusManager.getInstance().post(new RefreshEvent(true));
            BusManager.getInstance().post(new AddToPlaylistEvent(true));
        }
    }

    ClearListRunnable(ArrayList songList) {
        this.songList = songList;
    }
}
