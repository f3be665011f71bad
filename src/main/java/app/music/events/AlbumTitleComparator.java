/*
 * Sorts album groups by name in ascending, case-sensitive String.compareTo order, so for ASCII
 * letters uppercase names come before lowercase ones.
 */
package app.music.events;

import java.util.Comparator;

import app.music.model.AlbumGroup;

public final class AlbumTitleComparator implements Comparator {
    public static final AlbumTitleComparator INSTANCE = new AlbumTitleComparator();

    @Override
    public final int compare(Object first, Object second) {
        return ((AlbumGroup)first).name.compareTo(((AlbumGroup)second).name);
    }
}
