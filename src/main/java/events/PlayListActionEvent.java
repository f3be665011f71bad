package events;

import java.util.ArrayList;
import app.music.model.Song;

/**
 * Posted on the greenrobot EventBus to queue songs for playback: action 1 plays them next, 2 adds
 * them at the end, 3 plays them now.
 */
public class PlayListActionEvent {
    /**
     * Public and mutable, so a sender may set it after construction, as the song adapter does.
     */
    public int action;
    public ArrayList<Song> songs;

    public PlayListActionEvent(int action, ArrayList<Song> songs) {
        this.action = action;
        this.songs = songs;
    }
}
