/*
 * Runs when a paste finishes. It closes the progress dialog, hides the paste bar, shows a short
 * success toast, clears the selection and reloads the open folder into the activity's list. It
 * then shows either the list or the empty-state view. It works directly on StorageActivity's
 * public fields and views, so it has to run on the UI thread.
 */
package app.callback;

import android.view.View;
import android.widget.Toast;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.Ui.activity.StorageActivity;

public class PasteCompleteTask implements Runnable {
    public final StorageActivity activity;

    public PasteCompleteTask(StorageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The progress dialog may never have been created or may already be closed, so both cases
        // are checked before dismissing.
        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
        activity.llPasteOption.setVisibility(View.GONE);
        Toast.makeText(activity, activity.getString(R.string.copy_success_msg), 0).show();
        activity.clearSelection();
        activity.fileList.clear();
        // pathList must hold at least one entry, or the lookup of its last element below throws.
        StorageActivity storageActivity = activity;
        // reload the folder that is currently open (last entry of the path stack)
        storageActivity.loadFiles(storageActivity.pathList.get(storageActivity.pathList.size() - 1));
        activity.adapter.notifyDataSetChanged();
        // An empty folder swaps the list for the empty-state view. Otherwise the list comes back
        // and the empty view is hidden.
        if (activity.fileList == null || activity.fileList.size() == 0) {
            activity.recyclerView.setVisibility(View.GONE);
            activity.llEmpty.setVisibility(View.VISIBLE);
            return;
        }
        activity.recyclerView.setVisibility(View.VISIBLE);
        activity.llEmpty.setVisibility(View.GONE);
    }
}
