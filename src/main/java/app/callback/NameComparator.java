/*
 * Orders ApkItem entries by name in reverse, ignoring case: comparing the second name to the first
 * puts "zip" before "Apk".
 */
package app.callback;

import app.model.ApkItem;

import java.util.Comparator;

public final class NameComparator implements Comparator {
    public static final NameComparator instance = new NameComparator();

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        return ((ApkItem) obj2).name.compareToIgnoreCase(((ApkItem) obj).name);
    }
}
