/*
 * Cancel button handler for SortMenuController: hides the sheet and its backdrop without applying
 * or saving any sort choice.
 */
package app.core;

import android.view.View;

public class CancelSortClickListener implements View.OnClickListener {
    public final SortMenuController owner;

    public CancelSortClickListener(SortMenuController owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View ignored) {
        owner.hide();
    }
}
