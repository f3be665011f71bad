/*
 * Same parse as the ascending duration comparator, with the arguments swapped.
 */
package app.music.events;

import app.music.model.Song;

import java.util.Comparator;

/**
 * Orders songs by duration (milliseconds as text), longest first.
 */
public final class SongDurationDescComparator implements Comparator {
    public static final SongDurationDescComparator INSTANCE = new SongDurationDescComparator();

    @Override
    public final int compare(Object obj, Object obj2) {
        // "90000" against "120000" returns 1, so the longer song comes first.
        return Long.compare(Long.parseLong(((Song) obj2).duration), Long.parseLong(((Song) obj).duration));
    }
}
