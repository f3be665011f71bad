/*
 * Raw comparator that orders FileItem2 entries by the last segment of their path, ignoring case;
 * any other element type throws ClassCastException.
 */
package app.callback;

import app.model.FileItem2;

import java.io.File;
import java.util.Comparator;

public final class FileNameComparator4 implements Comparator {
    public static final FileNameComparator4 INSTANCE = new FileNameComparator4();

    @Override
    public final int compare(Object obj, Object obj2) {
        return new File(((FileItem2) obj).path).getName().compareToIgnoreCase(new File(((FileItem2) obj2).path).getName());
    }
}
