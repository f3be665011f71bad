/*
 * Orders album groups by song count, largest first, by swapping the arguments to Integer.compare;
 * for example, a 7-song group comes before a 3-song one.
 */
package app.music.events;

import app.music.model.AlbumGroup;

import java.util.Comparator;

public final class PlaylistSizeDescComparator implements Comparator {
    public static final PlaylistSizeDescComparator INSTANCE = new PlaylistSizeDescComparator();

    @Override
    public final int compare(Object obj, Object obj2) {
        return Integer.compare(((AlbumGroup) obj2).songs.size(), ((AlbumGroup) obj).songs.size());
    }
}
