/*
 * Orders ApkItem entries by their date in milliseconds, oldest first. A null date throws
 * NullPointerException.
 */
package app.callback;

import app.model.ApkItem;

import java.util.Comparator;

public final class ModifiedComparator implements Comparator {
	public static final ModifiedComparator INSTANCE = new ModifiedComparator();

	@Override
	public final int compare(Object obj1, Object obj2) {
		return Long.valueOf(((ApkItem) obj1).date.getTime()).compareTo(Long.valueOf(((ApkItem) obj2).date.getTime()));
	}
}
