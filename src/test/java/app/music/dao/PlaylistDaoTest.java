/*
 * Exercises PlaylistDao through AppDatabase.getInstance on Robolectric's application context. It
 * covers inserting playlists and their song rows, looking songs up, renaming, deleting, and the
 * favourite and history tables. Each test clears the static instance first, so getInstance opens
 * the database anew, and the instance it opened is closed afterwards. Every DAO call goes through
 * bg, which blocks until the worker finishes, so the calls run strictly one after another. The
 * last test creates the history table by hand before getInstance first opens the file.
 */
package app.music.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import entity.FavoriteSongEntity;
import app.music.entity.HistoryEntity;
import app.music.entity.PlaylistEntity;
import entity.PlaylistSongEntity;
import com.mirorel.myfileassistant.music.database.models.AppDatabase;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The music tables through the app's own database getter: playlists and their songs, favourites
 * and history. Room refuses the main thread, so each step runs on a worker thread.
 */
@RunWith(RobolectricTestRunner.class)
public class PlaylistDaoTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private PlaylistDao dao;

    @Before
    public void open() {
        // Clearing the cached singleton makes the next getInstance call open the database again
        // instead of reusing one from an earlier test.
        AppDatabase.instance = null;
    }

    @After
    public void close() {
        // Every test calls getInstance, so instance is set by the time this runs.
        AppDatabase.instance.close();
    }

    /**
     * Submits work to a new single-thread executor and blocks in get until it finishes. A failure
     * inside work comes back as an ExecutionException.
     */
    private static <T> T bg(Callable<T> work) throws Exception {
        return Executors.newSingleThreadExecutor().submit(work).get();
    }

    @Test
    public void playlistsKeepTheirSongsAndRenameAndDelete() throws Exception {
        dao = AppDatabase.getInstance(context).getMusicDao();
        // insertPlaylist returns the new row id as a long. It is cast to int because the
        // playlist-id parameters here take an int.
        int rock = bg(() -> (int) dao.insertPlaylist(new PlaylistEntity("Rock")));
        int jazz = bg(() -> (int) dao.insertPlaylist(new PlaylistEntity("Jazz")));
        bg(() -> {
            // a.mp3 goes into both playlists, so every lookup below has to filter by playlist id.
            dao.insertPlaylistSong(new PlaylistSongEntity(rock, "Rock", "/m/a.mp3", 7L, "11"));
            dao.insertPlaylistSong(new PlaylistSongEntity(rock, "Rock", "/m/b.mp3", 8L, "12"));
            dao.insertPlaylistSong(new PlaylistSongEntity(jazz, "Jazz", "/m/a.mp3", 7L, "11"));
            return null;
        });
        assertEquals(2, bg(() -> dao.getAllPlaylists()).size());
        List<PlaylistSongEntity> songs = bg(() -> dao.getPlaylistSongs(rock));
        assertEquals(2, songs.size());
        // The test expects the Rock songs back in insertion order, with album id and music id as
        // they were inserted.
        assertEquals("/m/a.mp3", songs.get(0).path);
        assertEquals(7L, songs.get(0).albumId);
        assertEquals("11", songs.get(0).musicId);
        // findPlaylistSongs matches playlist id, music id and path together. b.mp3 with id "12" is
        // only in Rock, so Jazz finds nothing.
        assertEquals(1, bg(() -> dao.findPlaylistSongs(rock, "12", "/m/b.mp3")).size());
        assertEquals(0, bg(() -> dao.findPlaylistSongs(jazz, "12", "/m/b.mp3")).size());

        bg(() -> {
            // The playlist row and the name copied into each of its song rows are renamed by
            // separate calls. The delete then removes a.mp3 from Rock by its row id.
            dao.renamePlaylist(rock, "Stone");
            dao.renamePlaylistSongs(rock, "Stone");
            dao.delete(songs.get(0).id);
            return null;
        });
        List<PlaylistEntity> playlists = bg(() -> dao.getAllPlaylists());
        // Stone keeps its place ahead of Jazz after the rename.
        assertEquals("Stone", playlists.get(0).name);
        assertEquals("Jazz", playlists.get(1).name);
        List<PlaylistSongEntity> left = bg(() -> dao.getPlaylistSongs(rock));
        assertEquals(1, left.size());
        assertEquals("Stone", left.get(0).playlistName);
        // Jazz's song rows keep their own playlist name, so the rename touched only Rock's rows.
        assertEquals("Jazz", bg(() -> dao.getPlaylistSongs(jazz)).get(0).playlistName);

        bg(() -> {
            // The song rows and the playlist row are removed by separate calls. Afterwards only
            // Jazz remains and Rock has no songs.
            dao.deletePlaylistDataByPlaylistId(rock);
            dao.deletePlaylistInfoById(rock);
            return null;
        });
        assertEquals(1, bg(() -> dao.getAllPlaylists()).size());
        assertTrue(bg(() -> dao.getPlaylistSongs(rock)).isEmpty());
    }

    @Test
    public void favouritesAndHistoryAreFoundAndDeletedByTheirKeys() throws Exception {
        dao = AppDatabase.getInstance(context).getMusicDao();
        bg(() -> {
            dao.insertFavorite(new FavoriteSongEntity("Fav", "/m/a.mp3", 7L, "11"));
            dao.insertFavorite(new FavoriteSongEntity("Fav", "/m/b.mp3", 8L, "12"));
            // The second history row has a null album art, so a null value is stored alongside a
            // filled one.
            dao.insertHistory(new HistoryEntity("a", "/m/a.mp3", "Al", "Ar", 5L, 6L, 7L, "1000", 9L, "11", "content://art/7", 10L));
            dao.insertHistory(new HistoryEntity("b", "/m/b.mp3", "Al", "Ar", 5L, 6L, 8L, "2000", 9L, "12", null, 11L));
            return null;
        });
        // findFavorites needs both music id and path to match: "11" with b.mp3 finds nothing.
        assertEquals(1, bg(() -> dao.findFavorites("12", "/m/b.mp3")).size());
        assertEquals(0, bg(() -> dao.findFavorites("11", "/m/b.mp3")).size());
        // the album id must match too: a wrong one deletes nothing
        bg(() -> {
            dao.deleteFavorite("11", "/m/a.mp3", 8L);
            return null;
        });
        assertEquals(2, bg(() -> dao.getFavoriteSongs()).size());
        bg(() -> {
            dao.deleteFavorite("11", "/m/a.mp3", 7L);
            return null;
        });
        List<FavoriteSongEntity> favourites = bg(() -> dao.getFavoriteSongs());
        assertEquals(1, favourites.size());
        assertEquals("/m/b.mp3", favourites.get(0).path);

        List<HistoryEntity> history = bg(() -> dao.getHistory());
        assertEquals(2, history.size());
        // The first history row returned is the one inserted first. Its music id, album art, date
        // value 6 and added time 10 read back as they were inserted.
        HistoryEntity first = history.get(0);
        assertEquals("11", first.musicId);
        assertEquals("content://art/7", first.albumArt);
        assertEquals(6L, first.dateValue);
        assertEquals(10L, first.addedTime);
        bg(() -> {
            // History rows are deleted by their generated id, leaving only the row with music id
            // "12".
            dao.deleteHistory(first.id);
            return null;
        });
        history = bg(() -> dao.getHistory());
        assertEquals(1, history.size());
        assertEquals("12", history.get(0).musicId);
    }

    /** A file that already holds the music tables opens only if they match the expected schema. */
    @Test
    public void opensAFileThatAlreadyHoldsTheTables() throws Exception {
        // Creates the database file and its history table by hand, with the columns written out,
        // before getInstance has opened it.
        SQLiteDatabase file = context.openOrCreateDatabase("MyFilesAppDb", 0, null);
        file.execSQL("CREATE TABLE `MusicHistoryTable` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `path` TEXT, `album` TEXT, `artist` TEXT, `size` INTEGER NOT NULL, `dateValue` INTEGER NOT NULL, `albumId` INTEGER NOT NULL, `duration` TEXT, `dateAdded` INTEGER NOT NULL, `musicid` TEXT, `albumArt` TEXT, `addedTime` INTEGER NOT NULL)");
        file.close();
        // getInstance has to open this existing file without failing, and the table made by hand
        // starts empty.
        dao = AppDatabase.getInstance(context).getMusicDao();
        assertTrue(bg(() -> dao.getHistory()).isEmpty());
    }
}
