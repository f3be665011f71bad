/*
 * Backdrop click handler for SortMenuController: tapping outside the sheet hides the sheet and its
 * backdrop.
 */
package app.core;

import android.view.View;

public class SheetCloseClickListener implements View.OnClickListener {
    public final SortMenuController owner;

    public SheetCloseClickListener(SortMenuController owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View ignored) {
        owner.hide();
    }
}
