/*
 * Orders album groups by song count, smallest first; equal counts compare as 0. For example, a
 * 3-song group comes before a 7-song one.
 */
package app.music.events;

import app.music.model.AlbumGroup;

import java.util.Comparator;

public final class PlaylistSizeAscComparator implements Comparator {
    public static final PlaylistSizeAscComparator INSTANCE = new PlaylistSizeAscComparator();

    @Override
    public final int compare(Object obj, Object obj2) {
        return Integer.compare(((AlbumGroup) obj).songs.size(), ((AlbumGroup) obj2).songs.size());
    }
}
