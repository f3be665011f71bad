/*
 * Rebuilds the image screen from the date groups held in ImageDataService, then reloads the items
 * and sets up the list view in that order.
 */
package app.callback;

import com.mirorel.myfileassistant.Ui.activity.ImageActivity;
import com.mirorel.myfileassistant.service.ImageDataService;

public class ImageReloadTask implements Runnable {
    public final ImageActivity activity;

    public ImageReloadTask(ImageActivity activity) { this.activity = activity; }

    @Override
    public final void run() {
        ImageActivity a = activity;
        a.items = new java.util.ArrayList<>();
        // The old map is cleared before the field is pointed at the service's shared dateGroups
        // map.
        a.groupedImages.clear();
        a.groupedImages = ImageDataService.dateGroups;
        a.reloadItems();
        a.setupRecyclerView();
    }
}
