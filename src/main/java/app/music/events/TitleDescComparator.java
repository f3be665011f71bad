/*
 * Orders album groups by name, descending, by swapping the compareTo operands. For example, "Zed"
 * sorts before "Abba".
 */
package app.music.events;

import java.util.Comparator;

import app.music.model.AlbumGroup;

public final class TitleDescComparator implements Comparator {
    public static final TitleDescComparator INSTANCE = new app.music.events.TitleDescComparator();

    @Override
    public final int compare(Object obj, Object obj2) {
        return ((AlbumGroup) obj2).name.compareTo(((AlbumGroup) obj).name);
    }
}
