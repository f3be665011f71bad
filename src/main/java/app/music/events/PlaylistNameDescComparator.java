/*
 * Orders album groups by name in reverse natural String order, case-sensitive, so "b" precedes "a"
 * and "a" precedes "B".
 */
package app.music.events;

import app.music.model.AlbumGroup;

import java.util.Comparator;

public final class PlaylistNameDescComparator implements Comparator {
    public static final PlaylistNameDescComparator INSTANCE = new PlaylistNameDescComparator();

    @Override
    public final int compare(Object obj, Object obj2) {
        return ((AlbumGroup) obj2).name.compareTo(((AlbumGroup) obj).name);
    }
}
