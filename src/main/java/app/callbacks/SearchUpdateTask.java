/*
 * Ends a search on the UI by hiding the progress bar. It then shows the results list, or the empty
 * view when the results are null or empty.
 */
package app.callbacks;

import android.view.View;

import com.mirorel.myfileassistant.Ui.fragment.SearchFragment;

public class SearchUpdateTask implements Runnable {
    public final SearchFragment fragment;

    @Override
    public final void run() {

        SearchFragment fragment = this.fragment;


        fragment.progressBar.setVisibility(View.GONE);


        // A null results list is treated the same as an empty one, so the empty view appears.
        if (fragment.results == null || fragment.results.size() == 0) {

            fragment.recyclerView.setVisibility(View.GONE);

            fragment.llEmpty.setVisibility(View.VISIBLE);
        } else {

            fragment.recyclerView.setVisibility(View.VISIBLE);

            fragment.llEmpty.setVisibility(View.GONE);
        }

    }

    public SearchUpdateTask(SearchFragment fragment) {
        this.fragment = fragment;
    }
}
