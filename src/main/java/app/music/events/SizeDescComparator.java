/*
 * Shared raw comparator ordering Playlist objects by song count, most first, by swapping the
 * arguments to Integer.compare; e.g. 3 versus 10 songs gives a positive result, placing 10 first.
 */
package app.music.events;

import app.music.model.Playlist;

import java.util.Comparator;

public final class SizeDescComparator implements Comparator {
    public static final SizeDescComparator INSTANCE;

    @Override
    public final int compare(Object lhs, Object rhs){
        return Integer.compare(((Playlist)rhs).songs.size(), ((Playlist)lhs).songs.size());
    }

    static {
        SizeDescComparator comparator = new SizeDescComparator();
        INSTANCE = comparator;
    }
}
