package events;

/**
 * Asks the document list named by tag to add its selected files to the favourites or to remove
 * them.
 */
public class FavoriteEvent {
    public String tag;
    public boolean added;

    /**
     * added true adds the list's selected files; false removes them.
     */
    public FavoriteEvent(String tag, boolean added) {
        this.tag = tag;
        this.added = added;
    }
}
