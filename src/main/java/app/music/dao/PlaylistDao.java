/*
 * Declares the Room queries over four tables. Playlist names live in MusicplayListInfoTable, their
 * song rows in MusicplayListDataTable (keyed by playListId), favourites in MusicFavListInfoTable
 * and plays in MusicHistoryTable. Each call runs synchronously, and PlaylistSongRemoveTask calls
 * it from a worker thread. Removing a playlist takes two calls, one for its song rows and one for
 * its info row.
 */
package app.music.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import entity.FavoriteSongEntity;
import app.music.entity.HistoryEntity;
import app.music.entity.PlaylistEntity;
import entity.PlaylistSongEntity;

import java.util.List;

/**
 * Access to the music tables: playlists and their songs, favourites and the play history.
 * {@link MusicDaoImpl} is its implementation.
 */
@Dao
public interface PlaylistDao {
    @Insert
    long insertPlaylist(PlaylistEntity playlist);

    @Insert
    void insertPlaylistSong(PlaylistSongEntity playlistSong);

    @Insert
    void insertFavorite(FavoriteSongEntity favorite);

    @Insert
    void insertHistory(HistoryEntity history);

    /**
     * Song rows keep their own copy of the playlist name, so a rename runs this together with
     * renamePlaylist to keep both tables in step.
     */
    @Query("UPDATE MusicplayListDataTable SET playlistName = :name  WHERE playListId LIKE :playlistId")
    void renamePlaylistSongs(int playlistId, String name);

    @Query("UPDATE MusicplayListInfoTable SET playlistName = :name  WHERE id LIKE :playlistId ")
    void renamePlaylist(int playlistId, String name);

    /**
     * Deletes one entry only when its row id, song id and stored path all match.
     */
    @Query("delete  from MusicplayListDataTable WHERE id LIKE :id AND musicId LIKE :musicId AND playListPath LIKE :playlistPath")
    void deletePlaylistData(String musicId, String playlistPath, long id);

    /**
     * A favourite is matched by album id, song id and path together, not by its own row id.
     */
    @Query("delete  from MusicFavListInfoTable WHERE albumId LIKE :albumId AND musicId LIKE :musicId AND playListPath LIKE :playlistPath")
    void deleteFavorite(String musicId, String playlistPath, long albumId);

    /**
     * PlaylistSongRemoveTask clears the song rows with deletePlaylistDataByPlaylistId first, then
     * calls this for the info row.
     */
    @Query("delete  from MusicplayListInfoTable WHERE id LIKE :infoId")
    void deletePlaylistInfoById(int infoId);

    @Query("delete  from MusicplayListDataTable WHERE playListId LIKE :playlistInfoId")
    void deletePlaylistDataByPlaylistId(int playlistInfoId);

    @Query("delete from MusicHistoryTable WHERE id LIKE :id")
    void deleteHistory(int id);

    @Query("delete  from MusicplayListDataTable WHERE id LIKE :id")
    void delete(int id);

    @Query("select * from MusicplayListInfoTable")
    List<PlaylistEntity> getAllPlaylists();

    /**
     * Room returns an empty list, not null, when the playlist has no rows.
     */
    @Query("select * from MusicplayListDataTable WHERE playListId LIKE :playlistId ")
    List<PlaylistSongEntity> getPlaylistSongs(int playlistId);

    /**
     * A non-empty result means the playlist already holds that song at that path.
     */
    @Query("select * from MusicplayListDataTable WHERE playListId LIKE :playlistId AND musicId LIKE :musicId AND playListPath LIKE :playlistPath")
    List<PlaylistSongEntity> findPlaylistSongs(int playlistId, String musicId, String playlistPath);

    @Query("select * from MusicFavListInfoTable WHERE musicId LIKE :musicId AND playListPath LIKE :playlistPath")
    List<FavoriteSongEntity> findFavorites(String musicId, String playlistPath);

    @Query("select * from MusicFavListInfoTable")
    List<FavoriteSongEntity> getFavoriteSongs();

    @Query("select * from MusicHistoryTable")
    List<HistoryEntity> getHistory();
}
