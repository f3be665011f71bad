/*
 * Sorts MediaItem objects by name, ignoring case; it behaves the same as AlbumNameComparator and
 * throws ClassCastException on other types.
 */
package app.gallery2;

import java.util.Comparator;

import app.model.MediaItem;

public final class ImageNameComparator implements Comparator {
        public static final ImageNameComparator INSTANCE = new ImageNameComparator();

        @Override
        public final int compare(Object o, Object o2) {
            String str = ((MediaItem) o).name;
            String str2 = ((MediaItem) o2).name;
            return str.compareToIgnoreCase(str2);
        }
    }
