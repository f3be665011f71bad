package app.callbacks;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import com.mirorel.myfileassistant.Ui.fragment.SearchFragment;

import java.util.ArrayList;

import app.model.FileItem2;

/** When the search box is empty, passes the result count to the adapter and hides the
 * progress bar.
 * @see Runnable
 */
public class SearchResultRunnable implements Runnable {
    public final SearchFragment fragment;

    public SearchResultRunnable(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // Does nothing while the user has typed a query, so results for an empty box are only
        // applied here.
        if (this.fragment.edtSearch.getText().toString().length() == 0) {
            RecyclerView.Adapter adapter = this.fragment.adapter;
            if (adapter != null) {
                // The search thread has a row added on the UI thread before each update, and the
                // adapter is told the whole list changed.
                adapter.notifyDataSetChanged();
                this.fragment.progressBar.setVisibility(View.GONE);
                ArrayList<FileItem2> arrayList = this.fragment.results;
                if (arrayList != null) {
                    arrayList.size();
                }
            }
        }
    }
}
