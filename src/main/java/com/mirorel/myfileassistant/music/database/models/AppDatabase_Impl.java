/*
 * Implements the AppDatabase contract for Room over four tables: playlists, playlist songs,
 * favorites and play history. Room calls createOpenHelper, and the delegate built there creates,
 * drops, validates and opens the SQLite schema, keeping the invalidation tracker and the callbacks
 * tied to the live handle. Table and column names are repeated in the CREATE statements, the
 * validation maps, the tracker, dropAllTables and clearAllTables, so changing a table means
 * changing all of them together. The DAO is created lazily and shared by every caller of
 * getMusicDao.
 */
package com.mirorel.myfileassistant.music.database.models;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import app.music.dao.MusicDaoImpl;
import app.music.dao.PlaylistDao;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Holds the single DAO built by getMusicDao; it is volatile so a DAO assigned inside the lock is
   * visible to threads that read it without locking.
   */
  public volatile PlaylistDao musicDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // The delegate's version 1 must match the version declared on AppDatabase, and the two hashes
    // passed after the delegate are what RoomOpenHelper compares with the row stored in
    // room_master_table when it opens an existing file.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase _db) {
        // IF NOT EXISTS makes re-running creation harmless, and each table keys rows on an
        // AUTOINCREMENT id, so ids are not reused after a delete.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MusicplayListInfoTable` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `playlistName` TEXT)");
        // Song rows point to their playlist only through the playListId value; no foreign key or
        // index is declared, so the database does not cascade deletes from MusicplayListInfoTable.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MusicplayListDataTable` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `playListId` INTEGER NOT NULL, `playlistName` TEXT, `playListPath` TEXT, `albumId` INTEGER NOT NULL, `musicId` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MusicFavListInfoTable` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `playlistName` TEXT, `playListPath` TEXT, `albumId` INTEGER NOT NULL, `musicId` TEXT)");
        // In the history table every INTEGER column is NOT NULL while every TEXT column may be
        // null, and onValidateSchema repeats exactly this split.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MusicHistoryTable` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `path` TEXT, `album` TEXT, `artist` TEXT, `size` INTEGER NOT NULL, `dateValue` INTEGER NOT NULL, `albumId` INTEGER NOT NULL, `duration` TEXT, `dateAdded` INTEGER NOT NULL, `musicid` TEXT, `albumArt` TEXT, `addedTime` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 keeps room_master_table to a single row holding the
        // same identity hash that is given to RoomOpenHelper below.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2b4577c112129a156f8f3800938b5e69')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase _db) {
        // Only the four entity tables are dropped; room_master_table is left, and its row is
        // overwritten when createAllTables runs again.
        _db.execSQL("DROP TABLE IF EXISTS `MusicplayListInfoTable`");
        _db.execSQL("DROP TABLE IF EXISTS `MusicplayListDataTable`");
        _db.execSQL("DROP TABLE IF EXISTS `MusicFavListInfoTable`");
        _db.execSQL("DROP TABLE IF EXISTS `MusicHistoryTable`");
        List<? extends RoomDatabase.Callback> callbacks = AppDatabase_Impl.this.mCallbacks;
        if (callbacks != null) {
          for (int _i = 0, _size = callbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(AppDatabase_Impl.this.mCallbacks.get(_i));
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase _db) {
        List<? extends RoomDatabase.Callback> callbacks = AppDatabase_Impl.this.mCallbacks;
        if (callbacks != null) {
          for (int _i = 0, _size = callbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(AppDatabase_Impl.this.mCallbacks.get(_i));
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase _db) {
        // The handle is stored before the tracker setup and the callbacks run, so anything they do through
        // this instance sees the open database.
        AppDatabase_Impl.this.mDatabase = _db;
        AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
        List<? extends RoomDatabase.Callback> callbacks = AppDatabase_Impl.this.mCallbacks;
        if (callbacks != null) {
          for (int _i = 0, _size = callbacks.size(); _i < _size; _i++) {
            // Callbacks are notified in registration order, each receiving the handle that was
            // already stored and tracked above.
            AppDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase _db) {
        // Runs before the schema check in onValidateSchema, with the same database handle.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase _db) {
        // Each table is checked by building the expected TableInfo, reading the actual one from
        // the file and comparing the two; the first mismatch returns at once, so later tables are
        // not read.
        final HashMap<String, TableInfo.Column> _columnsMusicplayListInfoTable = new HashMap<String, TableInfo.Column>(2);
        // The third and fourth Column arguments are the NOT NULL flag and the primary-key
        // position: id is NOT NULL and the first and only key column, while other columns use 0.
        _columnsMusicplayListInfoTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsMusicplayListInfoTable.put("playlistName", new TableInfo.Column("playlistName", "TEXT", false, 0, null, 1));
        // The two empty sets mean that no foreign keys and no indices are expected for this table.
        final TableInfo _infoMusicplayListInfoTable = new TableInfo("MusicplayListInfoTable", _columnsMusicplayListInfoTable, new HashSet<>(0), new HashSet<>(0));
        final TableInfo _existingMusicplayListInfoTable = TableInfo.read(_db, "MusicplayListInfoTable");
        // Example: if an installed file's MusicplayListInfoTable lacked playlistName, equals fails
        // here, and the result carries the Expected and Found descriptions, which Room reports
        // when it opens the database.
        if (!_infoMusicplayListInfoTable.equals(_existingMusicplayListInfoTable)) {
          return new RoomOpenHelper.ValidationResult(false, "MusicplayListInfoTable(com.mirorel.myfileassistant.music.database.models.MusicplayListInfoTable).\n"
                  + " Expected:\n" + _infoMusicplayListInfoTable + "\n"
                  + " Found:\n" + _existingMusicplayListInfoTable);
        }
        // Each map's initial capacity equals that table's column count: 6 here, 5 for favorites
        // and 13 for history.
        final HashMap<String, TableInfo.Column> _columnsMusicplayListDataTable = new HashMap<String, TableInfo.Column>(6);
        _columnsMusicplayListDataTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsMusicplayListDataTable.put("playListId", new TableInfo.Column("playListId", "INTEGER", true, 0, null, 1));
        _columnsMusicplayListDataTable.put("playlistName", new TableInfo.Column("playlistName", "TEXT", false, 0, null, 1));
        _columnsMusicplayListDataTable.put("playListPath", new TableInfo.Column("playListPath", "TEXT", false, 0, null, 1));
        _columnsMusicplayListDataTable.put("albumId", new TableInfo.Column("albumId", "INTEGER", true, 0, null, 1));
        _columnsMusicplayListDataTable.put("musicId", new TableInfo.Column("musicId", "TEXT", false, 0, null, 1));
        final TableInfo _infoMusicplayListDataTable = new TableInfo("MusicplayListDataTable", _columnsMusicplayListDataTable, new HashSet<>(0), new HashSet<>(0));
        final TableInfo _existingMusicplayListDataTable = TableInfo.read(_db, "MusicplayListDataTable");
        if (!_infoMusicplayListDataTable.equals(_existingMusicplayListDataTable)) {
          return new RoomOpenHelper.ValidationResult(false, "MusicplayListDataTable(com.mirorel.myfileassistant.music.database.models.MusicplayListDataTable).\n"
                  + " Expected:\n" + _infoMusicplayListDataTable + "\n"
                  + " Found:\n" + _existingMusicplayListDataTable);
        }
        final HashMap<String, TableInfo.Column> _columnsMusicFavListInfoTable = new HashMap<String, TableInfo.Column>(5);
        _columnsMusicFavListInfoTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsMusicFavListInfoTable.put("playlistName", new TableInfo.Column("playlistName", "TEXT", false, 0, null, 1));
        _columnsMusicFavListInfoTable.put("playListPath", new TableInfo.Column("playListPath", "TEXT", false, 0, null, 1));
        _columnsMusicFavListInfoTable.put("albumId", new TableInfo.Column("albumId", "INTEGER", true, 0, null, 1));
        _columnsMusicFavListInfoTable.put("musicId", new TableInfo.Column("musicId", "TEXT", false, 0, null, 1));
        final TableInfo _infoMusicFavListInfoTable = new TableInfo("MusicFavListInfoTable", _columnsMusicFavListInfoTable, new HashSet<>(0), new HashSet<>(0));
        final TableInfo _existingMusicFavListInfoTable = TableInfo.read(_db, "MusicFavListInfoTable");
        if (!_infoMusicFavListInfoTable.equals(_existingMusicFavListInfoTable)) {
          return new RoomOpenHelper.ValidationResult(false, "MusicFavListInfoTable(com.mirorel.myfileassistant.music.database.models.MusicFavListInfoTable).\n"
                  + " Expected:\n" + _infoMusicFavListInfoTable + "\n"
                  + " Found:\n" + _existingMusicFavListInfoTable);
        }
        final HashMap<String, TableInfo.Column> _columnsMusicHistoryTable = new HashMap<String, TableInfo.Column>(13);
        _columnsMusicHistoryTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsMusicHistoryTable.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsMusicHistoryTable.put("path", new TableInfo.Column("path", "TEXT", false, 0, null, 1));
        _columnsMusicHistoryTable.put("album", new TableInfo.Column("album", "TEXT", false, 0, null, 1));
        _columnsMusicHistoryTable.put("artist", new TableInfo.Column("artist", "TEXT", false, 0, null, 1));
        _columnsMusicHistoryTable.put("size", new TableInfo.Column("size", "INTEGER", true, 0, null, 1));
        _columnsMusicHistoryTable.put("dateValue", new TableInfo.Column("dateValue", "INTEGER", true, 0, null, 1));
        _columnsMusicHistoryTable.put("albumId", new TableInfo.Column("albumId", "INTEGER", true, 0, null, 1));
        _columnsMusicHistoryTable.put("duration", new TableInfo.Column("duration", "TEXT", false, 0, null, 1));
        _columnsMusicHistoryTable.put("dateAdded", new TableInfo.Column("dateAdded", "INTEGER", true, 0, null, 1));
        _columnsMusicHistoryTable.put("musicid", new TableInfo.Column("musicid", "TEXT", false, 0, null, 1));
        _columnsMusicHistoryTable.put("albumArt", new TableInfo.Column("albumArt", "TEXT", false, 0, null, 1));
        _columnsMusicHistoryTable.put("addedTime", new TableInfo.Column("addedTime", "INTEGER", true, 0, null, 1));
        final TableInfo _infoMusicHistoryTable = new TableInfo("MusicHistoryTable", _columnsMusicHistoryTable, new HashSet<>(0), new HashSet<>(0));
        final TableInfo _existingMusicHistoryTable = TableInfo.read(_db, "MusicHistoryTable");
        if (!_infoMusicHistoryTable.equals(_existingMusicHistoryTable)) {
          return new RoomOpenHelper.ValidationResult(false, "MusicHistoryTable(com.mirorel.myfileassistant.music.database.models.MusicHistoryTable).\n"
                  + " Expected:\n" + _infoMusicHistoryTable + "\n"
                  + " Found:\n" + _existingMusicHistoryTable);
        }
        // This is reached only when all four tables match, and a valid result lets the open
        // continue.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "2b4577c112129a156f8f3800938b5e69", "efd87a657c919566f6aaca7ed19e0a7e");
    // The context check runs after the callback is built but before the factory is asked for a
    // helper, so a missing context fails without creating one.
    if (config.context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // The false flag is passed unchanged into the helper configuration together with the context,
    // the name and the open callback.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(new SupportSQLiteOpenHelper.Configuration(config.context, config.name, _openCallback, false, false));
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // The tracker watches the four tables by name, so observers of any of them are notified after
    // writes; the two empty maps mean no shadow tables and no views.
    return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), "MusicplayListInfoTable","MusicplayListDataTable","MusicFavListInfoTable","MusicHistoryTable");
  }

  @Override
  public void clearAllTables() {
    // Room's assertNotMainThread rejects a call from the main thread unless main-thread queries
    // were allowed, since the deletes and VACUUM block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All four deletes share one transaction, so either every table is emptied or, if one delete
      // fails, endTransaction rolls all of them back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `MusicplayListInfoTable`");
      _db.execSQL("DELETE FROM `MusicplayListDataTable`");
      _db.execSQL("DELETE FROM `MusicFavListInfoTable`");
      _db.execSQL("DELETE FROM `MusicHistoryTable`");
      super.setTransactionSuccessful();
    } finally {
      // Ending the transaction in finally keeps it from staying open when a delete throws, and the
      // checkpoint and VACUUM then run in both cases.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when this call sits within an
      // outer transaction opened by the caller. DELETE also leaves the AUTOINCREMENT counters in
      // place, so new ids continue from the old highest values.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // PlaylistDao is listed with an empty list, meaning no type converters need to be supplied
        // for it.
        _typeConvertersMap.put(PlaylistDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public PlaylistDao getMusicDao() {
    // This is the fast path without locking once the DAO exists; the second null check inside the
    // lock stops two threads that both saw null from building two instances.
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
