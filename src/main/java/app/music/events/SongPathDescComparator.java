package app.music.events;

import java.util.Comparator;

import app.music.model.Song;

/**
 * Orders songs by file path, B before A.
 */
public final class SongPathDescComparator implements Comparator {
    public static final SongPathDescComparator INSTANCE = new SongPathDescComparator();

    @Override
    public final int compare(Object obj, Object obj2) {
        // Arguments are swapped to reverse the order; a null path throws NullPointerException.
        return ((Song) obj2).path.compareTo(((Song) obj).path);
    }
}
