/*
 * Applies a checked-state change for one path to the hidden collection. It finds the first
 * MediaItem in displayItems whose path matches case-insensitively, sets its favourite flag to the
 * checked value and refreshes only that row.
 */
package app.gallery.action;

import androidx.recyclerview.widget.RecyclerView;

import callback.ResultCallback;
import com.mirorel.myfileassistant.Gallery.activity.HiddenCollection;
import events.ItemCheckResult;
import app.model.MediaItem;

import java.util.List;

public class HiddenItemCheckedCallback implements ResultCallback {
    public final HiddenCollection collection;

    public HiddenItemCheckedCallback(HiddenCollection hiddenCollection) {
        this.collection = hiddenCollection;
    }

    @Override
    public final void onResult(Object obj) {
        HiddenCollection hiddenCollection = this.collection;
        ItemCheckResult itemCheckResult = (ItemCheckResult) obj;
        String str = itemCheckResult.path;
        // A null or empty path is ignored, so no item changes.
        if (str != null && !str.equalsIgnoreCase("")) {
            boolean z = itemCheckResult.checked;
            String str2 = itemCheckResult.path;
            List<Object> list = hiddenCollection.displayItems;
            // A null or empty list means there is nothing to update.
            if (list != null && list.size() != 0) {
                for (int i = 0; i < hiddenCollection.displayItems.size(); i++) {
                    // Date headers are skipped; only MediaItem entries carry a path.
                    if ((hiddenCollection.displayItems.get(i)) instanceof MediaItem) {
                        MediaItem media = (MediaItem) hiddenCollection.displayItems.get(i);
                        String str3 = media.path;
                        if (str3 != null && str3.equalsIgnoreCase(str2)) {
                            // The checked value from the result is stored in the favourite flag.
                            media.favourite = z;
                            RecyclerView.Adapter e_2Var = hiddenCollection.listAdapter;
                            if (e_2Var != null) {
                                // Only the matching position is redrawn, and the search stops at
                                // the first match, so a later item with the same path keeps its
                                // old flag.
                                e_2Var.notifyItemChanged(i);
                                return;
                            }
                            return;
                        }
                    }
                }
            }
        }
    }
}
