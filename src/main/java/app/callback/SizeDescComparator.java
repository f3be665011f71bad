/*
 * Sorts ApkItem values by size, largest first, since second is compared against first; INSTANCE is
 * a shared, stateless comparator.
 */
package app.callback;

import java.util.Comparator;

import app.model.ApkItem;

public final class SizeDescComparator implements Comparator {
    public static final SizeDescComparator INSTANCE = new SizeDescComparator();

    @Override
    public final int compare(Object first, Object second) {
        return Long.valueOf(((ApkItem) second).size).compareTo(((ApkItem) first).size);
    }
}
