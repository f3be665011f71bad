/*
 * Orders songs by title in natural String order, case-sensitive, so uppercase initials sort ahead
 * of lowercase ones.
 */
package app.music.events;

import app.music.model.Song;

import java.util.Comparator;

public final class SongTitleAscComparator implements Comparator {
    public static final SongTitleAscComparator INSTANCE = new SongTitleAscComparator();

    @Override
    public final int compare(Object obj, Object obj2) {
        return ((Song) obj).title.compareTo(((Song) obj2).title);
    }
}
