/*
 * Orders songs by dateModified ascending, earliest first; equal times compare as 0 and keep their
 * order under a stable sort.
 */
package app.music.events;

import app.music.model.Song;

import java.util.Comparator;

public final class SongDateModifiedComparator implements Comparator {
    public static final SongDateModifiedComparator INSTANCE = new SongDateModifiedComparator();

    @Override
    public final int compare(Object obj, Object obj2) {
        return Long.valueOf(((Song) obj).dateModified).compareTo(Long.valueOf(((Song) obj2).dateModified));
    }
}
