/*
 * Finishes a move on the UI thread: dismisses the progress dialog, clears the shared and panel
 * selections, shows the success toast and posts a type 2 FileListEvent with movedFiles and
 * newNames, then finishes the hosting activity.
 */
package app.album.dialog;

import android.app.Activity;
import android.widget.Toast;

import com.mirorel.myfileassistant.R;

import java.util.ArrayList;

import app.core.BusManager;
import events.FileListEvent;
import app.core.SharedFileLists;

public class MoveFinishTask implements Runnable {
    public final FileTransferPanel owner;

    public MoveFinishTask(FileTransferPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        if (this.owner.progressDialog != null && this.owner.progressDialog.isShowing()) {
            this.owner.progressDialog.dismiss();
        }

        SharedFileLists.tempFiles = new ArrayList<>();
        this.owner.selectedFiles = new ArrayList<>();
        Toast.makeText(this.owner.context, this.owner.activity.getString(R.string.move_file_success_msg), Toast.LENGTH_SHORT).show();
        BusManager.getInstance().post(new FileListEvent(this.owner.movedFiles, 2, this.owner.newNames));
        // The activity is finished whether or not any file was moved.
        Activity activity = this.owner.activity;
        if (activity != null) {
            activity.finish();
        }
    }
}
