/*
 * Comparator for FileItem2 that orders items by file name, ignoring case, in descending order.
 */
package app.callback;

import java.io.File;
import java.util.Comparator;

import app.model.FileItem2;

public final class FileNameComparator implements Comparator {
    public static final FileNameComparator INSTANCE = new FileNameComparator();

    @Override
    public final int compare(Object fileItem, Object fileItem2) {
        // The arguments are swapped, so "b.txt" sorts before "a.txt"; only the last segment of
        // path is compared.
        int compareToIgnoreCase = new File(((FileItem2) fileItem2).path).getName().compareToIgnoreCase(new File(((FileItem2) fileItem).path).getName());
        return compareToIgnoreCase;
    }
}
