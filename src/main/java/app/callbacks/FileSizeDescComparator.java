/*
 * Shared singleton that orders FileItem objects by size, largest first, by comparing the second
 * argument's size against the first's.
 */
package app.callbacks;

import java.util.Comparator;

import model.FileItem;

public final class FileSizeDescComparator implements Comparator {
    public static final FileSizeDescComparator INSTANCE = new FileSizeDescComparator();

    @Override public final int compare(Object obj, Object obj2) {
        return Long.valueOf(((FileItem) obj2).size).compareTo(Long.valueOf(((FileItem) obj).size));
    }
}
