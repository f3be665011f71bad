/*
 * Orders MediaItems by name ignoring case, so "apple" sorts before "Banana"; a null name throws
 * NullPointerException.
 */
package app.gallery2;

import java.util.Comparator;

import app.model.MediaItem;

public final class NameComparator implements Comparator {
    public static final NameComparator instance = new NameComparator();

    @Override
    public final int compare(Object obj, Object obj2) {
        return ((MediaItem) obj).name.compareToIgnoreCase(((MediaItem) obj2).name);
    }
}
