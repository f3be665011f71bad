/*
 * Compares two FileItem objects by name for sorting, through one shared instance. For "apple" and
 * "Banana" it returns a positive value, which places "Banana" first.
 */
package app.callbacks;

import model.FileItem;

import java.util.Comparator;

public final class NameComparator3 implements Comparator {
    public static final NameComparator3 instance = new NameComparator3();

    @Override
    public final int compare(Object obj, Object obj2) {

        FileItem fileItem = (FileItem) obj;
        FileItem fileItem2 = (FileItem) obj2;
        int i2;

        // Descending order by name, ignoring case
        i2 = fileItem2.name.compareToIgnoreCase(fileItem.name);

        return i2;
    }
}
