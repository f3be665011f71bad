/*
 * Sorts album groups newest first. It compares the dateAdded of each group's first song with the
 * arguments swapped, so the larger timestamp comes first.
 */
package app.music.events;

import java.util.Comparator;

import app.music.model.AlbumGroup;

public final class AlbumFirstSongDateComparator implements Comparator {
    public static final AlbumFirstSongDateComparator INSTANCE = new AlbumFirstSongDateComparator();

    @Override
    public final int compare(Object first, Object second) {
        // Each group must hold at least one song for get(0) to succeed.
        return Long.valueOf(((AlbumGroup)second).songs.get(0).dateAdded).compareTo(Long.valueOf(((AlbumGroup)first).songs.get(0).dateAdded));
    }
}
