package app.event;

/**
 * Switches the gallery selection screens between their tabs ("Photos", "Album").
 */
public class FilterEvent {
    /**
     * The tab name as shown, for example "Photos" or "Album".
     */
    public String filter;

    public FilterEvent(String filter) {
        this.filter = filter;
    }
}
