/*
 * Orders album groups by song count, fewest first. Example: groups of 3 and 7 songs compare
 * negative. Integer.compare avoids the overflow that subtracting sizes could cause.
 */
package app.music.events;

import java.util.Comparator;

import app.music.model.AlbumGroup;

public final class SongCountComparator implements Comparator {
    public static final SongCountComparator INSTANCE = new app.music.events.SongCountComparator();

    @Override
    public final int compare(Object obj, Object obj2) {
        return Integer.compare(((AlbumGroup) obj).songs.size(), ((AlbumGroup) obj2).songs.size());
    }
}
