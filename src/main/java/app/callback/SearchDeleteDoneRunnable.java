/*
 * Finishes a delete in SearchActivity. It clears the selection, hides the bottom options,
 * refreshes the list, closes the progress dialog if it is showing, switches between the list and
 * the empty view, and shows the success toast.
 */
package app.callback;

import android.app.ProgressDialog;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.Ui.activity.SearchActivity;

import java.util.ArrayList;

import app.model.FileItem2;

public class SearchDeleteDoneRunnable implements Runnable {

    public final SearchActivity activity;

    public SearchDeleteDoneRunnable(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        SearchActivity activity = this.activity;
        activity.updateSelection(true, false, 0);
        // The raw visibility values here are View constants: 8 is GONE and 0 is VISIBLE. The
        // toast's 0 is Toast.LENGTH_SHORT.
        activity.llBottomOption.setVisibility(8);
        RecyclerView.Adapter adapter = activity.adapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        ProgressDialog progressDialog = activity.progressDialog;
        // The dialog is dismissed only when it exists and is showing.
        if (progressDialog != null && progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
        ArrayList<FileItem2> arrayList = activity.searchList;
        // A null or empty searchList shows the empty layout instead of the RecyclerView.
        if (arrayList == null || arrayList.size() == 0) {
            activity.recyclerView.setVisibility(8);
            activity.llEmpty.setVisibility(0);
        } else {
            activity.recyclerView.setVisibility(0);
            activity.llEmpty.setVisibility(8);
        }
        Toast.makeText(activity, activity.getResources().getString(R.string.delete_sucess_msg), 0).show();
    }
}
