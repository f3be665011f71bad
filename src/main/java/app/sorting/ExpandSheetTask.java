/*
 * Runnable that opens the sort sheet fully (3 is STATE_EXPANDED) and sets skipCollapsed, so a
 * later hide from expanded goes straight to hidden.
 */
package app.sorting;

public class ExpandSheetTask implements Runnable {
    public final SortFilterSheet panel;

    public ExpandSheetTask(SortFilterSheet panel) {
        this.panel = panel;
    }

    @Override
    public final void run() {
        panel.sheet.setState(3); // BottomSheetBehavior.STATE_EXPANDED
        panel.sheet.setSkipCollapsed(true);
    }
}
