/*
 * Orders album groups by the modification time of each group's first song, oldest first. Every
 * group must hold at least one song, since the first song is read unconditionally.
 */
package app.music.events;

import java.util.Comparator;

import app.music.model.AlbumGroup;

public final class AlbumDateComparator implements Comparator {
    public static final AlbumDateComparator INSTANCE = new app.music.events.AlbumDateComparator();

    @Override
    public final int compare(Object obj, Object obj2) {
        // Boxing both times and calling compareTo ranks them exactly as Long.compare would, with
        // no subtraction that could overflow.
        Long valueOf = Long.valueOf(((AlbumGroup) obj).songs.get(0).dateModified);
        Long valueOf2 = Long.valueOf(((AlbumGroup) obj2).songs.get(0).dateModified);
        return valueOf.compareTo(valueOf2);
    }
}
