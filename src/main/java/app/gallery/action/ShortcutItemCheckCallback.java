/*
 * Applies an ItemCheckResult to the ActShortcut rows. It finds the first MediaItem in displayItems
 * whose path matches the result's path, ignoring case, sets its favourite flag to the result's
 * checked value, and refreshes only that row. A null or empty path, or an empty row list, changes
 * nothing, and header rows are passed over by the instanceof check.
 */
package app.gallery.action;

import androidx.recyclerview.widget.RecyclerView;

import com.mirorel.myfileassistant.Gallery.activity.ActShortcut;

import callback.ResultCallback;
import events.ItemCheckResult;
import app.model.MediaItem;

import java.util.List;

public class ShortcutItemCheckCallback implements ResultCallback {

    public final ActShortcut activity;

    public ShortcutItemCheckCallback(ActShortcut shortcut) {
        this.activity = shortcut;
    }

    @Override
    public final void onResult(Object obj) {
        ActShortcut activity = this.activity;
        ItemCheckResult result = (ItemCheckResult) obj;
        String path = result.path;
        if (path != null && !path.equalsIgnoreCase("")) {
            boolean checked = result.checked;
            String targetPath = result.path;
            List<Object> items = activity.displayItems;
            if (items != null && items.size() != 0) {
                for (int i = 0; i < activity.displayItems.size(); i++) {
                    if (activity.displayItems.get(i) instanceof MediaItem) {
                        MediaItem item = (MediaItem) activity.displayItems.get(i);
                        String itemPath = item.path;
                        if (itemPath != null && itemPath.equalsIgnoreCase(targetPath)) {
                            item.favourite = checked;
                            RecyclerView.Adapter adapter = activity.adapter;
                            if (adapter != null) {
                                // The loop index is passed as the row position, so the rows and
                                // the adapter's positions must line up.
                                adapter.notifyItemChanged(i);
                            }
                            // Stops at the first match, so a second row with the same path keeps
                            // its old flag.
                            return;
                        }
                    }
                }
            }
        }
    }
}
