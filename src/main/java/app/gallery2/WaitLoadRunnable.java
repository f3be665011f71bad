/*
 * Empties PhotosFragment's items and gives it a fresh groupedItems map, then spins until
 * ImageDataService.dataLoaded is true. After that it posts UpdateAlbumsRunnable to the UI thread
 * if the fragment is still attached.
 */
package app.gallery2;

import com.mirorel.myfileassistant.service.ImageDataService;

import java.util.LinkedHashMap;

public class WaitLoadRunnable implements Runnable {
    public final PhotosFragment owner;

    public WaitLoadRunnable(PhotosFragment photosFragment) {
        this.owner = photosFragment;
    }

    @Override
    public final void run() {
        this.owner.items.clear();
        // Because of this fresh map, the clear() in UpdateAlbumsRunnable empties the new map
        // rather than a dateGroups map assigned by an earlier update.
        this.owner.groupedItems = new LinkedHashMap<>();
        while (!ImageDataService.dataLoaded) {
        }
        if (this.owner.getActivity() != null) {
            this.owner.getActivity().runOnUiThread(new UpdateAlbumsRunnable(this.owner));
        }
    }
}
