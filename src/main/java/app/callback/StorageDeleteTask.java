/*
 * Runnable that resets the storage screen after a delete. It calls updateToolbar with true, false
 * and 0, hides the bottom options, notifies the adapter and closes the progress dialog. It then
 * shows the list or the empty view based on fileList, and finishes with a success toast.
 */
package app.callback;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.model.FileItem2;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.Ui.activity.StorageActivity;

import java.util.ArrayList;

public class StorageDeleteTask implements Runnable {
    public final StorageActivity activity;

    public StorageDeleteTask(StorageActivity storageActivity) {
        this.activity = storageActivity;
    }

    @Override
    public final void run() {
        StorageActivity activity = this.activity;
        activity.updateToolbar(true, false, 0);
        activity.llBottomOption.setVisibility(View.GONE);
        RecyclerView.Adapter adapter = activity.adapter;
        // A missing adapter is left missing here; nothing creates it.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // The dialog is dismissed only when it exists and is showing, so run also works when no
        // dialog was opened.
        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
        ArrayList<FileItem2> arrayList = activity.fileList;
        if (arrayList == null || arrayList.size() == 0) {
            activity.recyclerView.setVisibility(View.GONE);
            activity.llEmpty.setVisibility(View.VISIBLE);
        } else {
            activity.recyclerView.setVisibility(View.VISIBLE);
            activity.llEmpty.setVisibility(View.GONE);
        }
        // The success toast appears on every run, with no check of how many files were removed.
        Toast.makeText(activity, activity.getResources().getString(R.string.delete_sucess_msg), Toast.LENGTH_SHORT).show();
    }
}
