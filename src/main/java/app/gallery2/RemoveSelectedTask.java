/*
 * Deletes the files of selected MediaItems in PhotosFragment, then takes them out of the list. A
 * first pass reads a copy of items. It deletes each selected file, rescans it, adds it to
 * groupNames, drops it from recents and posts a PathListEvent; an item whose delete fails is
 * unselected. A second pass removes the items still selected, plus a date header they leave empty.
 * Finally removeFromGroups gets the deleted paths and folder names, and DeleteCompletionTask runs
 * on the UI thread.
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

public class RemoveSelectedTask implements Runnable {

    public final PhotosFragment host;

    public RemoveSelectedTask(PhotosFragment fragment) {
        host = fragment;
    }

    @Override
    public final void run() {
        PhotosFragment f = this.host;
        if (f.items != null) {
            // The copy gives the first pass a fixed snapshot while the second pass removes entries
            // from f.items.
            ArrayList items = new ArrayList(f.items);
            ArrayList<String> deletedFilePaths = new ArrayList<>();
            ArrayList<String> folderNames = new ArrayList<>();
            for (int i2 = 0; i2 < items.size(); i2++) {
                if (!(items.get(i2) == null || !(items.get(i2) instanceof MediaItem))) {
                    MediaItem item = (MediaItem) items.get(i2);
                    if (item.selected) {
                        File file = new File(item.path);
                        // item.path must have a parent folder; its name is the folder name later
                        // passed to removeFromGroups.
                        String name = file.getParentFile().getName();
                        if (FileUtils.deleteFile(file, f.getContext())) {
                            deletedFilePaths.add(item.path);
                            folderNames.add(name);
                            MediaScannerConnection.scanFile(f.getContext(), new String[]{file.getPath()}, null, new MediaScanLogger(f));
                            // The path is recorded as deleted only when deleteFile succeeds.
                            f.groupNames.add(file.getPath());
                            f.removeRecentPath(file.getPath());
                            // The event carries the whole groupNames list built so far, and is
                            // posted once per successful delete.
                            BusManager.getInstance().post(new PathListEvent(f.groupNames));
                        } else {
                            // Unselecting a failed delete is what keeps its item in the list
                            // during the second pass.
                            item.selected = false;
                            item.selectionMode = false;
                        }
                    } else {
                        item.selectionMode = false;
                    }
                }
            }
            // Remove the selected items, and a date header that is left without items
            for (int i3 = 0; i3 < f.items.size(); i3++) {
                if (!(f.items.get(i3) == null || !(f.items.get(i3) instanceof MediaItem) || !((MediaItem) f.items.get(i3)).selected)) {
                    // z is true when the entry just before this item is a DateHeaderItem.
                    boolean z = i3 != 0 && (f.items.get(i3 - 1) instanceof DateHeaderItem);
                    // The header is removed too when the item is last, or when a header follows
                    // and i3 < size - 2. For [H, A, H, B] with A selected, i3 = 1 < 2 and index 2
                    // is a header, so A and then H at index 0 are removed, leaving [H, B].
                    if ((i3 < f.items.size() - 2 && (f.items.get(i3 + 1) instanceof DateHeaderItem)) && z || (i3 == f.items.size() - 1 && z)) {
                        f.items.remove(i3);
                        f.items.remove(i3 - 1);
                    } else {
                        f.items.remove(i3);
                    }
                    // Steps back so the entry that moved into this slot is checked next.
                    i3--;
                }
            }
            // Called after both passes, with paths and folder names from successful deletes in
            // matching order.
            f.removeFromGroups(deletedFilePaths, folderNames);
            f.getActivity().runOnUiThread(new DeleteCompletionTask(f));
        }
    }
}
