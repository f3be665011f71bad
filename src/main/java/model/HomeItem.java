package model;

import android.graphics.drawable.Drawable;

/**
 * One tile of the home screen (type 1, with the option it opens) or one promoted app (with the
 * package its store link names).
 */
public class HomeItem {
    public int type;
    public String title;
    public String label;
    public Drawable icon;
    public int optionId;
    public String packageName;

    /**
     * label and optionId only apply to tiles; here packageName stays null.
     */
    public HomeItem(int type, String title, String label, Drawable icon, int optionId) {
        this.type = type;
        this.title = title;
        this.label = label;
        this.icon = icon;
        this.optionId = optionId;
    }

    /**
     * type and optionId stay 0 here, which sets a promoted app apart from a type 1 tile.
     */
    public HomeItem(String title, String packageName, Drawable icon) {
        this.title = title;
        this.packageName = packageName;
        this.icon = icon;
    }
}
