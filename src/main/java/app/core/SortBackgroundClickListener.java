/*
 * Backdrop click handler for SortSheetController: tapping outside the sheet hides the sheet and
 * its backdrop.
 */
package app.core;

import android.view.View;

public class SortBackgroundClickListener implements View.OnClickListener {
    public final SortSheetController owner;

    public SortBackgroundClickListener(SortSheetController owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        owner.hide();
    }
}
