package app.callbacks;

import model.FileItem;

import java.util.Comparator;

/**
 * Orders FileItem objects by size, largest first. The operands are swapped, so sizes 500 and 200
 * compare as 200 versus 500 and the 500 item comes first.
 */
public final class FileSizeDescComparator2 implements Comparator {
    public static final FileSizeDescComparator2 instance = new FileSizeDescComparator2();

    @Override
    public final int compare(Object obj, Object obj2) {
        return Long.valueOf(((FileItem) obj2).size).compareTo(Long.valueOf(((FileItem) obj).size));
    }
}
