/*
 * Click handler for the file-name sort row; it stages sort mode 3 and repaints the sort
 * highlights.
 */
package app.sorting;

import android.view.View;

public class SortNameListener implements View.OnClickListener {
    public final SortFilterSheet panel;

    public SortNameListener(SortFilterSheet panel) {
        this.panel = panel;
    }

    @Override
    public final void onClick(View v) {
        panel.sortMode = 3;
        panel.highlightSortMode();
    }
}
