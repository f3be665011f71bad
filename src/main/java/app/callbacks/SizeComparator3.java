/*
 * Orders FileItems by size, smallest first, through one shared instance; 10 bytes sorts before 20.
 */
package app.callbacks;

import java.util.Comparator;

import model.FileItem;

public final class SizeComparator3 implements Comparator {
    public static final SizeComparator3 INSTANCE = new SizeComparator3();

    @Override
    public final int compare(Object obj, Object obj2) {
        return Long.valueOf(((FileItem) obj).size).compareTo(Long.valueOf(((FileItem) obj2).size));
    }
}
