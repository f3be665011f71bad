package events;

import java.util.ArrayList;
import app.music.model.Song;

/**
 * Tells the music screen that songs were selected or deselected: one song (type 0) or a group of
 * songs (an album, artist or playlist), or that the whole selection is cleared.
 */
public class AddToPlaylistEvent {
    public boolean clearAll;
    public boolean isSelected;
    /**
     * Set after construction; every constructor leaves isDeleting and fromPlaylist false.
     */
    public boolean isDeleting;
    public boolean fromPlaylist;
    public int type;
    public Song song;
    public ArrayList<Song> songs;
    public String albumName;
    public int id;

    /**
     * Clears the whole selection when clearAll is set.
     */
    public AddToPlaylistEvent(boolean clearAll) {
        // All other fields keep their defaults: song and songs are null, type is 0.
        this.clearAll = clearAll;
    }

    /**
     * One song selected or deselected.
     */
    public AddToPlaylistEvent(boolean isSelected, Song song) {
        // type stays 0, the one-song kind, and songs stays null.
        this.isSelected = isSelected;
        this.song = song;
    }

    /**
     * A group of songs selected or deselected; albumName names the group, id the playlist (0 for
     * others).
     */
    public AddToPlaylistEvent(boolean isSelected, int type, ArrayList<Song> songs, String albumName, int id) {
        // The list is held by reference, not copied.
        this.isSelected = isSelected;
        this.type = type;
        this.songs = songs;
        this.albumName = albumName;
        this.id = id;
    }
}
