/*
 * Orders file items by size, smallest first. Its comparison is identical to SizeComparator's, so
 * both give the same ascending order.
 */
package app.callbacks;

import java.util.Comparator;

import model.FileItem;

public final class SizeOrderComparator implements Comparator {
    public static final SizeOrderComparator INSTANCE = new SizeOrderComparator();
    @Override
    public final int compare(Object obj, Object obj2) {
        FileItem fileItem = (FileItem) obj;
        return Long.valueOf(fileItem.size).compareTo(Long.valueOf(((FileItem) obj2).size));
    }
}
