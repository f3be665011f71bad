/*
 * Orders MediaItem objects largest first by comparing the second item's size with the first's. For
 * example, sizes 10 and 50 sort as 50, 10.
 */
package app.callback;

import app.model.MediaItem;

import java.util.Comparator;

public final class SizeDescComparator2
        implements Comparator {
    public static final SizeDescComparator2 instance = new SizeDescComparator2();

    @Override
    public final int compare(Object obj, Object obj2) {
        return Long.valueOf(((MediaItem) obj2).size).compareTo(Long.valueOf(((MediaItem) obj).size));
    }
}
