/*
 * Syncs a favourite checkbox with a check event: the first MediaItem in the fragment's items whose
 * path equals the event path, ignoring case, gets its favourite flag set to the event's checked
 * value, and only that row is refreshed.
 */
package app.gallery2;

import callback.ResultCallback;
import events.ItemCheckResult;
import app.model.MediaItem;

/**
 * Handles item checked/unchecked state changes.
 * Updates the adapter so checkboxes reflect selection state.
 */
public class ItemCheckedHandler implements ResultCallback {

    public final PhotosFragment host;

    public ItemCheckedHandler(PhotosFragment host) {
        this.host = host;
    }

    @Override
    public final void onResult(Object o) {
        PhotosFragment fragment = host;
        ItemCheckResult event = (ItemCheckResult) o;
        // A null or empty path can match nothing, so it is dropped early.
        if (event.path == null || event.path.equalsIgnoreCase(""))
            return;

        boolean isCheck = event.checked;
        String path = event.path;

        if (fragment.items == null || fragment.items.size() == 0) return;

        for (int i = 0; i < fragment.items.size(); i++) {
            if (!(fragment.items.get(i) instanceof MediaItem)) continue;

            MediaItem item = (MediaItem) fragment.items.get(i);
            if (item.path == null || !item.path.equalsIgnoreCase(path)) continue;

            item.favourite = isCheck;
            // The adapter can still be null before setup; the flag is updated anyway and is shown
            // once the adapter binds.
            if (fragment.adapter != null) {
                fragment.adapter.notifyItemChanged(i);
            }
            break;
        }
    }
}
