/*
 * Singleton comparator that orders FileItem objects by byte size, smallest first.
 */
package app.callbacks;

import java.util.Comparator;

import model.FileItem;

public final class FileSizeComparator2 implements Comparator {
    public static final FileSizeComparator2 INSTANCE = new FileSizeComparator2();

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        // Uses Long.compareTo rather than subtracting sizes, so very large sizes cannot overflow
        // an int result; equal sizes compare as 0.
        return Long.valueOf(((FileItem) obj).size).compareTo(Long.valueOf(((FileItem) obj2).size));
    }
}
