package events;

import app.music.model.Song;

/**
 * Posted when a song was deleted from the device, or (fromPlaylist) when songs are taken out of
 * the playlist with the given id.
 */
public class SongRemovedEvent {
    public Song song;
    public boolean fromPlaylist;
    public int id;
    public String name;

    public SongRemovedEvent(Song song) {
        this.song = song;
    }

    /**
     * In this form song stays null, and id and name identify the playlist.
     */
    public SongRemovedEvent(boolean fromPlaylist, int id, String name) {
        this.fromPlaylist = fromPlaylist;
        this.id = id;
        this.name = name;
    }
}
