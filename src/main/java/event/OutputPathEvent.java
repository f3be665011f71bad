package event;

/**
 * Posted by the image editor with the path of the image it saved.
 */
public class OutputPathEvent {
    public String path;

    public OutputPathEvent(String path) {
        // The path is stored as given, with no check that the file exists.
        this.path = path;
    }
}
