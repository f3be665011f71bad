/*
 * Result callback that mirrors a favourite toggle from an ItemCheckResult into SearchActivity's
 * two lists: it sets isFavourite on the first allFiles entry whose path matches
 * case-insensitively, then does the same in searchList and refreshes only that row through the
 * adapter.
 */
package app.callback;

import androidx.recyclerview.widget.RecyclerView;

import com.mirorel.myfileassistant.Ui.activity.SearchActivity;

import events.ItemCheckResult;
import callback.ResultCallback;
import app.model.FileItem2;

import java.util.ArrayList;
import java.util.Objects;

public class SearchSelectionUpdater implements ResultCallback {
    public final SearchActivity activity;

    public SearchSelectionUpdater(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object obj) {
        SearchActivity activity = this.activity;
        ItemCheckResult event = (ItemCheckResult) obj;
        Objects.requireNonNull(activity);
        String str = event.path;
        // An empty or null path ends the call without touching either list.
        if (str != null && !str.equalsIgnoreCase("")) {
            boolean z = event.checked;
            String str2 = event.path;
            ArrayList<FileItem2> arrayList = activity.allFiles;
            int i = 0;
            if (arrayList != null && arrayList.size() != 0) {
                int i2 = 0;
                while (i2 < activity.allFiles.size()) {
                    FileItem2 fileItem2 = activity.allFiles.get(i2);
                    String str3 = fileItem2.path;
                    // Only the first matching entry is flagged; later duplicates of the same path
                    // keep their old isFavourite.
                    if (str3 == null || !str3.equalsIgnoreCase(str2)) {
                        i2++;
                    } else {
                        fileItem2.isFavourite = z;
                        break;
                    }
                }
            }
            // The searchList index found below is passed straight to notifyItemChanged, so
            // searchList must be the list the adapter shows, in the same order; allFiles gets no
            // refresh.
            ArrayList<FileItem2> arrayList2 = activity.searchList;
            if (arrayList2 == null || arrayList2.size() == 0) {
                return;
            }
            while (true) {
                if (i >= activity.searchList.size()) {
                    return;
                }
                FileItem2 fileItem22 = activity.searchList.get(i);
                String str4 = fileItem22.path;
                if (str4 != null && str4.equalsIgnoreCase(str2)) {
                    fileItem22.isFavourite = z;
                    RecyclerView.Adapter e = activity.adapter;
                    if (e != null) {
                        e.notifyItemChanged(i);
                    }
                    return;
                }
                i++;
            }
        }
    }
}
