package events;

/**
 * Asks the home screen to delete the file at path.
 */
public class FileDeleteEvent {
    public String path;

    /**
     * One path per event; several deletions need several events.
     */
    public FileDeleteEvent(String path) {
        this.path = path;
    }
}
