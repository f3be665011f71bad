package messages;

import java.util.ArrayList;
import app.music.model.Song;

/**
 * Carries the songs read from the media store; complete is set on the final result.
 */
public class SongsLoadedEvent {
    public ArrayList<Song> songs;
    public boolean complete;

    public SongsLoadedEvent(ArrayList<Song> songs, boolean complete) {
        // Held by reference; with complete false this is a partial result.
        this.songs = songs;
        this.complete = complete;
    }
}
