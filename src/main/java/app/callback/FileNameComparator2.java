/*
 * Orders FileItem2 values by the file name taken from each path, ignoring case, so "b.txt" sorts
 * after "A.txt"; the comparator holds no state.
 */
package app.callback;

import java.io.File;
import java.util.Comparator;

import app.model.FileItem2;

public final class FileNameComparator2 implements Comparator {
    public static final FileNameComparator2 INSTANCE = new FileNameComparator2();

    @Override
    public final int compare(Object first, Object second) {
        File firstFile = new File(((FileItem2) first).path);
        File secondFile = new File(((FileItem2) second).path);
        return firstFile.getName().compareToIgnoreCase(secondFile.getName());
    }
}
