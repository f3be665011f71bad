package app.music.events;

import java.util.Comparator;

import app.music.model.Song;

/**
 * Orders songs by file path, A before B.
 */
public final class SongPathComparator implements Comparator {
    public static final SongPathComparator INSTANCE = new SongPathComparator();

    @Override
    public final int compare(Object obj, Object obj2) {
        // Case-sensitive String order: "/B" sorts before "/a"; a null path throws.
        return ((Song) obj).path.compareTo(((Song) obj2).path);
    }
}
