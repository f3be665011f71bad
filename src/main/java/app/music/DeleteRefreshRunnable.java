package app.music;

import bus.EventSubject;
import app.core.BusManager;
import events.AddToPlaylistEvent;
import events.RefreshEvent;

// Runnable to refresh UI after delete operations
public class DeleteRefreshRunnable implements Runnable {
    public DeleteRefreshRunnable(DeleteProgressRunnable deleteProgressRunnable) {
    }

    @Override
    public void run() {
        // Posts both refresh events only while needsRefresh is set; otherwise it does nothing.
        if (PlaybackState.needsRefresh) {
            ((EventSubject) BusManager.getInstance().bus).subject.emit(new RefreshEvent(true));
            ((EventSubject) BusManager.getInstance().bus).subject.emit(new AddToPlaylistEvent(true));
        }
    }
}
