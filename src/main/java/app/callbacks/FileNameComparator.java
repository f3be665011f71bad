package app.callbacks;

import java.util.Comparator;

import model.FileItem;

/** Compares file items by name, ignoring case.
 *
 * @see Comparator
 */
public final class FileNameComparator implements Comparator {
    public static final FileNameComparator INSTANCE = new FileNameComparator();

    @Override
    public final int compare(Object obj, Object obj2) {
        // A null name on either item throws NullPointerException.
        return ((FileItem) obj).name.compareToIgnoreCase(((FileItem) obj2).name);
    }
}
