/*
 * Stores and reads a music app's playlists, playlist songs, favorite songs and play history, with
 * one table each, through Room. The constructor builds one insertion adapter per table and one
 * reusable update or delete statement per write query, all bound to the same database. Each write
 * method binds its arguments and runs inside a transaction that is committed only if nothing
 * throws. Each read method takes a pooled query, runs it, maps every cursor row to an entity by
 * column name, and then closes the cursor and returns the query to the pool. Every WHERE clause
 * compares with LIKE rather than =.
 */
package app.music.dao;

import android.annotation.SuppressLint;
import android.database.Cursor;

import entity.FavoriteSongEntity;
import app.music.entity.HistoryEntity;
import app.music.entity.PlaylistEntity;
import entity.PlaylistSongEntity;

import java.util.ArrayList;
import java.util.List;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Every field is final and set once in the constructor, so all calls made through one instance
 * share the same compiled statements and the same database.
 */
public final class MusicDaoImpl implements PlaylistDao {
  /**
   * Each helper below is created against this database, and every method begins and ends its
   * transaction on it.
   */
  public final RoomDatabase database;
  /**
   * One insertion adapter per table. Each keeps a single compiled INSERT that it reuses across
   * calls.
   */
  public final EntityInsertionAdapter<PlaylistEntity> playlistInfoInserter;
  public final EntityInsertionAdapter<PlaylistSongEntity> playlistDataInserter;
  public final EntityInsertionAdapter<FavoriteSongEntity> favoriteInserter;
  public final EntityInsertionAdapter<HistoryEntity> historyInserter;
  /**
   * Statements for the update and delete methods. acquire() returns the cached compiled statement
   * when no one else holds it, and a matching release() is needed so the next caller can reuse it.
   */
  public final SharedSQLiteStatement playlistDataNameUpdater;
  public final SharedSQLiteStatement playlistInfoNameUpdater;
  public final SharedSQLiteStatement favoriteDeleter;
  public final SharedSQLiteStatement playlistDataEntryDeleter;
  public final SharedSQLiteStatement playlistDataByIdDeleter;
  public final SharedSQLiteStatement playlistDataByPlaylistIdDeleter;
  public final SharedSQLiteStatement historyDeleter;
  public final SharedSQLiteStatement playlistInfoDeleter;
  /**
   * No SQL is compiled here. Each createQuery() is read only when its statement is first acquired.
   */
  public MusicDaoImpl(RoomDatabase database) {
    this.database = database;
    this.playlistInfoInserter = new EntityInsertionAdapter<PlaylistEntity>(database) {
      @Override
      public String createQuery() {
        // INSERT OR ABORT makes a constraint failure throw. The calling method's finally then ends
        // the transaction without marking it successful, so nothing is written.
        return "INSERT OR ABORT INTO `MusicplayListInfoTable` (`id`,`playlistName`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, PlaylistEntity entity) {
        // Index 1 feeds nullif(?, 0). An entity with id 7 is written with id 7, while one with id
        // 0 is written with NULL.
        statement.bindLong(1, entity.id);
        // bindString does not accept a null value, so an absent string goes through bindNull
        // instead. The same check is repeated for every nullable string column in this file.
        if (entity.name == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.name);
        }
      }
    };
    // Adapter for playlist song rows. Each row carries its playlist's id and name alongside the
    // song's path, album id and song id.
    this.playlistDataInserter = new EntityInsertionAdapter<PlaylistSongEntity>(database) {
      @Override
      public String createQuery() {
        // The six placeholders follow the column list in order, and bind() below binds indexes 1 to 6
        // in that same order. Adding or moving a column means changing both together.
        return "INSERT OR ABORT INTO `MusicplayListDataTable` (`id`,`playListId`,`playlistName`,`playListPath`,`albumId`,`musicId`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, PlaylistSongEntity entity) {
        statement.bindLong(1, entity.id);
        // Index 2 links the song to its playlist. getPlaylistSongs and the playlist-wide rename
        // and delete filter on this column.
        statement.bindLong(2, entity.playListId);
        if (entity.playlistName == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.playlistName);
        }
        if (entity.path == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.path);
        }
        // albumId is a primitive, so it is always bound as a number and can never be NULL.
        statement.bindLong(5, entity.albumId);
        if (entity.musicId == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.musicId);
        }
      }
    };
    // Adapter for favorite rows. The columns are those of a playlist song minus the playlist id,
    // so every later index is one lower than in the adapter above.
    this.favoriteInserter = new EntityInsertionAdapter<FavoriteSongEntity>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `MusicFavListInfoTable` (`id`,`playlistName`,`playListPath`,`albumId`,`musicId`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, FavoriteSongEntity entity) {
        statement.bindLong(1, entity.id);
        if (entity.playlistName == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.playlistName);
        }
        if (entity.path == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.path);
        }
        // albumId is bound at index 4 here, but deleteFavorite binds the same value at index 1 of
        // its WHERE clause.
        statement.bindLong(4, entity.albumId);
        if (entity.musicId == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.musicId);
        }
      }
    };
    // Adapter for history rows, the widest table. bind() fills the thirteen placeholders in column
    // order.
    this.historyInserter = new EntityInsertionAdapter<HistoryEntity>(database) {
      @Override
      public String createQuery() {
        // Thirteen placeholders match the thirteen listed columns. The column is spelled `musicid`
        // here, and getHistory reads it by that same name, so both spellings must stay in step.
        return "INSERT OR ABORT INTO `MusicHistoryTable` (`id`,`name`,`path`,`album`,`artist`,`size`,`dateValue`,`albumId`,`duration`,`dateAdded`,`musicid`,`albumArt`,`addedTime`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, HistoryEntity entity) {
        statement.bindLong(1, entity.id);
        if (entity.name == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.name);
        }
        if (entity.path == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.path);
        }
        if (entity.album == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.album);
        }
        if (entity.artist == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.artist);
        }
        // size, dateValue and albumId are primitives and go in as numbers with no null check. The
        // same holds for dateAdded and addedTime below.
        statement.bindLong(6, entity.size);
        statement.bindLong(7, entity.dateValue);
        statement.bindLong(8, entity.albumId);
        // duration is stored as text, not a number, so it is written with bindString here and read
        // back with getString in getHistory.
        if (entity.duration == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.duration);
        }
        statement.bindLong(10, entity.dateAdded);
        if (entity.musicId == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.musicId);
        }
        if (entity.albumArt == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.albumArt);
        }
        // Index 13 fills the last placeholder. Binding an index beyond the placeholder count
        // throws, so the bound indexes must stay in step with the column list.
        statement.bindLong(13, entity.addedTime);
      }
    };
    // Renames every song row of one playlist. renamePlaylist changes the playlist's own row; the
    // two run in separate transactions, so the caller has to invoke both to keep the names in
    // step.
    this.playlistDataNameUpdater = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // Placeholder 1 is the new name and placeholder 2 the playlist id. LIKE compares the bound
        // integer as text, so id 5 matches rows whose playListId is 5 and not 15 or 50.
        return "UPDATE MusicplayListDataTable SET playlistName = ?  WHERE playListId LIKE ?";
      }
    };
    this.playlistInfoNameUpdater = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // Same id-as-text match as above, applied to the playlist row's own id.
        return "UPDATE MusicplayListInfoTable SET playlistName = ?  WHERE id LIKE ? ";
      }
    };
    this.favoriteDeleter = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // A row is deleted only when all three values match. Inside a bound string, % and _ act as
        // LIKE wildcards. A NULL binding matches nothing, because LIKE with NULL is never true.
        return "delete  from MusicFavListInfoTable WHERE albumId LIKE ? AND musicId LIKE ? AND playListPath LIKE ?";
      }
    };
    this.playlistDataEntryDeleter = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // Removes a playlist song only when its row id, song id and path all match. If any one
        // differs, the row stays and no error is reported.
        return "delete  from MusicplayListDataTable WHERE id LIKE ? AND musicId LIKE ? AND playListPath LIKE ?";
      }
    };
    this.playlistDataByIdDeleter = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // Deletes a single song row by its own row id. The statement below instead clears every
        // song that belongs to a playlist.
        return "delete  from MusicplayListDataTable WHERE id LIKE ?";
      }
    };
    this.playlistDataByPlaylistIdDeleter = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // Clears all song rows of one playlist and leaves the playlist's own row in place.
        return "delete  from MusicplayListDataTable WHERE playListId LIKE ?";
      }
    };
    this.historyDeleter = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // Removes one history row by its row id.
        return "delete from MusicHistoryTable WHERE id LIKE ?";
      }
    };
    this.playlistInfoDeleter = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // Removes only the playlist's own row. Its song rows remain until
        // deletePlaylistDataByPlaylistId runs for the same id.
        return "delete  from MusicplayListInfoTable WHERE id LIKE ?";
      }
    };
  }

  /**
   * Returns the long row id produced by the insert. getAllPlaylists later reads ids back with
   * getInt.
   */
  @Override
  public long insertPlaylist(PlaylistEntity playlist) {
    // The check runs before any statement work and before beginTransaction(). Every DAO
    // method here does these in that order.
    this.database.assertNotSuspendingTransaction();
    // endTransaction in the finally commits only when setTransactionSuccessful was reached.
    // Otherwise it rolls back, and the exception keeps propagating to the caller.
    this.database.beginTransaction();
    long _result;
    try {
      EntityInsertionAdapter<PlaylistEntity> inserter = this.playlistInfoInserter;
      // The value returned is the row id SQLite assigned. With id 0 the nullif in the SQL binds
      // NULL, so this is a newly generated key.
      // The adapter hands its shared statement back whether the bind and insert succeed or throw.
      _result = inserter.insertAndReturnId(playlist);
      // Success is marked only when the insert got through without throwing, so a failure ends the
      // transaction without committing it.
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
    // _result is assigned only inside the try. If the insert throws, the method leaves through the
    // finally and never reaches this line.
    return _result;
  }

  /**
   * Inserts one playlist song inside its own transaction. A failed insert rolls back and the
   * exception reaches the caller.
   */
  @Override
  public void insertPlaylistSong(PlaylistSongEntity playlistData) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // insert() is the shared insert helper; its result is discarded, so callers cannot learn the new
      // row id from this method.
      this.playlistDataInserter.insert(playlistData);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  /**
   * Same transaction pattern as insertPlaylistSong, applied to one favorite row.
   */
  @Override
  public void insertFavorite(FavoriteSongEntity favorite) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      this.favoriteInserter.insert(favorite);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  /**
   * Same transaction pattern, applied to one history row.
   */
  @Override
  public void insertHistory(HistoryEntity history) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      this.historyInserter.insert(history);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  /**
   * Arguments are bound before the transaction begins. The finally releases the statement after
   * endTransaction, so even a failed update frees it. Without the release, later acquire() calls
   * could not reuse the cached statement and would compile a new one.
   */
  @SuppressLint("RestrictedApi")
  @Override
  public void renamePlaylistSongs(int playlistId, String name) {
    this.database.assertNotSuspendingTransaction();
    SupportSQLiteStatement _stmt = this.playlistDataNameUpdater.acquire();
    // A null name is bound as NULL, so every matched row has its playlistName cleared rather than
    // the call failing.
    if (name == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, name);
    }
    _stmt.bindLong(2, playlistId);
    this.database.beginTransaction();
    try {
      // The affected-row count is discarded, so renaming songs for an id that has none does
      // nothing and reports nothing.
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      // mark the shared statement free again
      this.playlistDataNameUpdater.release(_stmt);
    }
  }

  /**
   * Same flow as renamePlaylistSongs, applied to the single row of the playlist itself.
   */
  @Override
  public void renamePlaylist(int playlistId, String name) {
    this.database.assertNotSuspendingTransaction();
    SupportSQLiteStatement _stmt = this.playlistInfoNameUpdater.acquire();
    if (name == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, name);
    }
    _stmt.bindLong(2, playlistId);
    this.database.beginTransaction();
    try {
      // As with the song rename, no count is returned, so an unknown id is not reported.
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      // mark the shared statement free again
      this.playlistInfoNameUpdater.release(_stmt);
    }
  }

  /**
   * Parameters arrive in a different order from the placeholders. For example,
   * deletePlaylistData("42", "p", 3) binds id 3 at index 1, musicId "42" at index 2 and path "p"
   * at index 3.
   */
  @Override
  public void deletePlaylistData(String musicId, String playlistPath, long id) {
    this.database.assertNotSuspendingTransaction();
    SupportSQLiteStatement _stmt = this.playlistDataEntryDeleter.acquire();
    _stmt.bindLong(1, id);
    if (musicId == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, musicId);
    }
    if (playlistPath == null) {
      _stmt.bindNull(3);
    } else {
      _stmt.bindString(3, playlistPath);
    }
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      // mark the shared statement free again
      this.playlistDataEntryDeleter.release(_stmt);
    }
  }

  /**
   * albumId is the last parameter but is bound first. deleteFavorite("42", "p", 9) matches albumId
   * 9, musicId "42" and path "p", and passing null for either string deletes nothing.
   */
  @Override
  public void deleteFavorite(String musicId, String playlistPath, long albumId) {
    this.database.assertNotSuspendingTransaction();
    SupportSQLiteStatement _stmt = this.favoriteDeleter.acquire();
    _stmt.bindLong(1, albumId);
    if (musicId == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, musicId);
    }
    if (playlistPath == null) {
      _stmt.bindNull(3);
    } else {
      _stmt.bindString(3, playlistPath);
    }
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      // mark the shared statement free again
      this.favoriteDeleter.release(_stmt);
    }
  }

  /**
   * Removes one playlist row by id. To also remove that playlist's songs, call
   * deletePlaylistDataByPlaylistId with the same id.
   */
  @Override
  public void deletePlaylistInfoById(int infoId) {
    this.database.assertNotSuspendingTransaction();
    SupportSQLiteStatement _stmt = this.playlistInfoDeleter.acquire();
    _stmt.bindLong(1, infoId);
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      // mark the shared statement free again
      this.playlistInfoDeleter.release(_stmt);
    }
  }

  /**
   * Removes every song row whose playListId matches, in one statement and one transaction.
   */
  @Override
  public void deletePlaylistDataByPlaylistId(int playlistInfoId) {
    this.database.assertNotSuspendingTransaction();
    SupportSQLiteStatement _stmt = this.playlistDataByPlaylistIdDeleter.acquire();
    _stmt.bindLong(1, playlistInfoId);
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      // mark the shared statement free again
      this.playlistDataByPlaylistIdDeleter.release(_stmt);
    }
  }

  /**
   * Removes one history row. An id that matches no row is not reported.
   */
  @Override
  public void deleteHistory(int id) {
    this.database.assertNotSuspendingTransaction();
    SupportSQLiteStatement _stmt = this.historyDeleter.acquire();
    _stmt.bindLong(1, id);
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      // mark the shared statement free again
      this.historyDeleter.release(_stmt);
    }
  }

  /**
   * Removes one song row by its row id, not a whole playlist.
   */
  @Override
  public void delete(int id) {
    this.database.assertNotSuspendingTransaction();
    SupportSQLiteStatement _stmt = this.playlistDataByIdDeleter.acquire();
    _stmt.bindLong(1, id);
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      // mark the shared statement free again
      this.playlistDataByIdDeleter.release(_stmt);
    }
  }

  /**
   * Reads run without an explicit transaction. The pooled query and the cursor are both given back
   * in the finally, even when reading a row throws.
   */
  @Override
  public List<PlaylistEntity> getAllPlaylists() {
    final String _sql = "select * from MusicplayListInfoTable";
    // The 0 is the number of placeholders, which the pool uses to size the argument slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.database.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first, and null means the query cannot be
    // cancelled. Rows are read straight from the open cursor.
    final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
    try {
      // Columns are found by name, and getColumnIndexOrThrow throws if one is missing, so a
      // renamed column fails here before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPlaylistName = CursorUtil.getColumnIndexOrThrow(_cursor, "playlistName");
      // getCount() only presizes the list. An empty table yields an empty list, never null.
      final List<PlaylistEntity> _result = new ArrayList<PlaylistEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _tmpPlaylistName;
        if (_cursor.isNull(_cursorIndexOfPlaylistName)) {
          _tmpPlaylistName = null;
        } else {
          _tmpPlaylistName = _cursor.getString(_cursorIndexOfPlaylistName);
        }
        // The constructor takes only the name. The id is set afterwards from the id column through
        // getInt, which narrows it to an int.
        final PlaylistEntity _item = new PlaylistEntity(_tmpPlaylistName);
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PlaylistSongEntity> getPlaylistSongs(int playlistId) {
    // Returns every song row whose playListId matches. For a playlist with no songs, the list is
    // empty.
    final String _sql = "select * from MusicplayListDataTable WHERE playListId LIKE ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, playlistId);
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPlaylistId = CursorUtil.getColumnIndexOrThrow(_cursor, "playListId");
      final int _cursorIndexOfPlaylistName = CursorUtil.getColumnIndexOrThrow(_cursor, "playlistName");
      final int _cursorIndexOfPlaylistPath = CursorUtil.getColumnIndexOrThrow(_cursor, "playListPath");
      final int _cursorIndexOfAlbumId = CursorUtil.getColumnIndexOrThrow(_cursor, "albumId");
      final int _cursorIndexOfMusicId = CursorUtil.getColumnIndexOrThrow(_cursor, "musicId");
      final List<PlaylistSongEntity> _result = new ArrayList<PlaylistSongEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final int _tmpPlaylistId;
        _tmpPlaylistId = _cursor.getInt(_cursorIndexOfPlaylistId);
        final String _tmpPlaylistName;
        if (_cursor.isNull(_cursorIndexOfPlaylistName)) {
          _tmpPlaylistName = null;
        } else {
          _tmpPlaylistName = _cursor.getString(_cursorIndexOfPlaylistName);
        }
        final String _tmpPlaylistPath;
        if (_cursor.isNull(_cursorIndexOfPlaylistPath)) {
          _tmpPlaylistPath = null;
        } else {
          _tmpPlaylistPath = _cursor.getString(_cursorIndexOfPlaylistPath);
        }
        final long _tmpAlbumId;
        _tmpAlbumId = _cursor.getLong(_cursorIndexOfAlbumId);
        final String _tmpMusicId;
        if (_cursor.isNull(_cursorIndexOfMusicId)) {
          _tmpMusicId = null;
        } else {
          _tmpMusicId = _cursor.getString(_cursorIndexOfMusicId);
        }
        // Constructor argument order is playlist id, name, path, album id, song id. Two string
        // arguments swapped here would still compile but mix up the fields.
        final PlaylistSongEntity _item = new PlaylistSongEntity(_tmpPlaylistId,_tmpPlaylistName,_tmpPlaylistPath,_tmpAlbumId,_tmpMusicId);
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns song rows matching all three filters. A null musicId or playlistPath binds NULL, so
   * the result is then empty.
   */
  @Override
  public List<PlaylistSongEntity> findPlaylistSongs(int playlistId, String musicId,
      String playlistPath) {
    // Three placeholders match the three arguments acquired below. Acquiring with the wrong count
    // would leave slots unfilled or reject a bind.
    final String _sql = "select * from MusicplayListDataTable WHERE playListId LIKE ? AND musicId LIKE ? AND playListPath LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    _statement.bindLong(1, playlistId);
    if (musicId == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, musicId);
    }
    if (playlistPath == null) {
      _statement.bindNull(3);
    } else {
      _statement.bindString(3, playlistPath);
    }
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPlaylistId = CursorUtil.getColumnIndexOrThrow(_cursor, "playListId");
      final int _cursorIndexOfPlaylistName = CursorUtil.getColumnIndexOrThrow(_cursor, "playlistName");
      final int _cursorIndexOfPlaylistPath = CursorUtil.getColumnIndexOrThrow(_cursor, "playListPath");
      final int _cursorIndexOfAlbumId = CursorUtil.getColumnIndexOrThrow(_cursor, "albumId");
      final int _cursorIndexOfMusicId = CursorUtil.getColumnIndexOrThrow(_cursor, "musicId");
      final List<PlaylistSongEntity> _result = new ArrayList<PlaylistSongEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final int _tmpPlaylistId;
        _tmpPlaylistId = _cursor.getInt(_cursorIndexOfPlaylistId);
        final String _tmpPlaylistName;
        if (_cursor.isNull(_cursorIndexOfPlaylistName)) {
          _tmpPlaylistName = null;
        } else {
          _tmpPlaylistName = _cursor.getString(_cursorIndexOfPlaylistName);
        }
        final String _tmpPlaylistPath;
        if (_cursor.isNull(_cursorIndexOfPlaylistPath)) {
          _tmpPlaylistPath = null;
        } else {
          _tmpPlaylistPath = _cursor.getString(_cursorIndexOfPlaylistPath);
        }
        final long _tmpAlbumId;
        _tmpAlbumId = _cursor.getLong(_cursorIndexOfAlbumId);
        final String _tmpMusicId;
        if (_cursor.isNull(_cursorIndexOfMusicId)) {
          _tmpMusicId = null;
        } else {
          _tmpMusicId = _cursor.getString(_cursorIndexOfMusicId);
        }
        final PlaylistSongEntity _item = new PlaylistSongEntity(_tmpPlaylistId,_tmpPlaylistName,_tmpPlaylistPath,_tmpAlbumId,_tmpMusicId);
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up favorites by song id and path only. The album id used by deleteFavorite plays no part
   * here, so rows that differ only in albumId are all returned.
   */
  @Override
  public List<FavoriteSongEntity> findFavorites(String musicId, String playlistPath) {
    final String _sql = "select * from MusicFavListInfoTable WHERE musicId LIKE ? AND playListPath LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    if (musicId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, musicId);
    }
    if (playlistPath == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, playlistPath);
    }
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPlaylistName = CursorUtil.getColumnIndexOrThrow(_cursor, "playlistName");
      final int _cursorIndexOfPlaylistPath = CursorUtil.getColumnIndexOrThrow(_cursor, "playListPath");
      final int _cursorIndexOfAlbumId = CursorUtil.getColumnIndexOrThrow(_cursor, "albumId");
      final int _cursorIndexOfMusicId = CursorUtil.getColumnIndexOrThrow(_cursor, "musicId");
      final List<FavoriteSongEntity> _result = new ArrayList<FavoriteSongEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _tmpPlaylistName;
        if (_cursor.isNull(_cursorIndexOfPlaylistName)) {
          _tmpPlaylistName = null;
        } else {
          _tmpPlaylistName = _cursor.getString(_cursorIndexOfPlaylistName);
        }
        final String _tmpPlaylistPath;
        if (_cursor.isNull(_cursorIndexOfPlaylistPath)) {
          _tmpPlaylistPath = null;
        } else {
          _tmpPlaylistPath = _cursor.getString(_cursorIndexOfPlaylistPath);
        }
        final long _tmpAlbumId;
        _tmpAlbumId = _cursor.getLong(_cursorIndexOfAlbumId);
        final String _tmpMusicId;
        if (_cursor.isNull(_cursorIndexOfMusicId)) {
          _tmpMusicId = null;
        } else {
          _tmpMusicId = _cursor.getString(_cursorIndexOfMusicId);
        }
        // Takes four values in column order without the id, which is assigned on the next line.
        final FavoriteSongEntity _item = new FavoriteSongEntity(_tmpPlaylistName,_tmpPlaylistPath,_tmpAlbumId,_tmpMusicId);
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every favorite row in the order the cursor yields them, since the query has no ORDER
   * BY.
   */
  @Override
  public List<FavoriteSongEntity> getFavoriteSongs() {
    final String _sql = "select * from MusicFavListInfoTable";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPlaylistName = CursorUtil.getColumnIndexOrThrow(_cursor, "playlistName");
      final int _cursorIndexOfPlaylistPath = CursorUtil.getColumnIndexOrThrow(_cursor, "playListPath");
      final int _cursorIndexOfAlbumId = CursorUtil.getColumnIndexOrThrow(_cursor, "albumId");
      final int _cursorIndexOfMusicId = CursorUtil.getColumnIndexOrThrow(_cursor, "musicId");
      final List<FavoriteSongEntity> _result = new ArrayList<FavoriteSongEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _tmpPlaylistName;
        if (_cursor.isNull(_cursorIndexOfPlaylistName)) {
          _tmpPlaylistName = null;
        } else {
          _tmpPlaylistName = _cursor.getString(_cursorIndexOfPlaylistName);
        }
        final String _tmpPlaylistPath;
        if (_cursor.isNull(_cursorIndexOfPlaylistPath)) {
          _tmpPlaylistPath = null;
        } else {
          _tmpPlaylistPath = _cursor.getString(_cursorIndexOfPlaylistPath);
        }
        final long _tmpAlbumId;
        _tmpAlbumId = _cursor.getLong(_cursorIndexOfAlbumId);
        final String _tmpMusicId;
        if (_cursor.isNull(_cursorIndexOfMusicId)) {
          _tmpMusicId = null;
        } else {
          _tmpMusicId = _cursor.getString(_cursorIndexOfMusicId);
        }
        final FavoriteSongEntity _item = new FavoriteSongEntity(_tmpPlaylistName,_tmpPlaylistPath,_tmpAlbumId,_tmpMusicId);
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Unlike the other reads, any Throwable raised while locating columns or mapping rows is caught
   * and turned into a null return, so callers must handle null as well as an empty list. The inner
   * finally closes the cursor and releases the query before the catch runs. Errors thrown by
   * DBUtil.query itself happen before the outer try and still propagate.
   */
  @Override
  public List<HistoryEntity> getHistory() {
    final String _sql = "select * from MusicHistoryTable";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
    try {
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
        final int _cursorIndexOfAlbum = CursorUtil.getColumnIndexOrThrow(_cursor, "album");
        final int _cursorIndexOfArtist = CursorUtil.getColumnIndexOrThrow(_cursor, "artist");
        final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
        final int _cursorIndexOfDateValue = CursorUtil.getColumnIndexOrThrow(_cursor, "dateValue");
        final int _cursorIndexOfAlbumId = CursorUtil.getColumnIndexOrThrow(_cursor, "albumId");
        final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
        final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "dateAdded");
        // This is the only lookup that uses the lowercase spelling musicid. The other tables'
        // reads use musicId.
        final int _cursorIndexOfMusicId = CursorUtil.getColumnIndexOrThrow(_cursor, "musicid");
        final int _cursorIndexOfAlbumArt = CursorUtil.getColumnIndexOrThrow(_cursor, "albumArt");
        final int _cursorIndexOfAddedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "addedTime");
        // Presized from the row count. An empty history table returns an empty list, not null.
        final List<HistoryEntity> _result = new ArrayList<HistoryEntity>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final String _tmpPath;
          if (_cursor.isNull(_cursorIndexOfPath)) {
            _tmpPath = null;
          } else {
            _tmpPath = _cursor.getString(_cursorIndexOfPath);
          }
          final String _tmpAlbum;
          if (_cursor.isNull(_cursorIndexOfAlbum)) {
            _tmpAlbum = null;
          } else {
            _tmpAlbum = _cursor.getString(_cursorIndexOfAlbum);
          }
          final String _tmpArtist;
          if (_cursor.isNull(_cursorIndexOfArtist)) {
            _tmpArtist = null;
          } else {
            _tmpArtist = _cursor.getString(_cursorIndexOfArtist);
          }
          final long _tmpSize;
          _tmpSize = _cursor.getLong(_cursorIndexOfSize);
          final long _tmpDateValue;
          _tmpDateValue = _cursor.getLong(_cursorIndexOfDateValue);
          final long _tmpAlbumId;
          _tmpAlbumId = _cursor.getLong(_cursorIndexOfAlbumId);
          final String _tmpDuration;
          if (_cursor.isNull(_cursorIndexOfDuration)) {
            _tmpDuration = null;
          } else {
            _tmpDuration = _cursor.getString(_cursorIndexOfDuration);
          }
          final long _tmpDateAdded;
          _tmpDateAdded = _cursor.getLong(_cursorIndexOfDateAdded);
          final String _tmpMusicId;
          if (_cursor.isNull(_cursorIndexOfMusicId)) {
            _tmpMusicId = null;
          } else {
            _tmpMusicId = _cursor.getString(_cursorIndexOfMusicId);
          }
          final String _tmpAlbumArt;
          if (_cursor.isNull(_cursorIndexOfAlbumArt)) {
            _tmpAlbumArt = null;
          } else {
            _tmpAlbumArt = _cursor.getString(_cursorIndexOfAlbumArt);
          }
          final long _tmpAddedTime;
          _tmpAddedTime = _cursor.getLong(_cursorIndexOfAddedTime);
          // Twelve constructor arguments in column order, leaving out id, which is set next from
          // the cursor.
          final HistoryEntity _item = new HistoryEntity(_tmpName,_tmpPath,_tmpAlbum,_tmpArtist,_tmpSize,_tmpDateValue,_tmpAlbumId,_tmpDuration,_tmpDateAdded,_tmpMusicId,_tmpAlbumArt,_tmpAddedTime);
          _item.id = _cursor.getInt(_cursorIndexOfId);
          _result.add(_item);
        }
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } catch (Throwable e) {
      // The stack trace goes to standard error and the caller gets null. No exception from the
      // mapping stage leaves this method.
      e.printStackTrace();
      return null;
    }
  }
}
