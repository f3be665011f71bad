/*
 * Orders songs by dateModified, oldest first, comparing the two values as boxed Long objects; for
 * example, 500 sorts ahead of 900.
 */
package app.music.events;

import app.music.model.Song;

import java.util.Comparator;

public final class SongTimeComparator implements Comparator {
    public static final SongTimeComparator INSTANCE = new SongTimeComparator();

    @Override
    public final int compare(Object obj, Object obj2) {
        return Long.valueOf(((Song) obj).dateModified).compareTo(Long.valueOf(((Song) obj2).dateModified));
    }
}
