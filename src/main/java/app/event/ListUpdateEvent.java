package app.event;

/**
 * Posted when the user picked another sort order for the document lists.
 */
public class ListUpdateEvent {
    /**
     * The chosen sort order; the receiving lists give the values their meaning.
     */
    public int sortMode;

    public ListUpdateEvent(int sortMode) {
        this.sortMode = sortMode;
    }
}
