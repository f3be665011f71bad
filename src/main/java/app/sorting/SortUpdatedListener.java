/*
 * Click handler for the last-updated sort row; it stages sort mode 1 and repaints the sort
 * highlights.
 */
package app.sorting;

import android.view.View;

public class SortUpdatedListener implements View.OnClickListener {
    public final SortFilterSheet panel;

    public SortUpdatedListener(SortFilterSheet panel) {
        this.panel = panel;
    }

    @Override
    public final void onClick(View v) {
        panel.sortMode = 1;
        panel.highlightSortMode();
    }
}
