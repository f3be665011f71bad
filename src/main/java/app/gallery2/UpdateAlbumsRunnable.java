/*
 * Refreshes PhotosFragment from ImageDataService.dateGroups, then rebuilds its grouped data, its
 * item list and its adapter, in that order.
 */
package app.gallery2;

import com.mirorel.myfileassistant.service.ImageDataService;

public class UpdateAlbumsRunnable implements Runnable {
    public final PhotosFragment owner;

    public UpdateAlbumsRunnable(PhotosFragment photosFragment) {
        this.owner = photosFragment;
    }

    @Override
    public final void run() {
        this.owner.items.clear();
        // clear() runs before the reassignment, so it empties the map groupedItems held until now,
        // not dateGroups.
        this.owner.groupedItems.clear();
        this.owner.groupedItems = ImageDataService.dateGroups;
        this.owner.loadGroupedItems();
        this.owner.loadItems();
        this.owner.setupAdapter();
    }
}
