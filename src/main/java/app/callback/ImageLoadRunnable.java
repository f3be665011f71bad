/*
 * Replaces ImageActivity's item list and grouping map with new empty collections. It then holds
 * the running thread in a loop until ImageDataService.dataLoaded becomes true, and finally posts
 * ImageReloadTask to the UI thread. The reload therefore never starts before the data flag is set.
 */
package app.callback;

import com.mirorel.myfileassistant.Ui.activity.ImageActivity;
import com.mirorel.myfileassistant.service.ImageDataService;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class ImageLoadRunnable implements Runnable {

    public final ImageActivity activity;

    public ImageLoadRunnable(ImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        ImageActivity activity = this.activity;
        activity.items = new ArrayList<>();
        activity.groupedImages = new LinkedHashMap<>();
        while (!ImageDataService.dataLoaded) {
            // Busy-wait until data is loaded
        }
        activity.runOnUiThread(new ImageReloadTask(activity));
    }
}
