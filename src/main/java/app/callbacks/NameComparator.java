/*
 * Orders file items by name, A to Z, ignoring case. A null name on either item throws
 * NullPointerException.
 */
package app.callbacks;

import java.util.Comparator;

import model.FileItem;

public final class NameComparator implements Comparator {
    public static final NameComparator INSTANCE = new NameComparator();
    @Override
    public final int compare(Object obj, Object obj2) {
        FileItem fileItem = (FileItem) obj;
        return fileItem.name.compareToIgnoreCase(((FileItem) obj2).name);
    }
}
