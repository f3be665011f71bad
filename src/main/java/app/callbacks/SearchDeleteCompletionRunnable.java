/*
 * Finishes a delete in SearchFragment. It leaves selection mode, hides the bottom bar, redraws the
 * list, closes the progress dialog if it is showing, shows either the empty view or the list
 * depending on results, and shows a success toast. Because it changes views, it must run on the UI
 * thread.
 */
package app.callbacks;

import android.app.ProgressDialog;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.Ui.fragment.SearchFragment;

import java.util.ArrayList;

import app.model.FileItem2;

public class SearchDeleteCompletionRunnable implements Runnable {
    public final SearchFragment fragment;

    public SearchDeleteCompletionRunnable(SearchFragment searchFragment) {
        this.fragment = searchFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        SearchFragment searchFragment = this.fragment;
        // Uses the same arguments, (true, false, 0), that the favourite callbacks pass to the
        // activity when they leave selection mode.
        searchFragment.updateSelectionState(true, false, 0);
        searchFragment.llBottomOption.setVisibility(8);
        RecyclerView.Adapter adapter = searchFragment.adapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        ProgressDialog progressDialog = searchFragment.progressDialog;
        // Dismissal happens only when a dialog exists and is still on screen.
        if (progressDialog != null && progressDialog.isShowing()) {
            searchFragment.progressDialog.dismiss();
        }
        ArrayList<FileItem2> arrayList = searchFragment.results;
        // results is read after the delete, so an emptied search shows the empty view; 8 is
        // View.GONE and 0 is View.VISIBLE.
        if (arrayList == null || arrayList.size() == 0) {
            searchFragment.recyclerView.setVisibility(8);
            searchFragment.llEmpty.setVisibility(0);
        } else {
            searchFragment.llEmpty.setVisibility(8);
            searchFragment.recyclerView.setVisibility(0);
        }
        // 0 is Toast.LENGTH_SHORT.
        Toast.makeText(searchFragment.getActivity(), searchFragment.getResources().getString(R.string.delete_sucess_msg), 0).show();
    }
}
