/*
 * Shared raw comparator ordering Playlist objects by name with String.compareTo, so uppercase
 * sorts before lowercase; non-Playlist arguments throw ClassCastException.
 */
package app.music.events;

import app.music.model.Playlist;

import java.util.Comparator;

public final class NameComparator implements Comparator {
    public static final NameComparator INSTANCE;

    @Override
    public final int compare(Object lhs, Object rhs){
        return ((Playlist)lhs).name.compareTo(((Playlist)rhs).name);
    }

    static {
        NameComparator comparator = new NameComparator();
        INSTANCE = comparator;
    }
}
