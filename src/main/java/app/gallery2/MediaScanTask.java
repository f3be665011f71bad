/*
 * Deletes the MediaItems in the static AlbumsFragment.selectedItems and then updates the selection
 * list and the albums. For each file deleted, it requests a media scan and posts a PathListEvent
 * carrying the fragment's growing pendingPaths. A second pass removes media entries from
 * selectedItems, along with a date header when it would be left empty. Finally the deleted paths
 * and their album names go to removeImagesFromAlbums, and DeleteDoneRunnable is posted to the UI
 * thread.
 */
package app.gallery2;

import android.media.MediaScannerConnection;

import app.core.BusManager;
import app.core.FileUtils;
import events.PathListEvent;
import app.model.DateHeaderItem;
import app.model.MediaItem;

import java.io.File;
import java.util.ArrayList;

/**
 * Deletes selected files from storage and triggers a media scan.
 */
public class MediaScanTask implements Runnable {

    public final AlbumsFragment albumFragment;

    public MediaScanTask(AlbumsFragment albumFragment) {
        this.albumFragment = albumFragment;
    }

    @Override
    public final void run() {
        AlbumsFragment self = albumFragment;
        if (AlbumsFragment.selectedItems == null) return;

        // A snapshot is iterated for deletion because the second pass removes entries from
        // selectedItems itself.
        ArrayList<Object> items = new ArrayList<>(AlbumsFragment.selectedItems);
        ArrayList<String> deletedPaths = new ArrayList<>();
        // Kept parallel to deletedPaths: index i in both lists refers to the same deleted file.
        ArrayList<String> deletedAlbums = new ArrayList<>();

        // First pass: delete files and publish each handled path
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) == null || !(items.get(i) instanceof MediaItem)) continue;
            MediaItem dirItem = (MediaItem) items.get(i);
            File source = new File(dirItem.path);
            // The album is the parent folder's name: "/sdcard/DCIM/Camera/a.jpg" gives "Camera".
            String albumName = source.getParentFile().getName();

            // A failed deletion is skipped entirely: no scan, no event, and no entry for
            // removeImagesFromAlbums.
            if (FileUtils.deleteFile(source, self.getContext())) {
                deletedPaths.add(dirItem.path);
                deletedAlbums.add(albumName);

                // A null MIME type array lets the scanner infer types; MediaScanListener2 receives
                // the scan callbacks.
                MediaScannerConnection.scanFile(
                        self.getContext(),
                        new String[]{source.getPath()},
                        null,
                        new MediaScanListener2(self));
            // Only deleted items are added to pendingPaths, and the growing list is republished
            // on each deletion.
            self.pendingPaths.add(source.getPath());
            BusManager busManager = BusManager.getInstance();
            PathListEvent pathListEvent = new PathListEvent(self.pendingPaths);
            busManager.post(pathListEvent);
            }
        }

        // Second pass: clean up orphaned date headers
        for (int j = 0; j < AlbumsFragment.selectedItems.size(); j++) {
            if (AlbumsFragment.selectedItems.get(j) == null
                    || !(AlbumsFragment.selectedItems.get(j) instanceof MediaItem)) continue;
            MediaItem mediaItem = (MediaItem) AlbumsFragment.selectedItems.get(j);

            boolean isItemFirst = false;
            // A header just before the item marks it as the first in its date group.
            if (j != 0 && AlbumsFragment.selectedItems.get(j - 1) instanceof DateHeaderItem) {
                isItemFirst = true;
            }
            boolean isItemLast = false;
            if (j < AlbumsFragment.selectedItems.size() - 2
                    && AlbumsFragment.selectedItems.get(j + 1) instanceof DateHeaderItem) {
                isItemLast = true;
            }

            // Removing j and then j-1 drops the item and its header. Trace [H, A, H, B]: at j=1, A
            // has headers on both sides, so A and the first H go, leaving [H, B] with j stepped
            // back to 0. At j=1, B is last after a header, so both go and the list is empty.
            if ((isItemFirst && isItemLast)
                    || (j == AlbumsFragment.selectedItems.size() - 1 && isItemFirst)) {
                AlbumsFragment.selectedItems.remove(j);
                AlbumsFragment.selectedItems.remove(j - 1);
            } else {
                AlbumsFragment.selectedItems.remove(j);
            }
            // Stepping j back compensates for the removals so the loop's increment lands on the
            // entry that shifted into place.
            if (j != 0) {
                j--;
            }
        }

        self.removeImagesFromAlbums(deletedPaths, deletedAlbums);

        // The completion work is posted to the UI thread because this run may execute elsewhere.
        self.getActivity().runOnUiThread(new DeleteDoneRunnable(self));
    }
}
