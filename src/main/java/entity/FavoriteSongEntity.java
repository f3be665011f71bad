package entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One favourite song: a row of {@code MusicFavListInfoTable}, found again by its path and
 * MediaStore id.
 */
@Entity(tableName = "MusicFavListInfoTable")
public class FavoriteSongEntity {
    /**
     * Room assigns the id on insert while it is 0.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;
    public String playlistName;
    /**
     * The field is path but the column is playListPath; raw queries must use the column name.
     */
    @ColumnInfo(name = "playListPath")
    public String path;
    public long albumId;
    public String musicId;

    public FavoriteSongEntity(String playlistName, String path, long albumId, String musicId) {
        this.playlistName = playlistName;
        this.path = path;
        this.albumId = albumId;
        this.musicId = musicId;
    }
}
