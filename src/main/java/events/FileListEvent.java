package events;

import java.io.File;
import java.util.ArrayList;

/**
 * Posted after files were added to or moved on storage (copy, move, compress, extract, edit).
 * Lists drop the old paths and add the new files.
 */
public class FileListEvent {
    public ArrayList<File> files;
    public int type;
    public ArrayList<String> paths;

    /**
     * One new file (a compressed or extracted archive) at the given path.
     */
    public FileListEvent(String path) {
        // Paths is left empty rather than null, so receivers can loop over it without a check.
        // type stays 0.
        files = new ArrayList<>();
        files.add(new File(path));
        paths = new ArrayList<>();
    }

    /**
     * New files, the kind of transfer (1 copy, 2 move) and the old paths that are gone.
     */
    public FileListEvent(ArrayList<File> files, int type, ArrayList<String> paths) {
        this.files = files;
        this.type = type;
        this.paths = paths;
    }
}
