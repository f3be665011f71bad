package app.music.model;

import java.util.ArrayList;

/**
 * A playlist as the playlist screen shows it: the stored playlist's id and name with its songs.
 * Type 0 marks an ad row; playlists built from the database get type 1.
 */
public class Playlist {
    public int id;
    public int type;
    public String name;
    public ArrayList<Song> songs;
    public boolean selected;

    /**
     * Type 1 is a playlist row; id stays the database id, which the remove task matches on.
     */
    public Playlist(int id, String name, ArrayList<Song> songs) {
        this(id, 1, name, songs);
    }

    public Playlist(int id, int type, String name, ArrayList<Song> songs) {
        this.id = id;
        this.type = type;
        this.name = name;
        this.songs = songs;
    }
}
