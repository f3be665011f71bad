package app.music.events;

import app.music.model.Song;

import java.util.Comparator;

/**
 * Orders songs by title, Z to A; a null title throws.
 */
public final class SongTitleDescComparator implements Comparator {
    public static final SongTitleDescComparator INSTANCE = new SongTitleDescComparator();

    @Override
    public final int compare(Object obj, Object obj2) {
        return ((Song) obj2).title.compareTo(((Song) obj).title);
    }
}
