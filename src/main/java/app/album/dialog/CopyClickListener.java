/*
 * Handles the Copy button by putting startTransfer into copy mode and starting it, unless the
 * write-access gate blocks it.
 */
package app.album.dialog;

import android.view.View;
import android.widget.Toast;

import com.mirorel.myfileassistant.R;

import java.io.File;

import app.core.FileUtils;
import app.core.SharedFileLists;

public class CopyClickListener implements View.OnClickListener {
    public final FileTransferPanel owner;

    public CopyClickListener(FileTransferPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        this.owner.hideSheet();
        // true selects the copy branch in startTransfer; this flag and hideSheet take effect even
        // when nothing is selected.
        SharedFileLists.pendingRefresh = true;
        if (this.owner.selectedFiles == null || this.owner.selectedFiles.size() == 0) {
            return;
        }

        // With lockFlag set, a checkWriteAccess result of 2 shows a warning toast instead of
        // transferring.
        if (!this.owner.lockFlag || FileUtils.checkWriteAccess(new File(this.owner.rootPath), this.owner.activity) != 2) {
            this.owner.startTransfer();
        } else {
            Toast.makeText(this.owner.context, this.owner.activity.getString(R.string.tag_permission_warn), Toast.LENGTH_SHORT).show();
        }
    }
}
