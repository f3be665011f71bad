/*
 * Finishes a paste in StorageActivity: it swaps in fresh, empty clipboard and selection lists,
 * posts the pasted files on the bus, and then either closes the screen or schedules
 * PasteCompleteTask.
 */
package app.callback;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.Ui.activity.StorageActivity;

import app.core.BusManager;
import app.core.SharedFileLists;

import events.FileListEvent;


import java.util.ArrayList;

/**
 * Resets the clipboard lists and posts the pasted files on the bus.
 * For copy/move operations, closes the activity immediately; otherwise
 * waits 50 ms then fires PasteCompleteTask.
 */
public class PasteFilesRunnable implements Runnable {
    public final StorageActivity activity;
    public final ArrayList files;

    public PasteFilesRunnable(StorageActivity storageActivity, ArrayList fileList) {
        this.activity = storageActivity;
        this.files = fileList;
    }

    @Override
    public final void run() {
        StorageActivity storageActivity = this.activity;
        ArrayList fileList = this.files;

        // New lists replace the old ones instead of clearing them, so any holder of the previous
        // references keeps their contents.
        SharedFileLists.tempFiles = new ArrayList<>();
        storageActivity.selectedFiles = new ArrayList<>();
        BusManager busManager = BusManager.getInstance();
        // The event carries the pasted files together with an empty path list.
        FileListEvent event = new FileListEvent(fileList, 1, new ArrayList<String>());
        busManager.post(event);

        // The branch is chosen by comparing actionType, ignoring case, with the copy_move string
        // resource; on a match the activity finishes and the delayed task below is never posted.
        if (storageActivity.actionType.equalsIgnoreCase(storageActivity.getString(R.string.copy_move))) {
            ProgressDialog progressDialog = storageActivity.progressDialog;
            if (progressDialog != null && progressDialog.isShowing()) {
                storageActivity.progressDialog.dismiss();
            }
            storageActivity.llPasteOption.setVisibility(View.GONE);
            Toast.makeText(storageActivity, storageActivity.getString(R.string.copy_success_msg), 0).show();
            storageActivity.finish();
            return;
        }
        // After 50 ms, PasteCompleteTask runs on the Looper of the thread that called run.
        new Handler(Looper.myLooper()).postDelayed(new PasteCompleteTask(storageActivity), 50);
    }
}
