package events;

/**
 * Asks the document list named by tag to select or deselect all its files.
 */
public class SelectAllEvent {
    public String tag;
    public boolean selectAll;

    public SelectAllEvent(String tag, boolean selectAll) {
        this.tag = tag;
        // true selects every file of the list; false clears them all.
        this.selectAll = selectAll;
    }
}
