/*
 * Updates album data after a folder rename reported by a FileRenameEvent. When the new folder
 * exists, the items stored under the old folder name in ImageDataService.bucketGroups move to the
 * new name. Each path is rewritten into the renamed folder and rescanned. The fragment then
 * reloads its albums if its adapter exists, and shows the list or the empty layout depending on
 * whether any groups remain.
 */
package app.gallery2;

import android.media.MediaScannerConnection;
import android.view.View;

import com.mirorel.myfileassistant.service.ImageDataService;

import callback.ResultCallback;
import events.FileRenameEvent;
import app.model.MediaItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

public class RenameResultHandler implements ResultCallback {
    public final AlbumsFragment host;

    public RenameResultHandler(AlbumsFragment f) {
        host = f;
    }

    @Override
    public final void onResult(Object obj) {
        AlbumsFragment f = this.host;
        FileRenameEvent event = (FileRenameEvent) obj;
        Objects.requireNonNull(f);
        // If either file is missing the event is ignored, including the view updates below.
        if (event.newFile != null && event.oldFile != null) {
            if (event.newFile.exists() && ImageDataService.bucketGroups != null && ImageDataService.bucketGroups.size() != 0) {
                // The map is keyed by folder name, so the old name finds the album's items. A
                // missing key gives null and nothing is moved.
                ArrayList<MediaItem> items = ImageDataService.bucketGroups.get(event.oldFile.getName());
                ImageDataService.bucketGroups.remove(event.oldFile.getName());
                for (int i = 0; items != null && i < items.size(); i++) {
                    // Two getParentFile calls climb from the item's file to the folder that holds
                    // the album, giving /a for /a/Old/x.jpg.
                    String newPath = new File(items.get(i).path).getParentFile().getParentFile().getPath();
                    String str = File.separator;
                    String newFilePath = newPath + str + event.newFile.getName();
                    // Rebuilds the path as base/newName/ plus the item's file name, so
                    // /a/Old/x.jpg becomes /a/New/x.jpg.
                    items.get(i).path = new StringBuilder(newFilePath).append(str).append(new File(items.get(i).path).getName()).toString();
                    MediaScannerConnection.scanFile(f.getActivity(), new String[]{items.get(i).path}, null, MediaScanListener.INSTANCE);
                }
                // The items go back under the new name only when the old key held a list.
                if (items != null) {
                    ImageDataService.bucketGroups.put(event.newFile.getName(), items);
                }
            }
            if (f.albumAdapter != null) {
                // albumMap is pointed at the same map object, not a copy, before loadAlbums reads
                // it.
                AlbumsFragment.albumMap = ImageDataService.bucketGroups;
                f.loadAlbums();
            }
            // The visibility check runs whenever both files are set, even if the rename branch
            // above did nothing.
            if (ImageDataService.bucketGroups == null || ImageDataService.bucketGroups.size() == 0) {
                f.recyclerView.setVisibility(View.GONE);
                f.emptyLayout.setVisibility(View.VISIBLE);
                return;
            }
            f.recyclerView.setVisibility(View.VISIBLE);
            f.emptyLayout.setVisibility(View.GONE);
        }
    }
}
