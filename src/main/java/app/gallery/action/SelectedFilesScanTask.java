/*
 * Deletes the selected media on the shortcut screen and then updates the list. It walks a copy of
 * displayItems, deletes each selected file and records its path and bucket. It then rescans the
 * file, adds it to selectedPaths, removes it from recent and posts the paths on the bus. A failed
 * delete unselects the item so it stays in the list. A UI-thread pass removes the still-selected
 * items and any emptied date header, updates the folder map and queues the finish task.
 */
package app.gallery.action;

import android.media.MediaScannerConnection;

import com.mirorel.myfileassistant.Gallery.activity.ActShortcut;
import events.PathListEvent;
import app.model.DateHeaderItem;
import app.model.MediaItem;
import app.core.BusManager;
import app.core.FileUtils;

import java.io.File;
import java.util.ArrayList;

public class SelectedFilesScanTask implements Runnable {
    public final ActShortcut activity;

    public SelectedFilesScanTask(ActShortcut shortcut) {
        this.activity = shortcut;
    }

    @Override
    public final void run() {
        ActShortcut ac = activity;
        if (ac.displayItems != null) {
            // The copy holds the same item objects, so the selection changes made here are seen by
            // the later pass over the live list.
            ArrayList arrayList = new ArrayList(ac.displayItems);
            // Paths of the files that were deleted; paired by index with the folder names in
            // arrayList3.
            ArrayList<String> arrayList2 = new ArrayList<>();
            ArrayList<String> arrayList3 = new ArrayList<>();
            for (int i = 0; i < arrayList.size(); i++) {
                if (arrayList.get(i) != null) {
                    if (arrayList.get(i) instanceof MediaItem) {
                        MediaItem media = (MediaItem) arrayList.get(i);
                        if (media.selected) {
                            File file = new File(media.path);
                            String folderName = ((MediaItem) arrayList.get(i)).bucket;
                            // Only a successful delete leads to a rescan and to the path being
                            // recorded.
                            if (FileUtils.deleteFile(file, ac)) {
                                arrayList2.add(media.path);
                                arrayList3.add(folderName);
                                // The scan lets the media store catch up with the deleted file;
                                // its listener only logs.
                                MediaScannerConnection.scanFile(ac.getApplicationContext(), new String[]{file.getPath()}, null, new ShortcutMediaScanListener(ac));
                            ac.selectedPaths.add(file.getPath());
                            ac.removeFromRecent(file.getPath());
                            BusManager busManager = BusManager.getInstance();
                            PathListEvent event = new PathListEvent(ac.selectedPaths);
                            // An event is posted after each delete, built from selectedPaths,
                            // which already includes this path at that moment.
                            busManager.post(event);
                            } else {
                                // Clearing the selection keeps a file that could not be deleted
                                // out of the removal pass below.
                                media.selected = false;
                                media.selectionMode = false;
                            }
                        } else {
                            // Unselected items leave selection mode; date headers are unselected
                            // and leave it too.
                            media.selectionMode = false;
                        }
                    } else if (arrayList.get(i) instanceof DateHeaderItem) {
                        DateHeaderItem header = (DateHeaderItem) arrayList.get(i);
                        header.checked = false;
                        header.selectable = false;
                    }
                }
            }
            // Remove the selected items, together with a date header left without items
            // (on the UI thread, where the list is laid out)
            ac.runOnUiThread(() -> {
            for (int i3 = 0; i3 < ac.displayItems.size(); i3++) {
                if (ac.displayItems.get(i3) != null && (ac.displayItems.get(i3)) instanceof MediaItem) {
                    if (((MediaItem) ac.displayItems.get(i3)).selected) {
                        boolean z = true;
                        boolean z2 = i3 != 0 && ac.displayItems.get(i3 - 1) instanceof DateHeaderItem;
                        // z2 is a header before the item and z a header after it. For [H1, A*, H2,
                        // B] at index 1 both hold, so A and then H1 are removed.
                        if (i3 >= ac.displayItems.size() - 2 || !(ac.displayItems.get(i3 + 1) instanceof DateHeaderItem)) {
                            z = false;
                        }
                        if ((z2 && z) || (i3 == ac.displayItems.size() - 1 && z2)) {
                            ac.displayItems.remove(i3);
                            ac.displayItems.remove(i3 - 1);
                        } else {
                            ac.displayItems.remove(i3);
                        }
                        // Step back so the item shifted into this slot is checked.
                        i3--;
                    }
                }
            }
            // Folder names go with their paths at the same index, so the folder map can be updated
            // per bucket.
            ac.removeFromFolderMap(arrayList2, arrayList3);
            // Already on the UI thread here, so the finish task runs right away.
            ac.runOnUiThread(new ShortcutDeleteFinishedTask(ac));
            });
        }
    }
}
