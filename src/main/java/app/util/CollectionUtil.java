package app.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

/**
 * Copies of collections as lists, and string joining.
 */
public final class CollectionUtil {

    /** A new list with the items in the collection's iteration order. */
    public static <T> ArrayList<T> toList(Collection<T> items) {
        // A shallow copy: the list is new, the items are shared.
        return new ArrayList<>(items);
    }

    /** A new list with the items in natural ascending order. */
    public static <T extends Comparable<? super T>> ArrayList<T> toSortedList(Collection<T> items) {
        ArrayList<T> list = new ArrayList<>(items);
        // Collections.sort is stable; a null item throws when compared.
        Collections.sort(list);
        return list;
    }

    /** The parts one after another, e.g. ("05", ":", "09") gives "05:09". */
    public static String join(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            // A null part is appended as the text "null".
            builder.append(part);
        }
        return builder.toString();
    }
}
