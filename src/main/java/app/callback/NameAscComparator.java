/*
 * Orders MediaItem objects by name from A to Z, ignoring case. A non-MediaItem argument throws
 * ClassCastException from the cast.
 */
package app.callback;

import app.model.MediaItem;

import java.util.Comparator;

public final class NameAscComparator
        implements Comparator {
    public static final NameAscComparator INSTANCE = new NameAscComparator();

    @Override
    public final int compare(Object obj, Object obj2) {
        return ((MediaItem) obj).name.compareToIgnoreCase(((MediaItem) obj2).name);
    }
}
