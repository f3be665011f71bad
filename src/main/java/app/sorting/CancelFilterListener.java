/*
 * Click handler for the sheet's cancel card; it only calls closeSheet, so no staged choice is
 * stored.
 */
package app.sorting;

import android.view.View;

public class CancelFilterListener implements View.OnClickListener {
    public final SortFilterSheet panel;

    public CancelFilterListener(SortFilterSheet panel) {
        this.panel = panel;
    }

    @Override
    public final void onClick(View v) {
        panel.closeSheet();
    }
}
