package app.callback;

import com.mirorel.myfileassistant.Ui.activity.FavouriteActivity;

import callback.ResultCallback;
import events.ItemCheckResult;

/**
 * Reacts to an item check result by leaving selection mode and, when a path came back, reloading
 * the current folder.
 */
public class FavouriteResultCallback implements ResultCallback {
    public final FavouriteActivity activity;

    public FavouriteResultCallback(FavouriteActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object event) {
        FavouriteActivity activity = this.activity;
        ItemCheckResult result = (ItemCheckResult) event;
        activity.setSelectionMode(false);
        // A null or empty path means nothing changed on disk, so the list is kept as is.
        if (result.path != null && !result.path.equalsIgnoreCase("")) {
            activity.favouriteList.clear();
            // The last entry of pathList is the folder on screen; this assumes the history is
            // never empty.
            activity.loadFiles(activity.pathList.get(activity.pathList.size() - 1));
        }
    }
}
