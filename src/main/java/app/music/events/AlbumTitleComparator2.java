/*
 * Orders album groups by name, ascending, using case-sensitive String.compareTo, so ASCII
 * uppercase names come before lowercase ones.
 */
package app.music.events;

import java.util.Comparator;

import app.music.model.AlbumGroup;

public final class AlbumTitleComparator2 implements Comparator {
    public static final AlbumTitleComparator2 INSTANCE = new app.music.events.AlbumTitleComparator2();

    @Override
    public final int compare(Object obj, Object obj2) {
        return ((AlbumGroup) obj).name.compareTo(((AlbumGroup) obj2).name);
    }
}
