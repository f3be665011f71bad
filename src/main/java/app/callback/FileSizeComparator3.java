/*
 * Orders FileItem2 entries by the on-disk length of their path, smallest first. A missing file
 * reads as length 0.
 */
package app.callback;

import app.model.FileItem2;

import java.util.Comparator;

public final class FileSizeComparator3 implements Comparator {
	public static final FileSizeComparator3 INSTANCE = new FileSizeComparator3();

	@Override
	public final int compare(Object obj1, Object obj2) {
		return Long.valueOf(new java.io.File(((FileItem2) obj1).path).length()).compareTo(Long.valueOf(new java.io.File(((FileItem2) obj2).path).length()));
	}
}
