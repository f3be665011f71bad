/*
 * Orders FileItem objects by size, smallest first. Comparing boxed Longs avoids the overflow a
 * subtraction could hit, and non-FileItem arguments throw ClassCastException.
 */
package app.callbacks;

import model.FileItem;

import java.util.Comparator;

public final class SizeComparator22 implements Comparator {
    public static final SizeComparator22 instance = new SizeComparator22();

    @Override
    public final int compare(Object o1, Object o2) {
        return Long.valueOf(((FileItem) o1).size).compareTo(Long.valueOf(((FileItem) o2).size));
    }
}
