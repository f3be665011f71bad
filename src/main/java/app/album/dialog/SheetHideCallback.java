/*
 * Hides the naming sheet's background container whenever the sheet reaches STATE_HIDDEN, whether
 * reset or a direct setState call hid it; slide offsets are ignored.
 */
package app.album.dialog;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class SheetHideCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final CollectionNameSheet owner;

    public SheetHideCallback(CollectionNameSheet owner) {
        this.owner = owner;
    }

    @Override
    public void onStateChanged(@NonNull View bottomSheet, int newState) {
        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            this.owner.sortBackContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSlide(@NonNull View bottomSheet, float slideOffset) {
    }
}
