/*
 * Adapts an android.os.LocaleList to LocaleListInterface, delegating lookup, hashing and text to
 * it and comparing against another implementation's platform list.
 */
package app.compat;

import android.os.LocaleList;

import java.util.Locale;

public final class LocaleListPlatform implements LocaleListInterface {

    public final LocaleList list;

    /**
     * The argument must be a LocaleList; anything else fails the cast here with
     * ClassCastException.
     */
    public LocaleListPlatform(Object list) {
        this.list = (LocaleList) list;
    }

    @Override
    public boolean equals(Object o) {
        return list.equals(((LocaleListInterface) o).getPlatformList());
    }

    @Override
    public int hashCode() {
        return list.hashCode();
    }

    @Override
    public String toString() {
        return list.toString();
    }

    @Override
    public Locale get(int index) {
        return list.get(index);
    }

    @Override
    public Object getPlatformList() {
        return list;
    }
}
