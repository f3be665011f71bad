/*
 * Cancel button handler for SortSheetController: closes the sheet without calling the
 * SortListener.
 */
package app.core;

import android.view.View;

public class SortCancelClickListener implements View.OnClickListener {
    public final SortSheetController owner;

    public SortCancelClickListener(SortSheetController owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        owner.hide();
    }
}
