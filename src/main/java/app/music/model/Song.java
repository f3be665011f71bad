package app.music.model;

import android.net.Uri;

import java.io.File;

/**
 * One audio file as the music screens list it: the MediaStore details of the track, its album-art
 * URI, and the row ids it has in the playlist and history tables when it was loaded from them.
 */
public class Song {
    public String title;
    public String album;
    public String artist;
    public String path;
    public File file;
    /** Length in milliseconds, as MediaStore gives it (a number in text form). */
    public String duration;
    /** The MediaStore {@code _id}, stored as {@code musicId} in the music tables. */
    public String songId;
    public long albumId;
    /** Dates in milliseconds. */
    public long dateAdded;
    /**
     * Read by SongDateModifiedDescComparator to put the newest files first.
     */
    public long dateModified;
    /** Album-art URI. */
    public Uri uri;
    public boolean selected;
    /** Id of the {@code MusicHistoryTable} row the song was read from. */
    public int historyId;
    /** Id of the {@code MusicplayListDataTable} row the song was read from. */
    public int entryId;

    /**
     * Fields are set one by one; historyId and entryId stay 0 unless set.
     */
    public Song() {
    }

    /**
     * Builds a song from a stored entry; {@code data} is the stored path a second time and is not
     * kept apart from {@code path}.
     */
    public Song(String title, String album, long dateAdded, String path, File file, String data, String duration,
            String artist, long albumId, long dateModified, String songId, Uri uri) {
        // selected, historyId and entryId are not set here and stay false and 0.
        this.title = title;
        this.album = album;
        this.dateAdded = dateAdded;
        this.path = path;
        this.file = file;
        this.duration = duration;
        this.artist = artist;
        this.albumId = albumId;
        this.dateModified = dateModified;
        this.songId = songId;
        this.uri = uri;
    }
}
