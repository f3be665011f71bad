package events;

import java.util.ArrayList;
import app.music.model.Song;

/**
 * Posted on the greenrobot EventBus when the user confirmed deleting songs.
 */
public class SongsDeletedEvent {
    public ArrayList<Song> songs;

    public SongsDeletedEvent(ArrayList<Song> songs) {
        // The list is held by reference, not copied.
        this.songs = songs;
    }
}
