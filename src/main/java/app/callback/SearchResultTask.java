/*
 * Runnable that ends a search on screen: it hides the progress bar, then shows the result list, or
 * the empty view when searchList is null or empty.
 */
package app.callback;

import com.mirorel.myfileassistant.Ui.activity.SearchActivity;
import app.model.FileItem2;

import java.util.ArrayList;

public class SearchResultTask implements Runnable {
    public final SearchActivity activity;

    @Override
    public final void run() {
        SearchActivity searchActivity = this.activity;
        // 8 is View.GONE and 0 is View.VISIBLE, and the progress bar is hidden in both outcomes.
        searchActivity.progressBar.setVisibility(8);
        ArrayList<FileItem2> arrayList = searchActivity.searchList;
        if (arrayList == null || arrayList.size() == 0) {
            searchActivity.recyclerView.setVisibility(8);
            searchActivity.llEmpty.setVisibility(0);
            return;
        }
        searchActivity.recyclerView.setVisibility(0);
        searchActivity.llEmpty.setVisibility(8);
    }

    public SearchResultTask(SearchActivity searchActivity) {
        this.activity = searchActivity;
    }
}
