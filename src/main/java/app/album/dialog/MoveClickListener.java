/*
 * Handles the Move button by putting startTransfer into move mode and starting it, subject to the
 * same write-access gate as Copy.
 */
package app.album.dialog;

import android.view.View;
import android.widget.Toast;

import com.mirorel.myfileassistant.R;

import java.io.File;

import app.core.FileUtils;
import app.core.SharedFileLists;

public class MoveClickListener implements View.OnClickListener {
    public final FileTransferPanel owner;

    public MoveClickListener(FileTransferPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        // false selects the move branch in startTransfer.
        SharedFileLists.pendingRefresh = false;
        // With nothing selected, the click just returns and the sheet stays open, unlike Copy,
        // which hides it first.
        if (this.owner.selectedFiles == null || this.owner.selectedFiles.size() == 0) {
            return;
        }

        if (!this.owner.lockFlag || FileUtils.checkWriteAccess(new File(this.owner.rootPath), this.owner.activity) != 2) {
            this.owner.startTransfer();
        } else {
            Toast.makeText(this.owner.context, this.owner.activity.getString(R.string.tag_permission_warn), Toast.LENGTH_SHORT).show();
        }
    }
}
