/*
 * Comparator that parses both text durations as longs on every comparison.
 */
package app.music.events;

import app.music.model.Song;

import java.util.Comparator;

/**
 * Orders songs by duration (milliseconds as text), shortest first.
 */
public final class SongDurationComparator implements Comparator {
    public static final SongDurationComparator INSTANCE = new SongDurationComparator();

    @Override
    public final int compare(Object obj, Object obj2) {
        // "90000" against "120000" returns -1; a null or non-numeric duration throws
        // NumberFormatException.
        return Long.compare(Long.parseLong(((Song) obj).duration), Long.parseLong(((Song) obj2).duration));
    }
}
