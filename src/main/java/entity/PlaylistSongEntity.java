package entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One song in a playlist: a row of {@code MusicplayListDataTable}, keyed to its playlist by
 * {@code playListId} and to the audio file by its path and MediaStore id.
 */
@Entity(tableName = "MusicplayListDataTable")
public class PlaylistSongEntity {
    @PrimaryKey(autoGenerate = true)
    public int id;
    /**
     * Id of the owning playlist. No foreign key is declared, so Room does not check that the
     * playlist exists.
     */
    public int playListId;
    public String playlistName;
    /**
     * The field is path but the column is playListPath.
     */
    @ColumnInfo(name = "playListPath")
    public String path;
    public long albumId;
    public String musicId;

    public PlaylistSongEntity(int playListId, String playlistName, String path, long albumId, String musicId) {
        this.playListId = playListId;
        this.playlistName = playlistName;
        this.path = path;
        this.albumId = albumId;
        this.musicId = musicId;
    }
}
