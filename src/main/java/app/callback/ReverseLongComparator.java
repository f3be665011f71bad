/*
 * Raw Comparator that casts both arguments to AudioItem and orders them by dateModified, newest
 * first.
 */
package app.callback;

import app.model.AudioItem;

import java.util.Comparator;

// orders by sortTime, largest first
public final class ReverseLongComparator implements java.util.Comparator {
    public static final ReverseLongComparator INSTANCE = new ReverseLongComparator();

    @Override
    public final int compare(Object o1, Object o2) {
        // Swapping o2 and o1 reverses the natural order, so 200 sorts before 100. Non-AudioItem
        // arguments throw ClassCastException.
        return Long.valueOf(((AudioItem) o2).dateModified).compareTo(Long.valueOf(((AudioItem) o1).dateModified));
    }
}
