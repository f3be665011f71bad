package com.mirorel.myfileassistant.music.database.models;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import app.music.dao.MusicDaoImpl;
import app.music.dao.PlaylistDao;
import s1.f_2;
import s1.h_2;
import s1.i_2;

import u1.d_2;

public final class AppDatabase_Impl extends AppDatabase {
  public volatile PlaylistDao musicDao;

  @Override
  public w1.c_2 f(final s1.a_2 config) {
    // The callback is built with the value 1, the same schema version the identity hashes below
    // belong to.
    final i_2 _openCallback = new i_2(config, new i_2.a_2(1) {
      @Override
      public void a(final w1.b_2 _db) {
        ((x1.a_2) _db).i
                .execSQL("CREATE TABLE IF NOT EXISTS `MusicplayListInfoTable` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `playlistName` TEXT)");
        ((x1.a_2) _db).i.execSQL("CREATE TABLE IF NOT EXISTS `MusicplayListDataTable` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `playListId` INTEGER NOT NULL, `playlistName` TEXT, `playListPath` TEXT, `albumId` INTEGER NOT NULL, `musicId` TEXT)");
        ((x1.a_2) _db).i.execSQL("CREATE TABLE IF NOT EXISTS `MusicFavListInfoTable` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `playlistName` TEXT, `playListPath` TEXT, `albumId` INTEGER NOT NULL, `musicId` TEXT)");
        ((x1.a_2) _db).i.execSQL("CREATE TABLE IF NOT EXISTS `MusicHistoryTable` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `path` TEXT, `album` TEXT, `artist` TEXT, `size` INTEGER NOT NULL, `dateValue` INTEGER NOT NULL, `albumId` INTEGER NOT NULL, `duration` TEXT, `dateAdded` INTEGER NOT NULL, `musicid` TEXT, `albumArt` TEXT, `addedTime` INTEGER NOT NULL)");
        ((x1.a_2) _db).i.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        ((x1.a_2) _db).i.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2b4577c112129a156f8f3800938b5e69')");
      }

      // Drops every table this class creates; the callback loop after it only null-checks each
      // registered callback and calls nothing on it.
      @Override
      public void b(final w1.b_2 _db) {
        ((x1.a_2) _db).i.execSQL("DROP TABLE IF EXISTS `MusicplayListInfoTable`");
        ((x1.a_2) _db).i.execSQL("DROP TABLE IF EXISTS `MusicplayListDataTable`");
        ((x1.a_2) _db).i.execSQL("DROP TABLE IF EXISTS `MusicFavListInfoTable`");
        ((x1.a_2) _db).i.execSQL("DROP TABLE IF EXISTS `MusicHistoryTable`");
        // The size is read once before the loop, so the list must not change while this runs.
        List<h_2.b_2> callbacks = AppDatabase_Impl.this.g;
        if (callbacks != null) {
          for (int _i = 0, _size = callbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(AppDatabase_Impl.this.g.get(_i));
          }
        }
      }

      @Override
      public void c(final w1.b_2 _db) {
        // Same as the drop step: the registered callbacks are only null-checked, not invoked.
        List<h_2.b_2> callbacks = AppDatabase_Impl.this.g;
        if (callbacks != null) {
          for (int _i = 0, _size = callbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(AppDatabase_Impl.this.g.get(_i));
          }
        }
      }

      @Override
      public void d(final w1.b_2 _db) {
        // The handle is stored before j(_db) and the callbacks run, so anything they do through
        // this instance sees the open database.
        AppDatabase_Impl.this.a = _db;
        AppDatabase_Impl.this.j(_db);
        List<h_2.b_2> callbacks = AppDatabase_Impl.this.g;
        if (callbacks != null) {
          for (int _i = 0, _size = callbacks.size(); _i < _size; _i++) {
            // Unlike the create and drop steps, each registered callback is actually invoked with
            // the open database here.
            AppDatabase_Impl.this.g.get(_i).a(_db);
          }
        }
      }

      @Override
      public void e(final w1.b_2 _db) {
      }

      @Override
      public void f(final w1.b_2 _db) {
        // Runs before the schema check in g, with the same database handle.
        u1.c_2.a(_db);
      }

      // Compares each table's expected column layout with what is in the file and stops at the
      // first mismatch, returning false with both layouts in the message.
      @Override
      public i_2.b_2 g(final w1.b_2 _db) {
        final HashMap<String, d_2.a_2> _columnsMusicplayListInfoTable = new HashMap<String, d_2.a_2>(2);
        // The 1 after the not-null flag marks the primary-key position; every other column here
        // uses 0 because it is not part of the key.
        _columnsMusicplayListInfoTable.put("id", new d_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsMusicplayListInfoTable.put("playlistName", new d_2.a_2("playlistName", "TEXT", false, 0, null, 1));
        final d_2 _infoMusicplayListInfoTable = new d_2("MusicplayListInfoTable", _columnsMusicplayListInfoTable, new HashSet<>(0), new HashSet<>(0));
        final d_2 _existingMusicplayListInfoTable = d_2.a(_db, "MusicplayListInfoTable");
        // Any difference in column names, types, nullability or key position fails the check, so
        // entity changes must be mirrored here and in the CREATE statement.
        if (!_infoMusicplayListInfoTable.equals(_existingMusicplayListInfoTable)) {
          return new i_2.b_2(false, "MusicplayListInfoTable(com.mirorel.myfileassistant.music.database.models.MusicplayListInfoTable).\n"
                  + " Expected:\n" + _infoMusicplayListInfoTable + "\n"
                  + " Found:\n" + _existingMusicplayListInfoTable);
        }
        final HashMap<String, d_2.a_2> _columnsMusicplayListDataTable = new HashMap<String, d_2.a_2>(6);
        _columnsMusicplayListDataTable.put("id", new d_2.a_2("id", "INTEGER", true, 1, null, 1));
        // Not-null INTEGER columns such as playListId and albumId must stay NOT NULL in the CREATE
        // statement, or this comparison fails.
        _columnsMusicplayListDataTable.put("playListId", new d_2.a_2("playListId", "INTEGER", true, 0, null, 1));
        _columnsMusicplayListDataTable.put("playlistName", new d_2.a_2("playlistName", "TEXT", false, 0, null, 1));
        _columnsMusicplayListDataTable.put("playListPath", new d_2.a_2("playListPath", "TEXT", false, 0, null, 1));
        _columnsMusicplayListDataTable.put("albumId", new d_2.a_2("albumId", "INTEGER", true, 0, null, 1));
        _columnsMusicplayListDataTable.put("musicId", new d_2.a_2("musicId", "TEXT", false, 0, null, 1));
        final d_2 _infoMusicplayListDataTable = new d_2("MusicplayListDataTable", _columnsMusicplayListDataTable, new HashSet<>(0), new HashSet<>(0));
        final d_2 _existingMusicplayListDataTable = d_2.a(_db, "MusicplayListDataTable");
        if (!_infoMusicplayListDataTable.equals(_existingMusicplayListDataTable)) {
          return new i_2.b_2(false, "MusicplayListDataTable(com.mirorel.myfileassistant.music.database.models.MusicplayListDataTable).\n"
                  + " Expected:\n" + _infoMusicplayListDataTable + "\n"
                  + " Found:\n" + _existingMusicplayListDataTable);
        }
        final HashMap<String, d_2.a_2> _columnsMusicFavListInfoTable = new HashMap<String, d_2.a_2>(5);
        _columnsMusicFavListInfoTable.put("id", new d_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsMusicFavListInfoTable.put("playlistName", new d_2.a_2("playlistName", "TEXT", false, 0, null, 1));
        _columnsMusicFavListInfoTable.put("playListPath", new d_2.a_2("playListPath", "TEXT", false, 0, null, 1));
        _columnsMusicFavListInfoTable.put("albumId", new d_2.a_2("albumId", "INTEGER", true, 0, null, 1));
        _columnsMusicFavListInfoTable.put("musicId", new d_2.a_2("musicId", "TEXT", false, 0, null, 1));
        final d_2 _infoMusicFavListInfoTable = new d_2("MusicFavListInfoTable", _columnsMusicFavListInfoTable, new HashSet<>(0), new HashSet<>(0));
        final d_2 _existingMusicFavListInfoTable = d_2.a(_db, "MusicFavListInfoTable");
        if (!_infoMusicFavListInfoTable.equals(_existingMusicFavListInfoTable)) {
          return new i_2.b_2(false, "MusicFavListInfoTable(com.mirorel.myfileassistant.music.database.models.MusicFavListInfoTable).\n"
                  + " Expected:\n" + _infoMusicFavListInfoTable + "\n"
                  + " Found:\n" + _existingMusicFavListInfoTable);
        }
        // The map is sized to the 13 columns declared below; musicid here is lowercase, unlike
        // musicId in the playlist tables, and must match the CREATE statement exactly.
        final HashMap<String, d_2.a_2> _columnsMusicHistoryTable = new HashMap<String, d_2.a_2>(13);
        _columnsMusicHistoryTable.put("id", new d_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsMusicHistoryTable.put("name", new d_2.a_2("name", "TEXT", false, 0, null, 1));
        _columnsMusicHistoryTable.put("path", new d_2.a_2("path", "TEXT", false, 0, null, 1));
        _columnsMusicHistoryTable.put("album", new d_2.a_2("album", "TEXT", false, 0, null, 1));
        _columnsMusicHistoryTable.put("artist", new d_2.a_2("artist", "TEXT", false, 0, null, 1));
        _columnsMusicHistoryTable.put("size", new d_2.a_2("size", "INTEGER", true, 0, null, 1));
        _columnsMusicHistoryTable.put("dateValue", new d_2.a_2("dateValue", "INTEGER", true, 0, null, 1));
        _columnsMusicHistoryTable.put("albumId", new d_2.a_2("albumId", "INTEGER", true, 0, null, 1));
        _columnsMusicHistoryTable.put("duration", new d_2.a_2("duration", "TEXT", false, 0, null, 1));
        _columnsMusicHistoryTable.put("dateAdded", new d_2.a_2("dateAdded", "INTEGER", true, 0, null, 1));
        _columnsMusicHistoryTable.put("musicid", new d_2.a_2("musicid", "TEXT", false, 0, null, 1));
        _columnsMusicHistoryTable.put("albumArt", new d_2.a_2("albumArt", "TEXT", false, 0, null, 1));
        _columnsMusicHistoryTable.put("addedTime", new d_2.a_2("addedTime", "INTEGER", true, 0, null, 1));
        final d_2 _infoMusicHistoryTable = new d_2("MusicHistoryTable", _columnsMusicHistoryTable, new HashSet<>(0), new HashSet<>(0));
        final d_2 _existingMusicHistoryTable = d_2.a(_db, "MusicHistoryTable");
        if (!_infoMusicHistoryTable.equals(_existingMusicHistoryTable)) {
          return new i_2.b_2(false, "MusicHistoryTable(com.mirorel.myfileassistant.music.database.models.MusicHistoryTable).\n"
                  + " Expected:\n" + _infoMusicHistoryTable + "\n"
                  + " Found:\n" + _existingMusicHistoryTable);
        }
        // Reached only when all four tables match.
        return new i_2.b_2(true, null);
      }
    }, "2b4577c112129a156f8f3800938b5e69", "efd87a657c919566f6aaca7ed19e0a7e");
    // Checked after the callback is built but before the helper is created, so a missing context
    // fails here with a clear message.
    if (config.b == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // The false flag is passed unchanged into the helper configuration together with the context,
    // the value c and the open callback.
    final w1.c_2 _helper = config.a.a(new w1.c_2.b_2(config.b, config.c, _openCallback, false));
    return _helper;
  }

  @Override
  public f_2 e() {
    // The four names must list every table this database writes to; a table left out here would
    // not be reported to anything that tracks changes through this object.
    return new f_2(this, new HashMap<>(0), new HashMap<>(0), "MusicplayListInfoTable","MusicplayListDataTable","MusicFavListInfoTable","MusicHistoryTable");
  }

  @Override
  public Map<Class<?>, List<Class<?>>> h() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // PlaylistDao needs no type converters, so it gets an empty list.
        _typeConvertersMap.put(PlaylistDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public PlaylistDao getMusicDao() {
    // The volatile field lets the unlocked read return a DAO that another thread has finished
    // publishing; the second null check inside the lock makes sure only one MusicDaoImpl is ever
    // created.
    if (musicDao != null) {
      return musicDao;
    } else {
      synchronized(this) {
        if(musicDao == null) {
          musicDao = new MusicDaoImpl(this);
        }
        return musicDao;
      }
    }
  }
}
