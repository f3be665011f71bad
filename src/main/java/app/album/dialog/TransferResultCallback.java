/*
 * Handles the result of an activity started through the launcher the panel registers. RESULT_OK
 * shows the move success toast, posts a type 2 FileListEvent with the panel's movedFiles and
 * newNames, and hides the sheet. RESULT_CANCELED only hides the sheet, and any other code is
 * ignored.
 */
package app.album.dialog;

import android.app.Activity;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.mirorel.myfileassistant.R;

import app.core.BusManager;
import events.FileListEvent;

public class TransferResultCallback implements ActivityResultCallback {
    public final FileTransferPanel controller;

    public TransferResultCallback(FileTransferPanel controller) {
        this.controller = controller;
    }

    @Override
    public final void onActivityResult(Object o) {
        ActivityResult result = (ActivityResult) o;
        if (result.getResultCode() == Activity.RESULT_OK) {
            Toast.makeText(this.controller.context, this.controller.activity.getString(R.string.move_file_success_msg), Toast.LENGTH_SHORT).show();
            BusManager.getInstance().post(new FileListEvent(this.controller.movedFiles, 2, this.controller.newNames));
            this.controller.hideSheet();
        } else if (result.getResultCode() == Activity.RESULT_CANCELED) {
            this.controller.hideSheet();
        }
    }
}
