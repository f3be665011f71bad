/*
 * Applies one item's favourite state from an ItemCheckResult to both of SearchFragment's lists:
 * allResults, and results, which the adapter shows. Paths are compared ignoring case, and only the
 * first match in each list is changed. Only the changed row in results is redrawn; allResults is
 * updated without a redraw.
 */
package app.callbacks;

import androidx.recyclerview.widget.RecyclerView;

import com.mirorel.myfileassistant.Ui.fragment.SearchFragment;

import java.util.ArrayList;
import java.util.Objects;

import callback.ResultCallback;
import events.ItemCheckResult;
import app.model.FileItem2;

public class SearchItemUpdateCallback implements ResultCallback {
    public final SearchFragment fragment;

    public SearchItemUpdateCallback(SearchFragment searchFragment) {
        this.fragment = searchFragment;
    }

    @Override
    public final void onResult(Object obj) {
        SearchFragment searchFragment = this.fragment;
        ItemCheckResult itemCheckResult = (ItemCheckResult) obj;
        Objects.requireNonNull(searchFragment);
        String str = itemCheckResult.path;
        // A null or empty path matches nothing and is ignored.
        if (str == null || str.equalsIgnoreCase("")) {
            return;
        }
        boolean checked = itemCheckResult.checked;
        String str2 = itemCheckResult.path;
        ArrayList<FileItem2> arrayList = searchFragment.allResults;
        if (arrayList != null && arrayList.size() != 0) {
            for (int i = 0; i < searchFragment.allResults.size(); i++) {
                FileItem2 fileItem2 = searchFragment.allResults.get(i);
                String str3 = fileItem2.path;
                if (str3 != null && str3.equalsIgnoreCase(str2)) {
                    fileItem2.isFavourite = checked;
                    // Stops at the first match, so a duplicate path later in allResults keeps its
                    // old flag.
                    break;
                }
            }
        }
        ArrayList<FileItem2> arrayList2 = searchFragment.results;
        // When results is empty there is no visible row to update.
        if (arrayList2 == null || arrayList2.size() == 0) {
            return;
        }
        for (int i2 = 0; i2 < searchFragment.results.size(); i2++) {
            FileItem2 fileItem22 = searchFragment.results.get(i2);
            String str4 = fileItem22.path;
            if (str4 != null && str4.equalsIgnoreCase(str2)) {
                fileItem22.isFavourite = checked;
                RecyclerView.Adapter adapter = searchFragment.adapter;
                if (adapter != null) {
                    // Redraws only the matched row; a match at index 3 calls notifyItemChanged(3).
                    // The method returns after the first match whether or not an adapter exists.
                    adapter.notifyItemChanged(i2);
                    return;
                }
                return;
            }
        }
    }
}
