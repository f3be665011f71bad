/*
 * Runs after files are moved in StorageActivity: it closes the progress dialog, clears the shared
 * temporary and selected file lists, hides the paste bar and shows a success toast. When
 * actionType is copy_move it posts a FileListEvent with the moved items and paths on the bus and
 * finishes; otherwise it clears the selection, reloads the folder at the end of pathList and
 * switches between the list and the empty view.
 */
package app.callback;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.Toast;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.Ui.activity.StorageActivity;

import app.core.SharedFileLists;
import app.core.BusManager;
import events.FileListEvent;
import app.model.FileItem2;

import java.util.ArrayList;

public class StorageMoveCompletionTask implements Runnable {
    public final StorageActivity activity;
    public final ArrayList items;
    public final ArrayList paths;

    public StorageMoveCompletionTask(StorageActivity activity, ArrayList items, ArrayList paths) {
        this.activity = activity;
        this.items = items;
        this.paths = paths;
    }

    @Override
    public final void run() {
        StorageActivity activity = this.activity;
        ArrayList items = this.items;
        ArrayList paths = this.paths;

        ProgressDialog progressDialog = activity.progressDialog;
        // The dialog may be absent or already closed, so it is dismissed only when present and
        // showing.
        if (progressDialog != null && progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
        SharedFileLists.tempFiles = new ArrayList<>();
        activity.selectedFiles = new ArrayList<>();
        activity.llPasteOption.setVisibility(View.GONE);
        Toast.makeText(activity, activity.getString(R.string.move_file_success_msg), Toast.LENGTH_SHORT).show();
        if (activity.actionType.equalsIgnoreCase(activity.getString(R.string.copy_move))) {
            // Opened only to pick a target: publish the result and close
            BusManager busManager = BusManager.getInstance();
            FileListEvent eventFileList = new FileListEvent(items, 2, paths);
            busManager.post(eventFileList);
            activity.finish();
        } else {
            activity.clearSelection();


            activity.fileList.clear();
            ArrayList<String> arrayList3 = activity.pathList;
            // pathList must hold at least one entry; its last entry is the folder that gets
            // reloaded.
            activity.loadFiles(arrayList3.get(arrayList3.size() - 1));
            activity.adapter.notifyDataSetChanged();
            ArrayList<FileItem2> arrayList4 = activity.fileList;
            // A null or empty list after reloading shows the empty view instead of the list.
            if (arrayList4 == null || arrayList4.size() == 0) {
                activity.recyclerView.setVisibility(View.GONE);
                activity.llEmpty.setVisibility(View.VISIBLE);
            } else {
                activity.recyclerView.setVisibility(View.VISIBLE);
                activity.llEmpty.setVisibility(View.GONE);
            }
        }
    }
}
