/*
 * Bottom sheet callback for SortMenuController. It hides the backdrop whenever the sheet reaches
 * the hidden state, however it got there, and ignores sliding.
 */
package app.core;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class SheetHideCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final SortMenuController owner;

    public SheetHideCallback(SortMenuController owner) {
        this.owner = owner;
    }

    @Override
    public void onSlide(View view, float slideOffset) {
        // no-op
    }

    @Override
    public void onStateChanged(View bottomSheet, int newState) {
        if (newState == 5) {
            owner.backLayout.setVisibility(View.GONE);
        }
    }
}
