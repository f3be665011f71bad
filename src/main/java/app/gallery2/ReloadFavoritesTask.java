package app.gallery2;

import com.mirorel.myfileassistant.service.ImageDataService;

/**
 * Rebuilds the PhotosFragment list from ImageDataService.sizeGroups: clears items, loads the
 * groups, runs loadItems, then setupAdapter, in that order.
 */
public class ReloadFavoritesTask implements Runnable {

    public final PhotosFragment host;

    public ReloadFavoritesTask(PhotosFragment fragment) {
        host = fragment;
    }

    @Override
    public final void run() {
        PhotosFragment f = host;
        f.items.clear();
        f.loadItemsFromMap(ImageDataService.sizeGroups);
        f.loadItems();
        f.setupAdapter();
    }
}
