/*
 * Orders songs by album name in reverse natural String order, case-sensitive, so album "b" sorts
 * before album "a".
 */
package app.music.events;

import app.music.model.Song;

import java.util.Comparator;

public final class SongAlbumDescComparator implements Comparator {
    public static final SongAlbumDescComparator INSTANCE = new SongAlbumDescComparator();

    @Override
    public final int compare(Object obj, Object obj2) {
        return ((Song) obj2).album.compareTo(((Song) obj).album);
    }
}
