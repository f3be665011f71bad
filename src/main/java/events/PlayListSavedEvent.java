package events;

import java.util.ArrayList;
import app.music.model.Song;

/**
 * Posted after a playlist was created, renamed or changed. Without saved the lists reload the
 * playlist; with saved they take the songs in (or, with removed as well, take them out).
 */
public class PlayListSavedEvent {
    public int playlistId;
    public String name;
    public ArrayList<Song> songs;
    /**
     * saved and removed both start false and are set after construction. removed only counts
     * together with saved.
     */
    public boolean saved;
    public boolean removed;

    public PlayListSavedEvent(int playlistId, String name, ArrayList<Song> songs) {
        this.playlistId = playlistId;
        this.name = name;
        this.songs = songs;
    }
}
