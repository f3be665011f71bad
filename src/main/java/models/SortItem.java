package models;

/**
 * One choice in the music sort dialog: its label, whether it is the chosen one, and its direction.
 */
public class SortItem {
    public String label;
    public boolean selected;
    public boolean ascending;

    public SortItem(String label) {
        // selected and ascending start false; the dialog sets them afterwards.
        this.label = label;
    }
}
