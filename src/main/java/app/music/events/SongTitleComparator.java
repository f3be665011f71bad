/*
 * Orders songs by title in ascending, case-sensitive String.compareTo order, so for example
 * "Zebra" sorts before "apple".
 */
package app.music.events;

import java.util.Comparator;

import app.music.model.Song;

public final class SongTitleComparator implements Comparator {
    public static final SongTitleComparator INSTANCE = new SongTitleComparator();

    @Override
    public final int compare(Object first, Object second) {
        return ((Song)first).title.compareTo(((Song)second).title);
    }
}
