package app.gallery2;

import com.mirorel.myfileassistant.service.ImageDataService;

/**
 * Rebuilds the PhotosFragment list from ImageDataService.alphabetGroups: clears items, loads the
 * groups, runs loadItems, then setupAdapter, in that order.
 */
public class ReloadDefaultTask implements Runnable {

    public final PhotosFragment host;

    public ReloadDefaultTask(PhotosFragment fragment) {
        host = fragment;
    }

    @Override
    public final void run() {
        PhotosFragment f = host;
        f.items.clear();
        f.loadItemsFromMap(ImageDataService.alphabetGroups);
        f.loadItems();
        f.setupAdapter();
    }
}
