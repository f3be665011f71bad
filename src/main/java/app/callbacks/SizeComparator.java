/*
 * Orders file items by size, smallest first, comparing the long sizes as boxed values; equal sizes
 * give 0.
 */
package app.callbacks;

import java.util.Comparator;

import model.FileItem;

public final class SizeComparator implements Comparator {
    public static final SizeComparator INSTANCE = new SizeComparator();
    @Override
    public final int compare(Object obj, Object obj2) {
        FileItem fileItem = (FileItem) obj;
        return Long.valueOf(fileItem.size).compareTo(Long.valueOf(((FileItem) obj2).size));
    }
}
