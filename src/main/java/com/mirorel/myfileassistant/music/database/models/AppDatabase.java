package com.mirorel.myfileassistant.music.database.models;

import android.content.Context;

import app.music.dao.PlaylistDao;
import s1.g_2;
import s1.h_2;

    public abstract class AppDatabase extends h_2 {


        public abstract PlaylistDao getMusicDao();

        public static AppDatabase instance;

        public static AppDatabase getInstance(Context context) {

            // Double-checked creation so only one database is built; the field is not volatile, so
            // the second null check under the lock is what prevents a duplicate build.
            if (instance == null) {
                synchronized (AppDatabase.class) {
                    if (instance == null) {
                        // The application context is passed so the singleton does not hold on to
                        // whichever caller's context came first.
                        instance = (AppDatabase) g_2.a(context.getApplicationContext(), AppDatabase.class, "MyFilesAppDb")
                                .b();
                    }
                }
            }
            return instance;

        }

    }
