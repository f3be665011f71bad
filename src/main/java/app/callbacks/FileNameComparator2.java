/*
 * Singleton comparator that orders FileItem objects by name, ignoring case.
 */
package app.callbacks;

import java.util.Comparator;

import model.FileItem;

public final class FileNameComparator2 implements Comparator {
    public static final FileNameComparator2 INSTANCE = new FileNameComparator2();

    // Sorts by name in descending order
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        // Swapping the arguments reverses the order; for "apple" and "Banana", compare returns a
        // positive value, so Banana sorts ahead of apple.
        return ((FileItem) obj2).name.compareToIgnoreCase(((FileItem) obj).name);
    }
}
