/*
 * Raw comparator ordering FileItem2 entries by on-disk length, smallest first; File.length gives 0
 * for missing files, so those sort with empty files.
 */
package app.callback;

import app.model.FileItem2;

import java.io.File;
import java.util.Comparator;

public final class FileSizeComparator5 implements Comparator {
    public static final FileSizeComparator5 INSTANCE = new FileSizeComparator5();

    @Override
    public final int compare(Object obj, Object obj2) {
        return Long.valueOf(new File(((FileItem2) obj).path).length()).compareTo(Long.valueOf(new File(((FileItem2) obj2).path).length()));
    }
}
