package events;

/**
 * Posted by the full-screen viewer when the item at path was checked or unchecked.
 */
public class ItemCheckResult {
    public String path;
    public boolean checked;

    public ItemCheckResult(String path, boolean checked) {
        this.path = path;
        // checked carries the item's new state, not a toggle.
        this.checked = checked;
    }
}
