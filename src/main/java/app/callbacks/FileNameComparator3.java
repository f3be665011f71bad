package app.callbacks;

import model.FileItem;

import java.util.Comparator;

/**
 * Orders FileItem objects by name, ascending and ignoring case, so "apple" sorts before "Banana".
 * Casting throws ClassCastException for other element types.
 */
public final class FileNameComparator3 implements Comparator {
    public static final FileNameComparator3 instance = new FileNameComparator3();

    @Override
    public final int compare(Object obj, Object obj2) {
        return ((FileItem) obj).name.compareToIgnoreCase(((FileItem) obj2).name);
    }
}
