/*
 * Sorts FileItems largest first by comparing the second size to the first: sizes 10 and 3 give a
 * negative result.
 */
package app.callbacks;

import model.FileItem;

import java.util.Comparator;

public final class SizeDescComparator implements Comparator {
    public static final SizeDescComparator INSTANCE = new SizeDescComparator();


    @Override
    public final int compare(Object t, Object t2) {
        return Long.valueOf(((FileItem) t2).size).compareTo(Long.valueOf(((FileItem) t).size));
    }
}
