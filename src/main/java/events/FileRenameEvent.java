package events;

import java.io.File;

/**
 * Posted after a file or folder was renamed.
 */
public class FileRenameEvent {
    public File oldFile;
    public File newFile;

    public FileRenameEvent(File oldFile, File newFile) {
        // Both File objects are kept as given; newFile names the entry after the rename.
        this.oldFile = oldFile;
        this.newFile = newFile;
    }
}
