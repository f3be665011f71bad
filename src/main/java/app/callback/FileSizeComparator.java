/*
 * Orders FileItem2 entries by the on-disk length of their paths, largest first.
 */
package app.callback;

import app.model.FileItem2;

import java.io.File;
import java.util.Comparator;

public final class FileSizeComparator implements Comparator {
    public static final FileSizeComparator instance = new FileSizeComparator();

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        // Comparing the second item's length to the first's gives descending order: lengths 10 and
        // 20 put the 20-byte file first; a path with no file counts as length 0.
        return Long.valueOf(new File(((FileItem2) obj2).path).length()).compareTo(Long.valueOf(new File(((FileItem2) obj).path).length()));
    }
}
