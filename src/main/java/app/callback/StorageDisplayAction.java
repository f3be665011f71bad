/*
 * Opens the image viewer at index 0 after an ad closes on the storage screen. It reports back
 * through the activity's request code. The path argument is not stored.
 */
package app.callback;

import android.content.Intent;

import app.ads.AdManager;
import app.core.SharedFileLists;

import com.mirorel.myfileassistant.Ui.activity.DisplayImageActivity;
import com.mirorel.myfileassistant.Ui.activity.StorageActivity;

public class StorageDisplayAction implements AdManager.AdCallback {
    public final StorageActivity activity;

    public StorageDisplayAction(StorageActivity activity, String path) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        Intent i = new Intent(activity, DisplayImageActivity.class);
        i.putExtra("pos", 0);
        // The viewer is given its paths through the static SharedFileLists.pathList, so this must
        // be set before the activity starts.
        SharedFileLists.pathList = activity.imagePaths;
        activity.startActivityForResult(i, activity.displayRequestCode);
    }
}
