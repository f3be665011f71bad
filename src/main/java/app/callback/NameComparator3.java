/*
 * Orders FileItem2 entries alphabetically by name, ignoring case, so b.txt and B.txt compare
 * equal.
 */
package app.callback;

import app.model.FileItem2;

import java.util.Comparator;

public final class NameComparator3 implements Comparator {
	public static final NameComparator3 INSTANCE = new NameComparator3();

	@Override
	public final int compare(Object obj1, Object obj2) {
		return ((FileItem2) obj1).name.compareToIgnoreCase(((FileItem2) obj2).name);
	}
}
