package events;

/**
 * Asks the document list named by type to leave selection mode.
 */
public class FileTypeChangeEvent {
    public String type;

    public FileTypeChangeEvent(String type) {
        // Only the list whose name equals this string leaves selection mode.
        this.type = type;
    }
}
