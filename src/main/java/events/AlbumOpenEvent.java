package events;

/**
 * Asks the music screen to open the songs of a group: type 0 a playlist (playId), 3 an album, 4
 * an artist; or the play history (isHistory).
 */
public class AlbumOpenEvent {
    public String albumName;
    public int type;
    public int playId;
    public boolean isHistory;

    public AlbumOpenEvent(String albumName, int type) {
        // playId stays 0; set it afterwards to open a playlist (type 0).
        this.albumName = albumName;
        this.type = type;
    }

    public AlbumOpenEvent(boolean isHistory) {
        // Here albumName stays null and type stays 0.
        this.isHistory = isHistory;
    }
}
