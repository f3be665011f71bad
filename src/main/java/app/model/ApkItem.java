package app.model;

import android.graphics.drawable.Drawable;

import java.util.Date;

/**
 * One APK file in the APK list, with the icon of the app it holds.
 */
public class ApkItem {
    public String path;
    public String name;
    public long size;
    /** Last-modified date, cut to the precision of the list's date pattern. */
    public Date date;
    public Drawable icon;
    public boolean isFavourite;
    /**
     * Whether the row is checked; selectionMode only decides whether the checkbox shows.
     */
    public boolean selected;
    /** Whether the row shows its checkbox, i.e. the list is in selection mode. */
    public boolean selectionMode;
}
