/*
 * Orders songs by title in reverse String.compareTo order by swapping the arguments, so for
 * example "apple" comes before "Zebra".
 */
package app.music.events;

import java.util.Comparator;

import app.music.model.Song;

public final class SongTitleDescComparator implements Comparator {
    public static final SongTitleDescComparator INSTANCE = new SongTitleDescComparator();

    @Override
    public final int compare(Object first, Object second) {
        return ((Song)second).title.compareTo(((Song)first).title);
    }
}
