package app.model;

import android.graphics.Bitmap;

/**
 * One audio file in the audio list, with its album art when MediaStore has one.
 */
public class AudioItem {
    public String path;
    public String name;
    public long size;
    /** Last-modified time in milliseconds. */
    public long dateModified;
    /**
     * MediaStore album id, used to look up the album art.
     */
    public long albumId;
    public Bitmap thumbnail;
    public boolean favourite;
    public boolean selected;
    /** Whether the row shows its checkbox, i.e. the list is in selection mode. */
    public boolean selectionMode;
}
