package events;

import java.util.ArrayList;

/**
 * Posted by a document list after it added paths to or removed them from the favourites; tag
 * names the list that posted it.
 */
public class FavoriteUpdateEvent {
    public String tag;
    /**
     * true for paths just added to the favourites, false for removed ones.
     */
    public boolean favorite;
    public ArrayList<String> paths;

    public FavoriteUpdateEvent(String tag, boolean favorite, ArrayList<String> paths) {
        this.tag = tag;
        this.favorite = favorite;
        this.paths = paths;
    }
}
