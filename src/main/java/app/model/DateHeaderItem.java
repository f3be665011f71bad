package app.model;

/**
 * The date header that starts each group of the gallery lists.
 */
public class DateHeaderItem {
    /** The group's date text. */
    public String date;
    /** Whether the whole group is selected. */
    public boolean checked;
    /** Whether the header shows its checkbox, i.e. the list is in selection mode. */
    public boolean selectable;
}
