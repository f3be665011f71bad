package events;

import java.util.ArrayList;
import java.util.HashMap;
import app.music.model.Song;

/**
 * Carries the songs read from the media store grouped by artist; isComplete is set on the final
 * result.
 */
public class ArtistsLoadedEvent {
    /**
     * Held by reference as the sender built it; receivers see later changes to that map.
     */
    public HashMap<String, ArrayList<Song>> albumSongs;
    public boolean isComplete;

    public ArtistsLoadedEvent(HashMap<String, ArrayList<Song>> albumSongs, boolean isComplete) {
        this.albumSongs = albumSongs;
        this.isComplete = isComplete;
    }
}
