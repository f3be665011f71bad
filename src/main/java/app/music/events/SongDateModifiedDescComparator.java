/*
 * Comparator that sorts songs newest first by comparing the second song's dateModified against the
 * first's.
 */
package app.music.events;

import java.util.Comparator;

import app.music.model.Song;

/**
 * Orders songs by modification date, newest first.
 */
public final class SongDateModifiedDescComparator implements Comparator {
    public static final SongDateModifiedDescComparator INSTANCE = new SongDateModifiedDescComparator();

    @Override
    public final int compare(Object obj, Object obj2) {
        // compare(song at 100, song at 200) returns 1, so the song at 200 sorts first.
        return Long.valueOf(((Song) obj2).dateModified).compareTo(Long.valueOf(((Song) obj).dateModified));
    }
}
