/*
 * Expands the transfer panel's sheet and turns on skipCollapsed, so the sheet moves straight
 * between expanded and hidden.
 */
package app.album.dialog;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class ExpandSheetTask implements Runnable {
    public final FileTransferPanel owner;

    public ExpandSheetTask(FileTransferPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.sheet.setState(BottomSheetBehavior.STATE_EXPANDED);
        this.owner.sheet.setSkipCollapsed(true);
    }
}
