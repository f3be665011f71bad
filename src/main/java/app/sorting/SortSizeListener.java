/*
 * Click handler for the file-size sort row; it stages sort mode 4 and repaints the sort
 * highlights.
 */
package app.sorting;

import android.view.View;

public class SortSizeListener implements View.OnClickListener {
    public final SortFilterSheet panel;

    public SortSizeListener(SortFilterSheet panel) {
        this.panel = panel;
    }

    @Override
    public final void onClick(View v) {
        panel.sortMode = 4;
        panel.highlightSortMode();
    }
}
