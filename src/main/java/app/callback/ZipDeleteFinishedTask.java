/*
 * Restores ZipActivity after a delete. It resets the toolbar with zero selected, hides the bottom
 * options, refreshes the list, closes a showing progress dialog, switches between list and empty
 * view, and shows the delete success toast.
 */
package app.callback;

import android.view.View;
import android.widget.Toast;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.Ui.activity.ZipActivity;

public class ZipDeleteFinishedTask
    implements Runnable {
    public final ZipActivity activity;

    public ZipDeleteFinishedTask(ZipActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        ZipActivity zipActivity = activity;

        zipActivity.updateToolbar(true, false, 0);
        zipActivity.llBottomOption.setVisibility(View.GONE);
        // The adapter and the progress dialog are each null-checked because either may not exist
        // yet.
        if (zipActivity.adapter != null) {
            zipActivity.adapter.notifyDataSetChanged();
        }
        if (zipActivity.progressDialog != null && zipActivity.progressDialog.isShowing()) {
            zipActivity.progressDialog.dismiss();
        }

        // A null or empty zipList shows the empty view instead of the list.
        if (zipActivity.zipList != null && zipActivity.zipList.size() != 0) {
            zipActivity.recyclerView.setVisibility(View.VISIBLE);
            zipActivity.llEmpty.setVisibility(View.GONE);
        } else {
            zipActivity.recyclerView.setVisibility(View.GONE);
            zipActivity.llEmpty.setVisibility(View.VISIBLE);
        }

        Toast.makeText(activity, activity.getResources().getString(R.string.delete_sucess_msg), Toast.LENGTH_SHORT).show();
    }
}
