/*
 * Orders AudioItem entries by full path in ascending, case-insensitive order, through one shared
 * stateless instance.
 */
package app.callback;

import app.model.AudioItem;

import java.util.Comparator;

public final class PathAscComparator implements Comparator {
    public static final PathAscComparator INSTANCE = new PathAscComparator();

    @Override
    public final int compare(Object obj, Object obj2) {
        return ((AudioItem) obj).path.compareToIgnoreCase(((AudioItem) obj2).path);
    }
}
