/*
 * Applies a favourite toggle, given as the path and checked flag of an ItemCheckResult, to the
 * matching FileItem2 in both allFiles and fileList of the storage screen, and redraws only the
 * changed row. A null or empty path is ignored.
 */
package app.callback;

import com.mirorel.myfileassistant.Ui.activity.StorageActivity;

import callback.ResultCallback;
import events.ItemCheckResult;
import app.model.FileItem2;

public class StorageSelectionCallback implements ResultCallback {
    public final StorageActivity activity;

    public StorageSelectionCallback(StorageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object event) {
        StorageActivity activity = this.activity;
        ItemCheckResult result = (ItemCheckResult) event;
        if (result.path != null && !result.path.equalsIgnoreCase("")) {
            boolean isFavourite = result.checked;
            String path = result.path;
            if (activity.allFiles != null && activity.allFiles.size() != 0) {
                // Only the first case-insensitive path match in allFiles is updated.
                for (int index = 0; index < activity.allFiles.size(); ++index) {
                    FileItem2 item = activity.allFiles.get(index);
                    if (item.path != null && item.path.equalsIgnoreCase(path)) {
                        item.isFavourite = isFavourite;
                        break;
                    }
                }
            }

            if (activity.fileList != null && activity.fileList.size() != 0) {
                for (int index = 0; index < activity.fileList.size(); ++index) {
                    FileItem2 item = activity.fileList.get(index);
                    // Items of fileList are null-checked before their path is read.
                    if (item != null && item.path != null && item.path.equalsIgnoreCase(path)) {
                        item.isFavourite = isFavourite;
                        if (activity.adapter != null) {
                            // notifyItemChanged redraws only that row, and the return ends the
                            // search after the first match.
                            activity.adapter.notifyItemChanged(index);
                        }

                        return;
                    }
                }
            }
        }

    }
}
