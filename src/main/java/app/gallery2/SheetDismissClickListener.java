/*
 * Click listener that closes the sort sheet through SortSheetController.hide; the controller
 * attaches it to its back layout.
 */
package app.gallery2;

import android.view.View;

public class SheetDismissClickListener implements View.OnClickListener {
    public final SortSheetController controller;

    public SheetDismissClickListener(SortSheetController sortSheetController) {
        this.controller = sortSheetController;
    }

    @Override
    public final void onClick(View view) {
        controller.hide();
    }
}
