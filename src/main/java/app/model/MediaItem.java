package app.model;

/**
 * One image or video in the gallery lists.
 */
public class MediaItem {
    /**
     * ImageFavouriteCallback matches this path against the viewer's path, ignoring case.
     */
    public String path;
    public String name;
    /** The folder (MediaStore bucket) the file is in. */
    public String bucket;
    public long size;
    /** Last-modified time in milliseconds. */
    public long date;
    /** Added (created) time as MediaStore gives it. */
    public long created;
    /** The formatted date the lists group items under. */
    public String dateKey;
    /** MediaStore media type: 1 image, 3 video. */
    public int mediaType;
    /** Formatted video length. */
    public String duration;
    /**
     * Set by ImageFavouriteCallback when the favourite changes in the image viewer.
     */
    public boolean favourite;
    public boolean hidden;
    public boolean selected;
    /** Whether the item shows its checkbox, i.e. the list is in selection mode. */
    public boolean selectionMode;
}
