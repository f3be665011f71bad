/*
 * Click handler for the created-date sort row; it stages sort mode 2 and repaints the sort
 * highlights.
 */
package app.sorting;

import android.view.View;

public class SortCreatedListener implements View.OnClickListener {
    public final SortFilterSheet panel;

    public SortCreatedListener(SortFilterSheet panel) {
        this.panel = panel;
    }

    @Override
    public final void onClick(View v) {
        panel.sortMode = 2;
        panel.highlightSortMode();
    }
}
