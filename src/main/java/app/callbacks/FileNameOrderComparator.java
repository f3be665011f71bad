package app.callbacks;

import java.util.Comparator;

import model.FileItem;

/**
 * callback for comparing files in list
 * by name, ignoring case
 */
public final class FileNameOrderComparator implements Comparator {

    /**
     * Stateless shared instance ordering FileItems by name, ignoring case.
     */
    public static final FileNameOrderComparator instance = new FileNameOrderComparator();

    // method called for comparing names
    @Override
    public final int compare(Object o, Object t1) {
        return ((FileItem) o).name.compareToIgnoreCase(((FileItem) t1).name);
    }
}
