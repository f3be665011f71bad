/*
 * Orders album groups by the modification date of each group's first song, oldest first; every
 * group needs at least one song, since songs.get(0) is read.
 */
package app.music.events;

import app.music.model.AlbumGroup;

import java.util.Comparator;

public final class PlaylistFirstDateComparator implements Comparator {
    public static final PlaylistFirstDateComparator INSTANCE = new PlaylistFirstDateComparator();

    @Override
    public final int compare(Object obj, Object obj2) {
        return Long.valueOf(((AlbumGroup) obj).songs.get(0).dateModified).compareTo(Long.valueOf(((AlbumGroup) obj2).songs.get(0).dateModified));
    }
}
