package events;

import java.util.ArrayList;

/**
 * Posted by a document list after it deleted files, so that the other lists drop the same paths;
 * tag names the list that posted it.
 */
public class TagListEvent {
    /**
     * Lets receivers skip the event from the list that already deleted the files.
     */
    public String tag;
    public ArrayList<String> paths;

    public TagListEvent(String tag, ArrayList<String> paths) {
        this.tag = tag;
        this.paths = paths;
    }
}
