/*
 * Orders FileItem2 entries by file name in descending, case-insensitive order, because it compares
 * the second item's name against the first's.
 */
package app.callback;

import app.model.FileItem2;

import java.io.File;
import java.util.Comparator;

public final class FileNameComparator3 implements Comparator {
    public static final FileNameComparator3 INSTANCE = new FileNameComparator3();

    @Override
    public final int compare(Object obj, Object obj2) {
        return new File(((FileItem2) obj2).path).getName().compareToIgnoreCase(new File(((FileItem2) obj).path).getName());
    }
}
