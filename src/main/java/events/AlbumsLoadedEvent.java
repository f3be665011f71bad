package events;

import java.util.ArrayList;
import java.util.HashMap;
import app.music.model.Song;

/**
 * Carries the songs read from the media store grouped by album; complete is set on the final
 * result.
 */
public class AlbumsLoadedEvent {
    /**
     * Held by reference, so receivers see later changes the sender makes to the map.
     */
    public HashMap<String, ArrayList<Song>> albums;
    public boolean complete;

    public AlbumsLoadedEvent(HashMap<String, ArrayList<Song>> albums, boolean complete) {
        this.albums = albums;
        this.complete = complete;
    }
}
