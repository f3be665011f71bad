/*
 * Reacts to a FilterEvent for the "Album" filter by clearing the selected flag on each MediaItem
 * in the fragment's selectedItems that is not in SharedFileLists.fileItems, then redrawing every
 * MediaItem row. Events for any other filter are ignored.
 */
package app.gallery2;

import callback.ResultCallback;
import app.core.SharedFileLists;
import app.event.FilterEvent;
import app.model.MediaItem;

import java.util.Objects;

public class AlbumEventHandler implements ResultCallback {
    public final PhotoSelectionFragment host;

    public AlbumEventHandler(PhotoSelectionFragment f) {
        host = f;
    }

    @Override
    public final void onResult(Object obj) {
        PhotoSelectionFragment f = this.host;
        Objects.requireNonNull(f);
        // The cast throws ClassCastException for any result that is not a FilterEvent.
        FilterEvent filterEvent = (FilterEvent) obj;
        if (filterEvent.filter.equals("Album")) {
            for (int i = 0; i < f.selectedItems.size(); i++) {
                if (f.selectedItems.get(i) instanceof MediaItem) {
                    if (!SharedFileLists.fileItems.contains(f.selectedItems.get(i))) {
                        ((MediaItem) f.selectedItems.get(i)).selected = false;
                    }
                    // Each MediaItem position is refreshed whether or not its flag changed, and
                    // the list index i is passed as the adapter position.
                    f.photoAdapter.notifyItemChanged(i);
                }
            }
        }
    }
}
