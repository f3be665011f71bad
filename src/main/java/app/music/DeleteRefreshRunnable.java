/*
 * Posts RefreshEvent and AddToPlaylistEvent on BusManager when PlaybackState.needsRefresh is set,
 * and does nothing otherwise; DeleteProgressRunnable uses it in place of the file deletion.
 */
package app.music;

import app.core.BusManager;
import events.AddToPlaylistEvent;
import events.RefreshEvent;

// Runnable to refresh UI after delete operations
public class DeleteRefreshRunnable implements Runnable {
    public DeleteRefreshRunnable(DeleteProgressRunnable deleteProgressRunnable) {
    }

    @Override
    public void run() {
        if (PlaybackState.needsRefresh) {
            BusManager.getInstance().post(new RefreshEvent(true));
            BusManager.getInstance().post(new AddToPlaylistEvent(true));
        }
    }
}
