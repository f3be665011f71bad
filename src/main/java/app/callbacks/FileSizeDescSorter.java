package app.callbacks;

import model.FileItem;

import java.util.Comparator;

/**
 * Sorts FileItem objects by size in descending order by comparing the second item's size against
 * the first. For example, sizes 10 and 90 place the 90 item first.
 */
public final class FileSizeDescSorter implements Comparator {
    public static final FileSizeDescSorter instance = new FileSizeDescSorter();

    @Override
    public final int compare(Object obj, Object obj2) {
        return Long.valueOf(((FileItem) obj2).size).compareTo(Long.valueOf(((FileItem) obj).size));
    }
}
