package events;

/**
 * Carries the text typed into a search box.
 */
public class SearchEvent {
    public String query;

    public SearchEvent(String query) {
        // Stored as given, with no trimming or case change here.
        this.query = query;
    }
}
