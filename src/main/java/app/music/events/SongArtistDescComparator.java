/*
 * Orders songs by artist name in reverse natural String order, case-sensitive, so artist "b" sorts
 * before artist "a".
 */
package app.music.events;

import app.music.model.Song;

import java.util.Comparator;

public final class SongArtistDescComparator implements Comparator {
    public static final SongArtistDescComparator INSTANCE = new SongArtistDescComparator();

    @Override
    public final int compare(Object obj, Object obj2) {
        return ((Song) obj2).artist.compareTo(((Song) obj).artist);
    }
}
