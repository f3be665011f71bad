package app.callbacks;

import java.util.Comparator;

import model.FileItem;

/**
 * A callback for comparing list
 * names for sorting
 * for {@link FileItem}.
 */
public final class FileNameSortComparator implements Comparator {

    /**
     * Stateless shared instance. Casts both arguments to FileItem; a null name throws
     * NullPointerException.
     */
    public static final FileNameSortComparator instance = new FileNameSortComparator();

    // method called for comparing names
    @Override
    public final int compare(Object o, Object t1) {
        // compare name to sort the list
        return ((FileItem) o).name.compareToIgnoreCase(((FileItem) t1).name);
    }
}
