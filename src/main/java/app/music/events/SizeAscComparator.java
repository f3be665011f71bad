/*
 * Shared raw comparator ordering Playlist objects by song count, fewest first; Integer.compare
 * avoids subtraction overflow, e.g. 3 versus 10 songs gives a negative result.
 */
package app.music.events;

import app.music.model.Playlist;

import java.util.Comparator;

public final class SizeAscComparator implements Comparator {
    public static final SizeAscComparator INSTANCE;

    @Override
    public final int compare(Object lhs, Object rhs){
        return Integer.compare(((Playlist)lhs).songs.size(), ((Playlist)rhs).songs.size());
    }

    static {
        SizeAscComparator comparator = new SizeAscComparator();
        INSTANCE = comparator;
    }
}
