/*
 * Room maps each HistoryEntity object to one MusicHistoryTable row. The constructor copies every
 * column except id, which SQLite fills on insert through PlaylistDao.insertHistory.
 * PlaylistDao.getHistory reads the rows back.
 */
package app.music.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One played song: a row of {@code MusicHistoryTable}, with the song details copied at play time.
 */
@Entity(tableName = "MusicHistoryTable")
public class HistoryEntity {
    /**
     * A 0 value on insert lets SQLite choose the next id; Song.historyId carries it back so that
     * deleteHistory can remove the row.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;
    public String name;
    public String path;
    public String album;
    public String artist;
    public long size;
    public long dateValue;
    public long albumId;
    public String duration;
    public long dateAdded;
    /**
     * Holds the MediaStore id that Song keeps as songId, in a column named musicid.
     */
    @ColumnInfo(name = "musicid")
    public String musicId;
    public String albumArt;
    public long addedTime;

    public HistoryEntity(String name, String path, String album, String artist, long size, long dateValue,
            long albumId, String duration, long dateAdded, String musicId, String albumArt, long addedTime) {
        this.name = name;
        this.path = path;
        this.album = album;
        this.artist = artist;
        this.size = size;
        this.dateValue = dateValue;
        this.albumId = albumId;
        this.duration = duration;
        this.dateAdded = dateAdded;
        this.musicId = musicId;
        this.albumArt = albumArt;
        this.addedTime = addedTime;
    }
}
