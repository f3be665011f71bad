/*
 * Refreshes the favourites screen after a delete. It resets the selection, hides the bottom
 * options bar, redraws the list, closes any showing progress dialog, switches between the list and
 * the empty view, and shows a success toast.
 */
package app.callback;

import android.view.View;
import android.widget.Toast;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.Ui.activity.FavouriteActivity;

public class FavouriteDeleteTask implements Runnable {
    public final FavouriteActivity activity;

    public FavouriteDeleteTask(FavouriteActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        FavouriteActivity activity = this.activity;
        activity.updateSelection(true, false, 0);
        activity.llBottomOption.setVisibility(View.GONE);
        // The redraw is skipped while adapter is null.
        if (activity.adapter != null) {
            activity.adapter.notifyDataSetChanged();
        }

        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }

        // A null or empty favouriteList shows llEmpty in place of the RecyclerView.
        if (activity.favouriteList != null && activity.favouriteList.size() != 0) {
            activity.recyclerView.setVisibility(View.VISIBLE);
            activity.llEmpty.setVisibility(View.GONE);
        } else {
            activity.recyclerView.setVisibility(View.GONE);
            activity.llEmpty.setVisibility(View.VISIBLE);
        }

        Toast.makeText(activity, activity.getResources().getString(R.string.delete_sucess_msg), Toast.LENGTH_SHORT).show();
    }
}
