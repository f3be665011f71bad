/*
 * Finishes album creation for a SelectImagesActivity. The steps run in order: reset the shared
 * file list, post the given files on the bus as a type-1 FileListEvent with an empty path list,
 * close the activity's progress dialog, show a success toast, then go back.
 */
package app.gallery.action;

import android.app.Activity;
import android.app.ProgressDialog;
import android.widget.Toast;

import com.mirorel.myfileassistant.Gallery.activity.SelectImagesActivity;
import com.mirorel.myfileassistant.R;

import app.core.BusManager;
import app.core.SharedFileLists;
import events.FileListEvent;

import java.util.ArrayList;

public class AlbumCreateTask implements Runnable {

    public final SelectImagesActivity activity;
    public final ArrayList files;

    public AlbumCreateTask(SelectImagesActivity mediaActivity, ArrayList files) {
        this.activity = mediaActivity;
        this.files = files;
    }


    @Override
    public void run() {
        // The shared list is replaced with a fresh empty list before the event is posted.
        SharedFileLists.fileItems = new ArrayList();
        BusManager busManager = BusManager.getInstance();
        FileListEvent event = new FileListEvent(this.files, 1, new ArrayList<String>());
        busManager.post(event);
        ProgressDialog dialog = this.activity.progressDialog;
        // The null and isShowing checks let the task run whether or not a dialog was ever opened.
        if (dialog != null && dialog.isShowing()) {
            this.activity.progressDialog.dismiss();
        }
        Activity host = this.activity;
        Toast.makeText(host, host.getString(R.string.album_create_success_msg), Toast.LENGTH_SHORT).show();
        this.activity.onBackPressed();
    }
}
