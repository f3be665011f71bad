/*
 * Comparator for FileItem2 that orders items by size in ascending order, smallest first.
 */
package app.callback;

import java.util.Comparator;

import app.model.FileItem2;

public final class FileSizeComparator2 implements Comparator {
    public static final FileSizeComparator2 INSTANCE = new FileSizeComparator2();

    @Override
    public final int compare(Object fileItem2, Object fileItem22) {
        Long valueOf = Long.valueOf(((FileItem2) fileItem2).size);
        Long valueOf2 = Long.valueOf(((FileItem2) fileItem22).size);
        // Long.compareTo avoids the overflow that subtracting two large sizes could give.
        return valueOf.compareTo(valueOf2);
    }
}
