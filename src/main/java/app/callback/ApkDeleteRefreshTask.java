/*
 * Runnable that returns the APK screen to its idle state after a delete: it resets selection,
 * hides the bottom options bar, redraws the list, closes the progress dialog and shows a success
 * toast.
 */
package app.callback;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.Ui.activity.ApkActivity;

public class ApkDeleteRefreshTask implements Runnable {
    public final ApkActivity activity;

    public ApkDeleteRefreshTask(ApkActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        ApkActivity activity = this.activity;
        activity.updateSelectionState(true, false, 0);
        activity.llBottomOption.setVisibility(View.GONE);
        RecyclerView.Adapter<?> adapter = activity.adapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // The dialog may be absent or already closed, so it is dismissed only when it exists and
        // is still showing.
        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
        // A null or empty list swaps the RecyclerView for the empty-state layout; any remaining
        // entries keep the list visible instead.
        if (activity.apkList == null || activity.apkList.size() == 0) {
            activity.recyclerView.setVisibility(View.GONE);
            activity.llEmpty.setVisibility(View.VISIBLE);
        } else {
            activity.recyclerView.setVisibility(View.VISIBLE);
            activity.llEmpty.setVisibility(View.GONE);
        }
        Toast.makeText(activity, activity.getResources().getString(R.string.delete_sucess_msg), Toast.LENGTH_SHORT).show();
    }
}
