/*
 * Orders MediaItem objects by name from Z to A, ignoring case, by comparing the second argument's
 * name against the first's.
 */
package app.callback;

import app.model.MediaItem;

import java.util.Comparator;

public final class NameDescComparator
        implements Comparator {
    public static final NameDescComparator INSTANCE = new NameDescComparator();

    @Override
    public final int compare(Object obj, Object obj2) {
        return ((MediaItem) obj2).name.compareToIgnoreCase(((MediaItem) obj).name);
    }
}
