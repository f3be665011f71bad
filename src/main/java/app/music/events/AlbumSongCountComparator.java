/*
 * Orders AlbumGroups by song count, largest first: for groups of 5 and 2 songs compare returns -1,
 * which puts the 5-song group ahead.
 */
package app.music.events;

import app.music.model.AlbumGroup;

import java.util.Comparator;

public final class AlbumSongCountComparator implements Comparator {
    public static final AlbumSongCountComparator INSTANCE = new AlbumSongCountComparator();

    @Override
    public final int compare(Object obj, Object obj2) {
        return Integer.compare(((AlbumGroup) obj2).songs.size(), ((AlbumGroup) obj).songs.size());
    }
}
