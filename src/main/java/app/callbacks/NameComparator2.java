/*
 * Orders FileItems by name from Z to A, ignoring case, because the second argument's name is
 * compared against the first's.
 */
package app.callbacks;

import java.util.Comparator;

import model.FileItem;

public final class NameComparator2 implements Comparator {
    public static final NameComparator2 INSTANCE = new NameComparator2();

    @Override
    public final int compare(Object obj, Object obj2) {
        FileItem fileItem = (FileItem) obj2;
        FileItem fileItem2 = (FileItem) obj;
        return fileItem.name.compareToIgnoreCase(fileItem2.name);
    }
}
