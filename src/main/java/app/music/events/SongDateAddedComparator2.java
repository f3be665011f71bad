/*
 * Orders songs by dateAdded, earliest first. It boxes both longs and calls compareTo, which ranks
 * them exactly as Long.compare would.
 */
package app.music.events;

import java.util.Comparator;

import app.music.model.Song;

public final class SongDateAddedComparator2 implements Comparator {
    public static final SongDateAddedComparator2 INSTANCE = new SongDateAddedComparator2();

    @Override
    public final int compare(Object obj, Object obj2) {
        return Long.valueOf(((Song) obj).dateAdded).compareTo(Long.valueOf(((Song) obj2).dateAdded));
    }
}
