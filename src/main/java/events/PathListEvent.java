package events;

import java.util.ArrayList;

/**
 * Posted after files were deleted or hidden; carries the paths that are gone.
 */
public class PathListEvent {
    public ArrayList<String> paths;

    public PathListEvent(ArrayList<String> paths) {
        // The list is held by reference, not copied.
        this.paths = paths;
    }
}
