package app.music.model;

import java.util.ArrayList;

/**
 * A named group of songs (an album or an artist). Id 0 marks the placeholder row that the lists
 * keep at the top; groups built from songs get id 1.
 */
public class AlbumGroup {
    public int id;
    public String name;
    public ArrayList<Song> songs;
    public boolean selected;

    /**
     * Every group built from songs gets id 1, so the id tells the placeholder apart but not one
     * group from another.
     */
    public AlbumGroup(String name, ArrayList<Song> songs) {
        this(1, name, songs);
    }

    public AlbumGroup(int id, String name, ArrayList<Song> songs) {
        this.id = id;
        this.name = name;
        this.songs = songs;
    }
}
