package app.callbacks;

import java.util.Comparator;

import model.FileItem;

/**
 * Case-insensitive name order for FileItem; a null name throws NullPointerException.
 */
public final class FileNameComparator4 implements Comparator {

    public static final FileNameComparator4 instance = new FileNameComparator4();

    // Compare the file names and sort the list
    @Override
    public final int compare(Object o, Object o1) {
        return ((FileItem) o).name.compareToIgnoreCase(((FileItem) o1).name);
    }
}
