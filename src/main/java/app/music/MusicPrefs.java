/*
 * Reads and writes music screen settings in the private my_file_manager_music preferences file.
 * These are the album, artist and song sort types and whether artists show as a grid. Sort types
 * that were never set read as 0, and the artist grid flag defaults to true.
 */
package app.music;

import android.content.Context;
import android.content.SharedPreferences;

public class MusicPrefs {
    public static final String PREF_ALBUM_SORT_TYPE = "PREF_MUSIC_ALBUM_SORT_TYPE";
    public static final String PREF_ARTIST_ISGRID = "PREF_MUSIC_ARTIST_ISGRID";
    public static final String PREF_ARTIST_SORT_TYPE = "PREF_MUSIC_ARTIST_SORT_TYPE";
    public static final String PREF_SONG_SORT_TYPE = "PREF_MUSIC_SONG_SORT_TYPE";
    public static final String PREF_NAME = "my_file_manager_music";

    /**
     * The int read is boxed into an Integer, which is never null because 0 is supplied as the
     * default.
     */
    public static Integer getAlbumSortType(Context context) {
        return context.getSharedPreferences(PREF_NAME, 0).getInt(PREF_ALBUM_SORT_TYPE, 0);
    }

    public static Integer getArtistSortType(Context context) {
        return context.getSharedPreferences(PREF_NAME, 0).getInt(PREF_ARTIST_SORT_TYPE, 0);
    }

    public static Integer getSongSortType(Context context) {
        return context.getSharedPreferences(PREF_NAME, 0).getInt(PREF_SONG_SORT_TYPE, 0);
    }

    public static boolean isArtistGrid(Context context) {
        return context.getSharedPreferences(PREF_NAME, 0).getBoolean(PREF_ARTIST_ISGRID, true);
    }

    public static void setAlbumSortType(Context context, int type) {
        SharedPreferences prefs = context.getSharedPreferences(PREF_NAME, 0);
        // commit writes synchronously and blocks until the value is stored. Its boolean result is
        // not checked.
        prefs.edit().putInt(PREF_ALBUM_SORT_TYPE, type).commit();
    }

    public static void setArtistSortType(Context context, int sortBy) {
        SharedPreferences prefs = context.getSharedPreferences(PREF_NAME, 0);
        prefs.edit().putInt(PREF_ARTIST_SORT_TYPE, sortBy).commit();
    }

    public static void setSongSortType(Context context, int sortBy) {
        SharedPreferences prefs = context.getSharedPreferences(PREF_NAME, 0);
        prefs.edit().putInt(PREF_SONG_SORT_TYPE, sortBy).commit();
    }
}
