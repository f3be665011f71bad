/*
 * Shared singleton that orders FileItem objects by their size field, smallest first; a
 * non-FileItem argument throws ClassCastException.
 */
package app.callbacks;

import java.util.Comparator;

import model.FileItem;

public final class FileSizeAscComparator implements Comparator {
    public static final FileSizeAscComparator INSTANCE = new FileSizeAscComparator();

    @Override public final int compare(Object obj, Object obj2) {
        return Long.valueOf(((FileItem) obj).size).compareTo(Long.valueOf(((FileItem) obj2).size));
    }
}
