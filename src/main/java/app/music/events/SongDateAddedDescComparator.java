/*
 * Orders songs by dateAdded, newest first, by comparing the second song's value with the first's;
 * for example, 2000 sorts before 1000.
 */
package app.music.events;

import app.music.model.Song;

import java.util.Comparator;

public final class SongDateAddedDescComparator implements Comparator {
    public static final SongDateAddedDescComparator INSTANCE = new SongDateAddedDescComparator();

    @Override
    public final int compare(Object obj, Object obj2) {
        return Long.valueOf(((Song) obj2).dateAdded).compareTo(Long.valueOf(((Song) obj).dateAdded));
    }
}
