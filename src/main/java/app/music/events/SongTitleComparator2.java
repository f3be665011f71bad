/*
 * Orders songs by album name ascending in natural, case-sensitive String order; for example, album
 * "A" comes before "B".
 */
package app.music.events;

import app.music.model.Song;

import java.util.Comparator;

public final class SongTitleComparator2 implements Comparator {
    public static final SongTitleComparator2 INSTANCE = new SongTitleComparator2();

    @Override
    public final int compare(Object obj, Object obj2) {
        return ((Song) obj).album.compareTo(((Song) obj2).album);
    }
}
