/*
 * Hides the transfer panel when its background container is tapped; unlike Cancel, it keeps the
 * selection.
 */
package app.album.dialog;

import android.view.View;

public class HideOnClickListener implements View.OnClickListener {
    public final FileTransferPanel owner;

    public HideOnClickListener(FileTransferPanel panel) {
        this.owner = panel;
    }

    @Override
    public final void onClick(View v) {
        this.owner.hideSheet();
    }
}
