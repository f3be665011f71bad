/*
 * Orders file items by name from Z to A, ignoring case, by comparing the second item's name
 * against the first's.
 */
package app.callbacks;

import java.util.Comparator;

import model.FileItem;

public final class NameDescComparator implements Comparator {
    public static final NameDescComparator INSTANCE = new NameDescComparator();
    @Override
    public final int compare(Object obj, Object obj2) {
        FileItem fileItem = (FileItem) obj;
        return ((FileItem) obj2).name.compareToIgnoreCase(fileItem.name);
    }
}
