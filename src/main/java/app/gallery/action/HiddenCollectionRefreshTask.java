/*
 * Deletes the selected hidden items and updates the collection. A first pass over a shallow copy
 * of displayItems tries to delete the file of each selected MediaItem: deleted files are recorded,
 * rescanned, queued in pendingPaths and unhidden, while items that fail are deselected. A second
 * pass removes the items still selected, plus date headers left without items; then the folder
 * data is updated and the done task is posted to the UI thread.
 */
package app.gallery.action;

import android.media.MediaScannerConnection;

import com.mirorel.myfileassistant.Gallery.activity.HiddenCollection;

import app.core.BusManager;
import app.core.FileUtils;
import events.PathListEvent;
import app.model.DateHeaderItem;
import app.model.MediaItem;

import java.io.File;
import java.util.ArrayList;

public class HiddenCollectionRefreshTask implements Runnable {
    public final HiddenCollection collection;

    public HiddenCollectionRefreshTask(HiddenCollection collection) {
        this.collection = collection;
    }

    @Override
    public final void run() {
        HiddenCollection collection = this.collection;
        ArrayList<Object> arrayList = collection.displayItems;
        // A null displayItems means no work: nothing is deleted and no task is posted.
        if (arrayList != null) {
            // The copy holds the same item objects, so flag changes in the first pass show in
            // displayItems and decide what the second pass removes.
            ArrayList arrayList2 = new ArrayList(collection.displayItems);
            ArrayList arrayList3 = new ArrayList();
            ArrayList arrayList4 = new ArrayList();
            for (int i = 0; i < arrayList2.size(); i++) {
                if (arrayList2.get(i) != null) {
                    if (arrayList2.get(i) instanceof MediaItem) {
                        MediaItem mediaItem = (MediaItem) arrayList2.get(i);
                        if (mediaItem.selected) {
                            File file = new File(mediaItem.path);
                            String str = ((MediaItem) arrayList2.get(i)).bucket;
                            // FileUtils.deleteFile decides success; the path and bucket of each
                            // deleted file are collected in parallel lists for removeFromFolders.
                            if (FileUtils.deleteFile(file, collection)) {
                                arrayList3.add(mediaItem.path);
                                arrayList4.add(str);
                                // Asks the media scanner to rescan the removed path, with
                                // MediaScanLogListener receiving the result.
                                MediaScannerConnection.scanFile(collection.getApplicationContext(), new String[]{file.getPath()}, (String[]) null, new MediaScanLogListener(collection));
                                // Only paths that passed canHide are queued and unhidden.
                                collection.pendingPaths.add(file.getPath());
                                collection.removeHiddenPath(file.getPath());
                            } else {
                                // Items that could not be deleted stay in the list.
                                mediaItem.selected = false;
                                mediaItem.selectionMode = false;
                            }
                            // The event is sent once per selected item, whether or not it was
                            // deleted, and each time carries the whole pendingPaths list so far.
                            BusManager busManager = BusManager.getInstance();
                            PathListEvent event = new PathListEvent(collection.pendingPaths);
                            busManager.post(event);
                        } else {
                            // Unselected items leave selection mode; headers are unselected and
                            // leave it too.
                            mediaItem.selectionMode = false;
                        }
                    } else if (arrayList2.get(i) instanceof DateHeaderItem) {
                        DateHeaderItem dateHeaderItem = (DateHeaderItem) arrayList2.get(i);
                        dateHeaderItem.checked = false;
                        dateHeaderItem.selectable = false;
                    }
                }
            }
            // Only items still selected, that is, successfully deleted, are removed here; the
            // header before an item goes too when a header also follows it or when the item is
            // last.
            for (int i2 = 0; i2 < collection.displayItems.size(); i2++) {
                if (!(collection.displayItems.get(i2) == null || !(collection.displayItems.get(i2) instanceof MediaItem) || !((MediaItem) collection.displayItems.get(i2)).selected)) {
                    boolean z2 = i2 != 0 && (collection.displayItems.get(i2 + -1) instanceof DateHeaderItem);
                    boolean z = i2 < collection.displayItems.size() - 2 && (collection.displayItems.get(i2 + 1) instanceof DateHeaderItem);
                    if ((z2 && z) || (i2 == collection.displayItems.size() - 1 && z2)) {
                        int i3 = i2 - 1;
                        collection.displayItems.remove(i2);
                        collection.displayItems.remove(i3);
                    } else {
                        collection.displayItems.remove(i2);
                    }
                    // i2 always steps back, so after a removal at index 0 it becomes -1 and the
                    // loop's increment resumes at 0.
                    i2--;
                }
            }
            collection.removeFromFolders(arrayList3, arrayList4);
            collection.runOnUiThread(new HiddenDeleteDoneTask(collection));
        }
    }
}
