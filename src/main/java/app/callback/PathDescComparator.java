/*
 * Orders AudioItem entries by full path in descending, case-insensitive order, by comparing the
 * second item's path to the first's.
 */
package app.callback;

import app.model.AudioItem;

import java.util.Comparator;

public final class PathDescComparator implements Comparator {
    public static final PathDescComparator INSTANCE = new PathDescComparator();

    @Override
    public final int compare(Object obj, Object obj2) {
        return ((AudioItem) obj2).path.compareToIgnoreCase(((AudioItem) obj).path);
    }
}
