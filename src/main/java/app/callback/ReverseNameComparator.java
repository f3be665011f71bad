/*
 * Raw comparator that orders MediaItem entries by name in reverse alphabetical order, ignoring
 * case, by swapping the operands.
 */
package app.callback;

import java.util.Comparator;

import app.model.MediaItem;

public final class ReverseNameComparator implements Comparator {
    public static final ReverseNameComparator instance = new ReverseNameComparator();

    @Override
    public final int compare(Object obj, Object obj2) {
        return ((MediaItem) obj2).name.compareToIgnoreCase(((MediaItem) obj).name);
    }
}
