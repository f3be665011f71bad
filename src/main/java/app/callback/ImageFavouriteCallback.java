/*
 * Looks up the image changed in the viewer in ImageActivity's list by path and writes the new
 * favourite flag onto it, so the grid matches without a reload.
 */
package app.callback;

import com.mirorel.myfileassistant.Ui.activity.ImageActivity;

import app.model.MediaItem;
import callback.ResultCallback;
import events.ItemCheckResult;

/**
 * Copies a favourite flag changed in the image viewer to the matching image of ImageActivity and
 * redraws that cell.
 */
public class ImageFavouriteCallback implements ResultCallback<ItemCheckResult> {
    public final ImageActivity activity;

    public ImageFavouriteCallback(ImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(ItemCheckResult result) {
        // A null or empty path can match no item, so the result is dropped.
        if (result.path == null || result.path.isEmpty()) {
            return;
        }
        for (int i = 0; i < activity.items.size(); i++) {
            Object item = activity.items.get(i);
            // Entries that are not MediaItem are passed over, and paths match ignoring case, so
            // "/a/B.jpg" finds "/A/b.JPG". Only the first match is updated.
            if (item instanceof MediaItem && ((MediaItem) item).path.equalsIgnoreCase(result.path)) {
                ((MediaItem) item).favourite = result.checked;
                if (activity.photoAdapter != null) {
                    activity.photoAdapter.notifyItemChanged(i);
                }
                return;
            }
        }
    }
}
