package app.music.dao;

import android.annotation.SuppressLint;
import android.database.Cursor;

import entity.FavoriteSongEntity;
import entity.HistoryEntity;
import entity.Playlist;
import entity.PlaylistSongEntity;

import java.util.ArrayList;
import java.util.List;

import s1.h_2;
import s1.j_2;
import s1.l_2;

import u1.b_2;
import u1.c_2;

import x1.f_2;

public final class MusicDaoImpl implements PlaylistDao {
  public final h_2 database;
  public final s1.b_2<Playlist> playlistInfoInserter;
  public final s1.b_2<PlaylistSongEntity> playlistDataInserter;
  public final s1.b_2<FavoriteSongEntity> favoriteInserter;
  public final s1.b_2<HistoryEntity> historyInserter;
  public final l_2 playlistDataNameUpdater;
  public final l_2 playlistInfoNameUpdater;
  public final l_2 favoriteDeleter;
  public final l_2 playlistDataEntryDeleter;
  public final l_2 playlistDataByIdDeleter;
  public final l_2 playlistDataByPlaylistIdDeleter;
  public final l_2 historyDeleter;
  public final l_2 playlistInfoDeleter;
  public MusicDaoImpl(h_2 database) {
    this.database = database;
    this.playlistInfoInserter = new s1.b_2<Playlist>(database) {
      @Override
      public String b() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a new rowid. An entity built
        // with id 0 gets a fresh key, and a nonzero id is stored as given. If that id already
        // exists, OR ABORT fails the statement and throws.
        return "INSERT OR ABORT INTO `MusicplayListInfoTable` (`id`,`playlistName`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void d(f_2 statement, Playlist entity) {
        // A primitive id is bound as is. A value of 0 is the signal, read by nullif in the SQL,
        // for a new row.
        statement.i.bindLong(1, entity.id);
        if (entity.playlistName == null) {
          statement.i.bindNull(2);
        } else {
          statement.i.bindString(2, entity.playlistName);
        }
      }
    };
    this.playlistDataInserter = new s1.b_2<PlaylistSongEntity>(database) {
      @Override
      public String b() {
        // The six placeholders follow the column list in order, and d() below binds indexes 1 to 6
        // in that same order. Adding or moving a column means changing both together.
        return "INSERT OR ABORT INTO `MusicplayListDataTable` (`id`,`playListId`,`playlistName`,`playListPath`,`albumId`,`musicId`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void d(f_2 statement, PlaylistSongEntity entity) {
        statement.i.bindLong(1, entity.id);
        statement.i.bindLong(2, entity.playListId);
        if (entity.playlistName == null) {
          statement.i.bindNull(3);
        } else {
          statement.i.bindString(3, entity.playlistName);
        }
        if (entity.playListPath == null) {
          statement.i.bindNull(4);
        } else {
          statement.i.bindString(4, entity.playListPath);
        }
        statement.i.bindLong(5, entity.albumId);
        if (entity.musicId == null) {
          statement.i.bindNull(6);
        } else {
          statement.i.bindString(6, entity.musicId);
        }
      }
    };
    this.favoriteInserter = new s1.b_2<FavoriteSongEntity>(database) {
      @Override
      public String b() {
        return "INSERT OR ABORT INTO `MusicFavListInfoTable` (`id`,`playlistName`,`playListPath`,`albumId`,`musicId`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void d(f_2 statement, FavoriteSongEntity entity) {
        statement.i.bindLong(1, entity.id);
        if (entity.playlistName == null) {
          statement.i.bindNull(2);
        } else {
          statement.i.bindString(2, entity.playlistName);
        }
        if (entity.playListPath == null) {
          statement.i.bindNull(3);
        } else {
          statement.i.bindString(3, entity.playListPath);
        }
        statement.i.bindLong(4, entity.albumId);
        if (entity.musicId == null) {
          statement.i.bindNull(5);
        } else {
          statement.i.bindString(5, entity.musicId);
        }
      }
    };
    this.historyInserter = new s1.b_2<HistoryEntity>(database) {
      @Override
      public String b() {
        // Thirteen placeholders match the thirteen listed columns. The column is spelled `musicid`
        // here, and getAllHistory reads it by that same name, so both spellings must stay in step.
        return "INSERT OR ABORT INTO `MusicHistoryTable` (`id`,`name`,`path`,`album`,`artist`,`size`,`dateValue`,`albumId`,`duration`,`dateAdded`,`musicid`,`albumArt`,`addedTime`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void d(f_2 statement, HistoryEntity entity) {
        statement.i.bindLong(1, entity.id);
        if (entity.name == null) {
          statement.i.bindNull(2);
        } else {
          statement.i.bindString(2, entity.name);
        }
        if (entity.path == null) {
          statement.i.bindNull(3);
        } else {
          statement.i.bindString(3, entity.path);
        }
        if (entity.album == null) {
          statement.i.bindNull(4);
        } else {
          statement.i.bindString(4, entity.album);
        }
        if (entity.artist == null) {
          statement.i.bindNull(5);
        } else {
          statement.i.bindString(5, entity.artist);
        }
        statement.i.bindLong(6, entity.size);
        statement.i.bindLong(7, entity.dateValue);
        statement.i.bindLong(8, entity.albumId);
        if (entity.duration == null) {
          statement.i.bindNull(9);
        } else {
          statement.i.bindString(9, entity.duration);
        }
        statement.i.bindLong(10, entity.dateAdded);
        if (entity.musicId == null) {
          statement.i.bindNull(11);
        } else {
          statement.i.bindString(11, entity.musicId);
        }
        if (entity.albumArt == null) {
          statement.i.bindNull(12);
        } else {
          statement.i.bindString(12, entity.albumArt);
        }
        statement.i.bindLong(13, entity.addedTime);
      }
    };
    this.playlistDataNameUpdater = new l_2(database) {
      @Override
      public String b() {
        // The rows are matched by playListId with LIKE against an integer that is bound as a long.
        // Without wildcards this behaves as an equality test on the text form of the number.
        return "UPDATE MusicplayListDataTable SET playlistName = ?  WHERE playListId LIKE ?";
      }
    };
    this.playlistInfoNameUpdater = new l_2(database) {
      @Override
      public String b() {
        return "UPDATE MusicplayListInfoTable SET playlistName = ?  WHERE id LIKE ? ";
      }
    };
    this.favoriteDeleter = new l_2(database) {
      @Override
      public String b() {
        // All three conditions must match. A null bound into any LIKE makes that comparison NULL,
        // so the delete then removes nothing.
        return "delete  from MusicFavListInfoTable WHERE albumId LIKE ? AND musicId LIKE ? AND playListPath LIKE ?";
      }
    };
    this.playlistDataEntryDeleter = new l_2(database) {
      @Override
      public String b() {
        return "delete  from MusicplayListDataTable WHERE id LIKE ? AND musicId LIKE ? AND playListPath LIKE ?";
      }
    };
    this.playlistDataByIdDeleter = new l_2(database) {
      @Override
      public String b() {
        return "delete  from MusicplayListDataTable WHERE id LIKE ?";
      }
    };
    this.playlistDataByPlaylistIdDeleter = new l_2(database) {
      @Override
      public String b() {
        return "delete  from MusicplayListDataTable WHERE playListId LIKE ?";
      }
    };
    this.historyDeleter = new l_2(database) {
      @Override
      public String b() {
        return "delete from MusicHistoryTable WHERE id LIKE ?";
      }
    };
    this.playlistInfoDeleter = new l_2(database) {
      @Override
      public String b() {
        return "delete  from MusicplayListInfoTable WHERE id LIKE ?";
      }
    };
  }

  @Override
  public long insertPlaylistInfo(Playlist playlist) {
    // b() is called before any statement work and before c() opens the transaction. Every DAO
    // method here does these in that order.
    this.database.b();
    this.database.c();
    long _result;
    try {
      s1.b_2<Playlist> inserter = this.playlistInfoInserter;
      f_2 _stmt = inserter.a();
      try {
        inserter.d(_stmt, playlist);
        // The value returned is the row id SQLite assigned. With id 0 the nullif in the SQL binds
        // NULL, so this is a newly generated key.
        _result = _stmt.j.executeInsert();
      } catch (Throwable e) {
        // On a failed bind or insert, hand the statement back through c() before rethrowing, so
        // the shared statement is not left marked busy and later inserts can still use it.
        inserter.c(_stmt);
        throw e;
      }
      // mark the shared statement free again
      if (_stmt == inserter.c) {
        // Clear the in-use flag only when the statement came from the shared cached slot; a
        // freshly made statement has no flag to clear. This runs only on success, because the
        // catch above already calls c(_stmt) before rethrowing.
        inserter.a.set(false);
      }
      // m() runs only when the insert got through without throwing, so a failure makes g() end the
      // transaction without committing it.
      this.database.m();
    } finally {
      this.database.g();
    }
    return _result;
  }

  @Override
  public void insertPlaylistData(PlaylistSongEntity playlistData) {
    this.database.b();
    this.database.c();
    try {
      // e() is the shared insert helper; its result is discarded, so callers cannot learn the new
      // row id from this method.
      this.playlistDataInserter.e(playlistData);
      this.database.m();
    } finally {
      this.database.g();
    }
  }

  @Override
  public void insertFavorite(FavoriteSongEntity favorite) {
    this.database.b();
    this.database.c();
    try {
      this.favoriteInserter.e(favorite);
      this.database.m();
    } finally {
      this.database.g();
    }
  }

  @Override
  public void insertHistory(HistoryEntity history) {
    this.database.b();
    this.database.c();
    try {
      this.historyInserter.e(history);
      this.database.m();
    } finally {
      this.database.g();
    }
  }

  /**
   * Each update and delete method below binds its arguments on the shared statement first. It then
   * opens a transaction, commits only if executing succeeds, ends the transaction in finally, and
   * frees the statement there even when it throws.
   */
  @SuppressLint("RestrictedApi")
  @Override
  public void updatePlaylistDataName(int playlistId, String name) {
    this.database.b();
    f_2 _stmt = this.playlistDataNameUpdater.a();
    // A null name binds SQL NULL, so the matching rows get a NULL playlistName rather than
    // failing.
    if (name == null) {
      _stmt.i.bindNull(1);
    } else {
      _stmt.i.bindString(1, name);
    }
    // Index 2 is the playListId in the WHERE clause. The int widens to long, which cannot
    // overflow.
    _stmt.i.bindLong(2, playlistId);
    this.database.c();
    try {
      _stmt.b();
      this.database.m();
    } finally {
      this.database.g();
      // mark the shared statement free again
      if (_stmt == this.playlistDataNameUpdater.c) {
        this.playlistDataNameUpdater.a.set(false);
      }
    }
  }

  @Override
  public void updatePlaylistInfoName(int playlistId, String name) {
    this.database.b();
    f_2 _stmt = this.playlistInfoNameUpdater.a();
    if (name == null) {
      _stmt.i.bindNull(1);
    } else {
      _stmt.i.bindString(1, name);
    }
    _stmt.i.bindLong(2, playlistId);
    this.database.c();
    try {
      _stmt.b();
      this.database.m();
    } finally {
      this.database.g();
      // mark the shared statement free again
      if (_stmt == this.playlistInfoNameUpdater.c) {
        this.playlistInfoNameUpdater.a.set(false);
      }
    }
  }

  @Override
  public void deletePlaylistData(String musicId, String playlistPath, long id) {
    this.database.b();
    f_2 _stmt = this.playlistDataEntryDeleter.a();
    // Parameter order follows the SQL: id comes first even though it is the last argument of this
    // method.
    _stmt.i.bindLong(1, id);
    if (musicId == null) {
      _stmt.i.bindNull(2);
    } else {
      _stmt.i.bindString(2, musicId);
    }
    if (playlistPath == null) {
      _stmt.i.bindNull(3);
    } else {
      _stmt.i.bindString(3, playlistPath);
    }
    this.database.c();
    try {
      _stmt.b();
      this.database.m();
    } finally {
      this.database.g();
      // mark the shared statement free again
      if (_stmt == this.playlistDataEntryDeleter.c) {
        this.playlistDataEntryDeleter.a.set(false);
      }
    }
  }

  @Override
  public void deleteFavorite(String musicId, String playlistPath, long albumId) {
    this.database.b();
    f_2 _stmt = this.favoriteDeleter.a();
    // albumId is bound to index 1 to match the WHERE clause order, not the order of the method
    // arguments.
    _stmt.i.bindLong(1, albumId);
    if (musicId == null) {
      _stmt.i.bindNull(2);
    } else {
      _stmt.i.bindString(2, musicId);
    }
    if (playlistPath == null) {
      _stmt.i.bindNull(3);
    } else {
      _stmt.i.bindString(3, playlistPath);
    }
    this.database.c();
    try {
      _stmt.b();
      this.database.m();
    } finally {
      this.database.g();
      // mark the shared statement free again
      if (_stmt == this.favoriteDeleter.c) {
        this.favoriteDeleter.a.set(false);
      }
    }
  }

  @Override
  public void deletePlaylistInfoById(int infoId) {
    this.database.b();
    f_2 _stmt = this.playlistInfoDeleter.a();
    _stmt.i.bindLong(1, infoId);
    this.database.c();
    try {
      _stmt.b();
      this.database.m();
    } finally {
      this.database.g();
      // mark the shared statement free again
      if (_stmt == this.playlistInfoDeleter.c) {
        this.playlistInfoDeleter.a.set(false);
      }
    }
  }

  @Override
  public void deletePlaylistDataByPlaylistId(int playlistInfoId) {
    this.database.b();
    f_2 _stmt = this.playlistDataByPlaylistIdDeleter.a();
    _stmt.i.bindLong(1, playlistInfoId);
    this.database.c();
    try {
      _stmt.b();
      this.database.m();
    } finally {
      this.database.g();
      // mark the shared statement free again
      if (_stmt == this.playlistDataByPlaylistIdDeleter.c) {
        this.playlistDataByPlaylistIdDeleter.a.set(false);
      }
    }
  }

  @Override
  public void deleteHistoryById(int id) {
    this.database.b();
    f_2 _stmt = this.historyDeleter.a();
    _stmt.i.bindLong(1, id);
    this.database.c();
    try {
      _stmt.b();
      this.database.m();
    } finally {
      this.database.g();
      // mark the shared statement free again
      if (_stmt == this.historyDeleter.c) {
        this.historyDeleter.a.set(false);
      }
    }
  }

  @Override
  public void deletePlaylistDataById(int id) {
    this.database.b();
    f_2 _stmt = this.playlistDataByIdDeleter.a();
    _stmt.i.bindLong(1, id);
    this.database.c();
    try {
      _stmt.b();
      this.database.m();
    } finally {
      this.database.g();
      // mark the shared statement free again
      if (_stmt == this.playlistDataByIdDeleter.c) {
        this.playlistDataByIdDeleter.a.set(false);
      }
    }
  }

  @Override
  public List<Playlist> getAllPlaylistInfos() {
    final String _sql = "select * from MusicplayListInfoTable";
    final j_2 _statement = j_2.g(_sql, 0);
    this.database.b();
    // This query runs without a transaction. The cursor and the bound query object are both
    // released in finally, so a throw while reading rows still closes them.
    final Cursor _cursor = c_2.b(this.database, _statement, false, null);
    try {
      final int _cursorIndexOfId = b_2.a(_cursor, "id");
      final int _cursorIndexOfPlaylistName = b_2.a(_cursor, "playlistName");
      // getCount() sizes the list up front. An empty table yields an empty list, never null.
      final List<Playlist> _result = new ArrayList<Playlist>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _tmpPlaylistName;
        if (_cursor.isNull(_cursorIndexOfPlaylistName)) {
          _tmpPlaylistName = null;
        } else {
          _tmpPlaylistName = _cursor.getString(_cursorIndexOfPlaylistName);
        }
        // The constructor takes only the name; id is set after construction from the stored key.
        final Playlist _item = new Playlist(_tmpPlaylistName);
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.k();
    }
  }

  @Override
  public List<PlaylistSongEntity> getPlaylistDataByPlaylistId(int playlistId) {
    final String _sql = "select * from MusicplayListDataTable WHERE playListId LIKE ? ";
    final j_2 _statement = j_2.g(_sql, 1);
    // The int playlistId is bound as a long and compared with LIKE, matching how rows are updated
    // and deleted by playListId.
    _statement.h(1, playlistId);
    this.database.b();
    final Cursor _cursor = c_2.b(this.database, _statement, false, null);
    try {
      final int _cursorIndexOfId = b_2.a(_cursor, "id");
      final int _cursorIndexOfPlaylistId = b_2.a(_cursor, "playListId");
      final int _cursorIndexOfPlaylistName = b_2.a(_cursor, "playlistName");
      final int _cursorIndexOfPlaylistPath = b_2.a(_cursor, "playListPath");
      final int _cursorIndexOfAlbumId = b_2.a(_cursor, "albumId");
      final int _cursorIndexOfMusicId = b_2.a(_cursor, "musicId");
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
      _statement.k();
    }
  }

  @Override
  public List<PlaylistSongEntity> getPlaylistDataByFilters(int playlistId, String musicId,
      String playlistPath) {
    final String _sql = "select * from MusicplayListDataTable WHERE playListId LIKE ? AND musicId LIKE ? AND playListPath LIKE ?";
    final j_2 _statement = j_2.g(_sql, 3);
    _statement.h(1, playlistId);
    // A null musicId or path binds NULL, and LIKE against NULL is never true, so the result is
    // then always empty.
    if (musicId == null) {
      _statement.i(2);
    } else {
      _statement.j(2, musicId);
    }
    if (playlistPath == null) {
      _statement.i(3);
    } else {
      _statement.j(3, playlistPath);
    }
    this.database.b();
    final Cursor _cursor = c_2.b(this.database, _statement, false, null);
    try {
      final int _cursorIndexOfId = b_2.a(_cursor, "id");
      final int _cursorIndexOfPlaylistId = b_2.a(_cursor, "playListId");
      final int _cursorIndexOfPlaylistName = b_2.a(_cursor, "playlistName");
      final int _cursorIndexOfPlaylistPath = b_2.a(_cursor, "playListPath");
      final int _cursorIndexOfAlbumId = b_2.a(_cursor, "albumId");
      final int _cursorIndexOfMusicId = b_2.a(_cursor, "musicId");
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
      _statement.k();
    }
  }

  @Override
  public List<FavoriteSongEntity> getFavoritesByMusicAndPath(String musicId, String playlistPath) {
    // The two LIKE filters match exactly unless the caller passes % or _ wildcards in musicId or
    // playlistPath.
    final String _sql = "select * from MusicFavListInfoTable WHERE musicId LIKE ? AND playListPath LIKE ?";
    final j_2 _statement = j_2.g(_sql, 2);
    if (musicId == null) {
      _statement.i(1);
    } else {
      _statement.j(1, musicId);
    }
    if (playlistPath == null) {
      _statement.i(2);
    } else {
      _statement.j(2, playlistPath);
    }
    this.database.b();
    final Cursor _cursor = c_2.b(this.database, _statement, false, null);
    try {
      final int _cursorIndexOfId = b_2.a(_cursor, "id");
      final int _cursorIndexOfPlaylistName = b_2.a(_cursor, "playlistName");
      final int _cursorIndexOfPlaylistPath = b_2.a(_cursor, "playListPath");
      final int _cursorIndexOfAlbumId = b_2.a(_cursor, "albumId");
      final int _cursorIndexOfMusicId = b_2.a(_cursor, "musicId");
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
        // The four-argument constructor leaves id unset, and the next line fills it from the
        // table.
        final FavoriteSongEntity _item = new FavoriteSongEntity(_tmpPlaylistName,_tmpPlaylistPath,_tmpAlbumId,_tmpMusicId);
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.k();
    }
  }

  @Override
  public List<FavoriteSongEntity> getAllFavorites() {
    final String _sql = "select * from MusicFavListInfoTable";
    final j_2 _statement = j_2.g(_sql, 0);
    this.database.b();
    final Cursor _cursor = c_2.b(this.database, _statement, false, null);
    try {
      final int _cursorIndexOfId = b_2.a(_cursor, "id");
      final int _cursorIndexOfPlaylistName = b_2.a(_cursor, "playlistName");
      final int _cursorIndexOfPlaylistPath = b_2.a(_cursor, "playListPath");
      final int _cursorIndexOfAlbumId = b_2.a(_cursor, "albumId");
      final int _cursorIndexOfMusicId = b_2.a(_cursor, "musicId");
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
      _statement.k();
    }
  }

  @Override
  public List<HistoryEntity> getAllHistory() {
    final String _sql = "select * from MusicHistoryTable";
    final j_2 _statement = j_2.g(_sql, 0);
    this.database.b();
    final Cursor _cursor = c_2.b(this.database, _statement, false, null);
    try {
      // The inner finally always releases the cursor and query. The outer catch then turns any
      // failure, including a missing column, into a printed trace.
      try {
        final int _cursorIndexOfId = b_2.a(_cursor, "id");
        final int _cursorIndexOfName = b_2.a(_cursor, "name");
        final int _cursorIndexOfPath = b_2.a(_cursor, "path");
        final int _cursorIndexOfAlbum = b_2.a(_cursor, "album");
        final int _cursorIndexOfArtist = b_2.a(_cursor, "artist");
        final int _cursorIndexOfSize = b_2.a(_cursor, "size");
        final int _cursorIndexOfDateValue = b_2.a(_cursor, "dateValue");
        final int _cursorIndexOfAlbumId = b_2.a(_cursor, "albumId");
        final int _cursorIndexOfDuration = b_2.a(_cursor, "duration");
        final int _cursorIndexOfDateAdded = b_2.a(_cursor, "dateAdded");
        // Column lookup uses the lowercase `musicid` declared in the history insert, not the
        // `musicId` spelling of the other tables.
        final int _cursorIndexOfMusicId = b_2.a(_cursor, "musicid");
        final int _cursorIndexOfAlbumArt = b_2.a(_cursor, "albumArt");
        final int _cursorIndexOfAddedTime = b_2.a(_cursor, "addedTime");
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
          final HistoryEntity _item = new HistoryEntity(_tmpName,_tmpPath,_tmpAlbum,_tmpArtist,_tmpSize,_tmpDateValue,_tmpAlbumId,_tmpDuration,_tmpDateAdded,_tmpMusicId,_tmpAlbumArt,_tmpAddedTime);
          // id is read with getInt, so a stored key beyond the int range would be truncated here.
          _item.id = _cursor.getInt(_cursorIndexOfId);
          _result.add(_item);
        }
        return _result;
      } finally {
        _cursor.close();
        _statement.k();
      }
    } catch (Throwable e) {
      e.printStackTrace();
      // Unlike the other queries, this one returns null on error instead of throwing, so callers
      // must check for null before using the list.
      return null;
    }
  }
}
