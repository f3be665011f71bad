/*
 * Finishes a copy on the UI thread: clears the shared and panel selections, shows the success
 * toast, posts a FileListEvent with the copied files, type 1 and an empty name list, then closes
 * the progress dialog. Unlike MoveFinishTask, it leaves the activity open.
 */
package app.album.dialog;

import android.widget.Toast;

import com.mirorel.myfileassistant.R;

import java.util.ArrayList;

import app.core.BusManager;
import events.FileListEvent;
import app.core.SharedFileLists;

public class CopyFinishTask implements Runnable {
    public final FileTransferPanel panel;
    public final ArrayList files;

    public CopyFinishTask(FileTransferPanel panel, ArrayList files) {
        this.panel = panel;
        this.files = files;
    }

    @Override
    public final void run() {

        SharedFileLists.tempFiles = new ArrayList<>();
        this.panel.selectedFiles = new ArrayList<>();
        Toast.makeText(this.panel.context, this.panel.activity.getString(R.string.file_copied_success_msg), Toast.LENGTH_SHORT).show();
        BusManager.getInstance().post(new FileListEvent(this.files, 1, new ArrayList<String>()));

        if (this.panel.progressDialog != null && this.panel.progressDialog.isShowing()) {
            this.panel.progressDialog.dismiss();
        }
    }
}
