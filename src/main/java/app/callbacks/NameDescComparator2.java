/*
 * Shared comparator that orders FileItems by name, descending and ignoring case, by comparing the
 * second name to the first; "banana" sorts before "Apple".
 */
package app.callbacks;

import model.FileItem;

import java.util.Comparator;

public final class NameDescComparator2 implements Comparator<FileItem> {
    public static final NameDescComparator2 INSTANCE = new NameDescComparator2();

    @Override
    public final int compare(FileItem fileItem1, FileItem fileItem2) {
        return fileItem2.name.compareToIgnoreCase(fileItem1.name);
    }
}
