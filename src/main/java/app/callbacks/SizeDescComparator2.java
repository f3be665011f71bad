/*
 * Orders FileItem objects by size, largest first: sizes 10 and 50 compare positive, placing 50
 * before 10.
 */
package app.callbacks;

import java.util.Comparator;

import model.FileItem;

public final class SizeDescComparator2 implements Comparator {
    public static final SizeDescComparator2 instance = new SizeDescComparator2();

    @Override
    public final int compare(Object obj, Object obj2) {
        return Long.valueOf(((FileItem) obj2).size).compareTo(Long.valueOf(((FileItem) obj).size));
    }
}
