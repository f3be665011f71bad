/*
 * Wraps a locale list behind LocaleListInterface, choosing the platform LocaleList on API 24 and
 * later and a legacy implementation below it. Equality, hashing and text all defer to the wrapped
 * implementation.
 */
package app.compat;

import android.os.Build;
import android.os.LocaleList;

import java.util.Locale;

public final class LocaleListCompat {

    public final LocaleListInterface platformList;
    public static final int EMPTY_INDEX;

    public static LocaleListCompat create(Locale... localeList) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return new LocaleListCompat(
                    new LocaleListPlatform(Api24Impl.newLocaleList(localeList)));
        } else {
            return new LocaleListCompat(new LocaleListLegacy(localeList));
        }
    }

    public LocaleListCompat(LocaleListInterface impl) {
        platformList = impl;
    }

    @Override
    public boolean equals(Object o) {
        // Any other type, including null, is unequal; two compats are equal when their wrapped
        // implementations are.
        if (!(o instanceof LocaleListCompat)) {
            return false;
        }
        return platformList.equals(((LocaleListCompat) o).platformList);
    }

    @Override
    public int hashCode() {
        return platformList.hashCode();
    }

    @Override
    public String toString() {
        return platformList.toString();
    }

    /**
     * Keeps the API 24 LocaleList calls in a separate class; create reaches it only after the SDK
     * check.
     */
    public static class Api24Impl {
        public static LocaleList newLocaleList(Locale... localeList) {
            return new LocaleList(localeList);
        }

        public static LocaleList getAdjustedDefault() {
            return LocaleList.getAdjustedDefault();
        }

        public static LocaleList getDefault() {
            return LocaleList.getDefault();
        }
    }

    static {
        EMPTY_INDEX = 0;
        // Builds an empty list once at class load, through the same SDK check.
        create();
    }
}
