/*
 * Orders MediaItem entries by their stored size field, smallest first, without reading the file on
 * disk.
 */
package app.callback;

import app.model.MediaItem;

import java.util.Comparator;

public final class SizeComparator2 implements Comparator {
	public static final SizeComparator2 INSTANCE = new SizeComparator2();

	@Override
	public final int compare(Object obj1, Object obj2) {
		return Long.valueOf(((MediaItem) obj1).size).compareTo(Long.valueOf(((MediaItem) obj2).size));
	}
}
