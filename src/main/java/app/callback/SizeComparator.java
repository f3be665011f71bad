/*
 * Orders FileItem2 objects by size, largest first. Swapping o2 and o1 reverses the natural order,
 * so sizes 10 and 20 compare as 20 against 10, giving a positive value that puts 20 ahead.
 */
package app.callback;

import app.model.FileItem2;

import java.util.Comparator;

public final class SizeComparator implements Comparator {
    public static final SizeComparator instance = new SizeComparator();

    @Override
    public final int compare(Object o1, Object o2) {
        return Long.valueOf(((FileItem2) o2).size).compareTo(Long.valueOf(((FileItem2) o1).size));
    }
}
