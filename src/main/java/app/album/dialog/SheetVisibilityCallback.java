/*
 * Keeps the transfer panel's background container in step with its sheet: once the sheet reaches
 * STATE_HIDDEN, by hideSheet or otherwise, the container is set to GONE. Slide offsets are
 * ignored.
 */
package app.album.dialog;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class SheetVisibilityCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final FileTransferPanel owner;

    public SheetVisibilityCallback(FileTransferPanel panel) {
        this.owner = panel;
    }

    @Override
    public void onStateChanged(@NonNull View bottomSheet, int newState) {
        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            this.owner.container.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSlide(@NonNull View bottomSheet, float slideOffset) {
    }
}
