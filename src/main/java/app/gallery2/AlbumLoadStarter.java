/*
 * First step of album loading, run on a thread from AlbumSelectionFragment.onCreateView; it starts
 * a second thread running AlbumDataPublisher.
 */
package app.gallery2;

import java.util.Objects;

public class AlbumLoadStarter implements Runnable {
    public final AlbumSelectionFragment owner;

    public AlbumLoadStarter(AlbumSelectionFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        AlbumSelectionFragment owner2 = owner;
        Objects.requireNonNull(owner2);
        // The publisher runs on its own thread, so this method returns without waiting for the
        // data.
        Thread thread = new Thread(new AlbumDataPublisher(owner2));
        thread.start();
        AlbumSelectionFragment.albums.size();
    }
}
