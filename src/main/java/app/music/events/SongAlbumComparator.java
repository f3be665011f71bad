/*
 * Orders songs by album name in ascending, case-sensitive String.compareTo order. A null album on
 * either song throws a NullPointerException.
 */
package app.music.events;

import java.util.Comparator;

import app.music.model.Song;

public final class SongAlbumComparator implements Comparator {
    public static final SongAlbumComparator INSTANCE = new SongAlbumComparator();

    @Override
    public final int compare(Object first, Object second) {
        return ((Song)first).album.compareTo(((Song)second).album);
    }
}
