package app.music.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One stored playlist: a row of {@code MusicplayListInfoTable}. Its songs are the rows of
 * {@link PlaylistSongEntity} with the same playlist id.
 */
@Entity(tableName = "MusicplayListInfoTable")
public class PlaylistEntity {
    @PrimaryKey(autoGenerate = true)
    public int id;
    /**
     * Same column name as on the song rows, which renamePlaylistSongs keeps in step.
     */
    @ColumnInfo(name = "playlistName")
    public String name;

    /**
     * id stays 0 until inserted; insertPlaylist returns the assigned one.
     */
    public PlaylistEntity(String name) {
        this.name = name;
    }
}
