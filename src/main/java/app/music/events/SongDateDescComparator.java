/*
 * Orders songs newest first by comparing dateAdded with the arguments swapped. Long.compareTo
 * avoids the overflow that subtracting two timestamps could cause.
 */
package app.music.events;

import java.util.Comparator;

import app.music.model.Song;

public final class SongDateDescComparator implements Comparator {
    public static final SongDateDescComparator INSTANCE = new SongDateDescComparator();

    @Override
    public final int compare(Object first, Object second) {
        return Long.valueOf(((Song)second).dateAdded).compareTo(Long.valueOf(((Song)first).dateAdded));
    }
}
