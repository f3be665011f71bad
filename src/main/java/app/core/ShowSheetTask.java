/*
 * Expands SortMenuController's sheet fully and makes it skip the collapsed state when it is later
 * dismissed.
 */
package app.core;

public class ShowSheetTask implements Runnable {
    public final SortMenuController owner;

    public ShowSheetTask(SortMenuController owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.sheet.setState(3);
        owner.sheet.setSkipCollapsed(true);
    }
}
