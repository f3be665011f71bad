/*
 * Orders songs by dateModified ascending, oldest first, boxing both values to Long; for example,
 * 1000 sorts before 2000.
 */
package app.music.events;

import app.music.model.Song;

import java.util.Comparator;

public final class SongDateComparator implements Comparator {
    public static final SongDateComparator INSTANCE = new SongDateComparator();

    @Override
    public final int compare(Object obj, Object obj2) {
        return Long.valueOf(((Song) obj).dateModified).compareTo(Long.valueOf(((Song) obj2).dateModified));
    }
}
