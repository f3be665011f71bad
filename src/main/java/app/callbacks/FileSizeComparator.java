/*
 * Orders FileItem objects by size, largest first, because it compares the second argument's size
 * with the first's; for example, 10 sorts before 3.
 */
package app.callbacks;

import java.util.Comparator;

import model.FileItem;

public final class FileSizeComparator implements Comparator {
    final public static FileSizeComparator instance = new FileSizeComparator();

    @Override
    public final int compare(Object obj, Object obj2) {
        return Long.valueOf(((FileItem) obj2).size).compareTo(Long.valueOf(((FileItem) obj).size));
    }
}
