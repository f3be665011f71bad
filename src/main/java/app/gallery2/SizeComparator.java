/*
 * Sorts MediaItem objects by file size in ascending order, comparing the long values numerically;
 * other types throw ClassCastException.
 */
package app.gallery2;

import java.util.Comparator;

import app.model.MediaItem;

public final class SizeComparator implements Comparator {
        public static final SizeComparator INSTANCE = new SizeComparator();

        @Override
        public final int compare(Object o, Object o2) {
            return Long.valueOf(((MediaItem) o).size).compareTo(Long.valueOf(((MediaItem) o2).size));
        }
    }
