/*
 * Orders ApkItem objects by name regardless of case, so "apple" sorts before "Banana".
 */
package app.callback;

import app.model.ApkItem;

import java.util.Comparator;

public final class NameComparator2 implements Comparator {
    public static final NameComparator2 instance = new NameComparator2();

    @Override
    public final int compare(Object o1, Object o2) {
        return ((ApkItem) o1).name.compareToIgnoreCase(((ApkItem) o2).name);
    }
}
