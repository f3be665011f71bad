/*
 * Responds to the "Photos" filter event by clearing the selected flag on every displayed MediaItem
 * that is no longer in SharedFileLists.fileItems, then redrawing each media row.
 */
package app.gallery2;

import callback.ResultCallback;
import app.core.SharedFileLists;
import app.event.FilterEvent;
import app.model.MediaItem;

/**
 * Handles the "Photos" filter event — syncs the selection
 * state of all display items with the shared file list.
 */
public class PhotosTabHandler implements ResultCallback {

    public final AlbumSelectionFragment2 photosFragment;

    public PhotosTabHandler(AlbumSelectionFragment2 photosFragment) {
        this.photosFragment = photosFragment;
    }

    @Override
    public void onResult(Object o) {
        FilterEvent event = (FilterEvent) o;
        if (!event.filter.equals("Photos")) return;

        AlbumSelectionFragment2 f = photosFragment;
        for (int i = 0; i < AlbumSelectionFragment2.displayItems.size(); i++) {
            if (AlbumSelectionFragment2.displayItems.get(i) instanceof MediaItem) {
                // This only ever clears selection; items still in the shared list keep whatever
                // flag they already have.
                if (!SharedFileLists.fileItems.contains(
                        AlbumSelectionFragment2.displayItems.get(i))) {
                    ((MediaItem) AlbumSelectionFragment2.displayItems.get(i)).selected = false;
                }
                // Every media row is notified, changed or not, so all checkboxes rebind.
                f.adapter.notifyItemChanged(i);
            }
        }
    }
}
