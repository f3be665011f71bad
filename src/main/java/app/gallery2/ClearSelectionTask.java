/*
 * Clears selection state in the photo list on the calling thread. Each MediaItem leaves selection
 * mode and is unselected, each DateHeaderItem is unchecked and made unselectable, and null entries
 * are skipped.
 */
package app.gallery2;

import app.model.DateHeaderItem;
import app.model.MediaItem;

public class ClearSelectionTask implements Runnable {
    public final PhotosFragment host;

    public ClearSelectionTask(PhotosFragment f) {
        host = f;
    }

    @Override
    public final void run() {
        PhotosFragment f = host;
        for (int i = 0; i < f.items.size(); i++) {
            if (f.items.get(i) != null) {
                if (f.items.get(i) instanceof MediaItem) {
                    MediaItem item = (MediaItem) f.items.get(i);
                    item.selectionMode = false;
                    item.selected = false;
                } else if (f.items.get(i) instanceof DateHeaderItem) {
                    DateHeaderItem item2 = (DateHeaderItem) f.items.get(i);
                    item2.checked = false;
                    item2.selectable = false;
                }
            }
        }
        // The flags are changed here, but the adapter refresh must run on the UI thread, so
        // NotifyAdapterTask goes through runOnUiThread.
        f.getActivity().runOnUiThread(new NotifyAdapterTask(f));
    }
}
