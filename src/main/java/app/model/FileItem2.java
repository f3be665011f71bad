package app.model;

import java.io.File;
import java.util.Date;

/**
 * One file or folder in the storage, search, zip and favourites lists.
 */
public class FileItem2 {
    public String path;
    public String name;
    public File file;
    public long size;
    public Date date;
    /** The file's type (MIME type, type key or extension); null when unknown. */
    public String mimeType;
    /**
     * True for folders; isMediaFile returns this same flag.
     */
    public boolean isDirectory;
    public boolean isFavourite;
    public boolean isSelected;
    /** Whether the row shows its checkbox, i.e. the list is in selection mode. */
    public boolean selectable;

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return mimeType;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public boolean isSelectable() {
        return selectable;
    }

    public boolean isFavourite() {
        return isFavourite;
    }

    /** Whether a favourite's badge is the folder one: true for folders. */
    public boolean isMediaFile() {
        return isDirectory;
    }
}
