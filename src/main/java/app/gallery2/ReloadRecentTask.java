package app.gallery2;

import com.mirorel.myfileassistant.service.ImageDataService;

/**
 * Rebuilds the PhotosFragment list from ImageDataService.monthGroups: clears items, loads the
 * groups, runs loadItems, then setupAdapter, in that order.
 */
public class ReloadRecentTask implements Runnable {

    public final PhotosFragment host;

    public ReloadRecentTask(PhotosFragment fragment) {
        host = fragment;
    }

    @Override
    public final void run() {
        PhotosFragment f = host;
        f.items.clear();
        f.loadItemsFromMap(ImageDataService.monthGroups);
        f.loadItems();
        f.setupAdapter();
    }
}
