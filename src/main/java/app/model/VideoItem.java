package app.model;

/**
 * One video in the video list.
 */
public class VideoItem {
    public String path;
    public String name;
    public long size;
    /** Last-modified time in milliseconds. */
    public long date;
    /** The formatted date the list groups videos under. */
    public String dateString;
    /** Formatted length. */
    public String duration;
    public boolean isFavourite;
}
