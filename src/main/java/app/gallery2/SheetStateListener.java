/*
 * Bottom sheet callback for the sort sheet that hides the controller's back layout once the sheet
 * reaches state 5, STATE_HIDDEN. Sliding is ignored.
 */
package app.gallery2;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class SheetStateListener extends BottomSheetBehavior.BottomSheetCallback {
    public final SortSheetController controller;

    public SheetStateListener(SortSheetController sortSheetController) {
        this.controller = sortSheetController;
    }

    @Override
    public void onSlide(View view, float f) {
    }

    @Override
    public void onStateChanged(View view, int i) {
        // Other states, such as expanding, leave the back layout as it is.
        if (i == 5) {
            controller.backLayout.setVisibility(View.GONE);
        }
    }
}
