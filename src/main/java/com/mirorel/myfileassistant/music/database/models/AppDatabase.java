/*
 * Declares the Room database over the playlist, playlist-song, favorite and history entities at
 * schema version 1, exposes the playlist DAO, and hands out one shared instance that is built
 * lazily.
 */
package com.mirorel.myfileassistant.music.database.models;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.music.dao.PlaylistDao;
import entity.FavoriteSongEntity;
import app.music.entity.HistoryEntity;
import app.music.entity.PlaylistEntity;
import entity.PlaylistSongEntity;

    @Database(entities = {PlaylistEntity.class, PlaylistSongEntity.class, FavoriteSongEntity.class, HistoryEntity.class}, version = 1)
    public abstract class AppDatabase extends RoomDatabase {


        public abstract PlaylistDao getMusicDao();

        public static AppDatabase instance;

        public static AppDatabase getInstance(Context context) {

            if (instance == null) {
                // The second null check inside the lock stops two threads that both saw null from
                // each building a database.
                synchronized (AppDatabase.class) {
                    if (instance == null) {
                        // Using the application context keeps the shared instance from holding on
                        // to whichever activity or service called first.
                        instance = (AppDatabase) Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "MyFilesAppDb")
                                .build();
                    }
                }
            }
            return instance;

        }

    }
