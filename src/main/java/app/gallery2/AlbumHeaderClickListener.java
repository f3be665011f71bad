/*
 * Toggles every media item listed under a tapped date header in the album picker between selected
 * and not, keeping the shared SharedFileLists.fileItems list in step. It walks
 * AlbumSelectionFragment2.displayItems forward from the header until the next entry that is not a
 * MediaItem, and matches items against fileItems by path. It then updates the selected-count
 * label, posts a FilterEvent named "Album" on the bus and refreshes the adapter.
 */
package app.gallery2;

import android.view.View;
import android.widget.Toast;

import app.core.BusManager;
import app.core.SharedFileLists;
import app.event.FilterEvent;
import app.gallery.GalleryAdapter2;
import app.model.DateHeaderItem;
import app.model.MediaItem;
import com.mirorel.myfileassistant.Gallery.activity.SelectImagesActivity;
import com.mirorel.myfileassistant.R;

import java.util.Objects;

public class AlbumHeaderClickListener implements GalleryAdapter2.DateClickListener {
    public final AlbumSelectionFragment2 fragment;

    public AlbumHeaderClickListener(AlbumSelectionFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDateClick(int position, View view) {
        boolean existsInFileItems;
        int duplicateCount;
        BusManager busManager;
        FilterEvent filterEvent;
        AlbumSelectionFragment2 fragment = this.fragment;
        Objects.requireNonNull(fragment);
        // The position must point at a DateHeaderItem; any other entry there makes this cast
        // throw.
        DateHeaderItem dateHeaderItem = (DateHeaderItem) AlbumSelectionFragment2.displayItems.get(position);
        int nextPosition = position + 1;
        if (!dateHeaderItem.checked) {
            // Select every item under this header
            dateHeaderItem.checked = true;
            duplicateCount = 0;
            // A header's group ends at the end of the list or at the next header, so nextPosition
            // stops one past the last item of the group.
            while (nextPosition < AlbumSelectionFragment2.displayItems.size() && (AlbumSelectionFragment2.displayItems.get(nextPosition) instanceof MediaItem)) {
                MediaItem mediaItem = (MediaItem) AlbumSelectionFragment2.displayItems.get(nextPosition);
                mediaItem.selectionMode = true;
                existsInFileItems = false;
                for (int i = 0; i < SharedFileLists.fileItems.size(); i++) {
                    if (SharedFileLists.fileItems.get(i).path.equals(mediaItem.path)) {
                        existsInFileItems = true;
                        break;
                    }
                }
                // An item already in fileItems is not added twice and its selected flag is left as
                // it was; it is only counted so the user can be told. Example: a group of 5 with 2
                // already chosen adds 3 items and shows a toast that starts with 2.
                if (!existsInFileItems) {
                    mediaItem.selected = true;
                    SharedFileLists.fileItems.add(mediaItem);
                } else {
                    duplicateCount++;
                }
                nextPosition++;
            }
            if (duplicateCount != 0) {
                Toast.makeText(fragment.getContext(), duplicateCount + fragment.getString(R.string.already_added_msg), 0).show();
            }
            // The label shows the full size of fileItems, which can include files chosen under
            // other headers, not only this one.
            SelectImagesActivity.selectedCountText.setText(SharedFileLists.fileItems.size() + fragment.getString(R.string.tag_space_selected));
            busManager = BusManager.getInstance();
            filterEvent = new FilterEvent("Album");
        } else {
            if (!dateHeaderItem.checked) {
                return;
            }
            // Deselect every item under this header
            dateHeaderItem.checked = false;
            // i2 starts at zero and rises by one per item removed.
            int i2 = 0;
            while (nextPosition < AlbumSelectionFragment2.displayItems.size() && (AlbumSelectionFragment2.displayItems.get(nextPosition) instanceof MediaItem)) {
                MediaItem mediaItem2 = (MediaItem) AlbumSelectionFragment2.displayItems.get(nextPosition);
                int i3 = 0;
                while (true) {
                    // Only the first fileItems entry with a matching path is removed before the
                    // inner loop stops. Items that are not found keep their flags unchanged.
                    if (i3 >= SharedFileLists.fileItems.size()) {
                        break;
                    } else if (SharedFileLists.fileItems.get(i3).path.equals(mediaItem2.path)) {
                        SharedFileLists.fileItems.remove(i3);
                        mediaItem2.selected = false;
                        i2++;
                        break;
                    } else {
                        i3++;
                    }
                }
                nextPosition++;
            }
            // This toast shows whenever any item was removed. The number in it
            // is the count of items removed.
            if (i2 != 0) {
                Toast.makeText(fragment.getContext(), fragment.getString(R.string.list_change_error) + i2 + " photo", 0).show();
            }
            SelectImagesActivity.selectedCountText.setText(SharedFileLists.fileItems.size() + fragment.getString(R.string.tag_space_selected));
            busManager = BusManager.getInstance();
            filterEvent = new FilterEvent("Album");
        }
        // Both branches end here, so the FilterEvent reaches the fragment's PhotosTabHandler
        // subscription after either a select or a deselect.
        busManager.post(filterEvent);
        // The redrawn range starts at the header, so the header's checked state and the items'
        // selected flags both show their new values.
        fragment.adapter.notifyItemRangeChanged(position, nextPosition);
    }
}
