/*
 * Handles a tap on a date header in the photo picker: it checks or unchecks the header and applies
 * that to every photo directly under it, up to the next non-photo entry or the end of the list.
 * Checking adds each photo to the shared SharedFileLists.fileItems unless an item with the same
 * path is already there. Unchecking removes the matching entries and posts a FilterEvent. Both
 * branches update the static count label and redraw rows from the header onward.
 */
package app.gallery2;

import android.view.View;
import android.widget.Toast;

import com.mirorel.myfileassistant.Gallery.activity.SelectImagesActivity;
import com.mirorel.myfileassistant.R;

import java.util.Objects;

import app.core.BusManager;
import app.core.SharedFileLists;
import app.event.FilterEvent;
import app.gallery.GalleryAdapter3;
import app.model.DateHeaderItem;
import app.model.MediaItem;

public class PhotoSelectionClickListener implements GalleryAdapter3.ItemClickListener {
    public final PhotoSelectionFragment fragment;

    public PhotoSelectionClickListener(PhotoSelectionFragment fragment) {
        this.fragment = fragment;
    }

    public final void onItemClick(int i, View view) {
        PhotoSelectionFragment fragment = this.fragment;
        Objects.requireNonNull(fragment);
        // Position i must hold a DateHeaderItem, otherwise this throws ClassCastException.
        DateHeaderItem fileItem = (DateHeaderItem) PhotoSelectionFragment.selectedItems.get(i);
        // i2 starts at the first row after the header.
        int i2 = i + 1;
        int i4 = 0;
        if (!fileItem.checked) {
            fileItem.checked = true;
            int i8 = 0;
            while (true) {
                int i9 = i2 + i8;
                // The walk stops at the end of the list or at the next header, so only this
                // section is affected.
                if (i9 >= PhotoSelectionFragment.selectedItems.size() || !(PhotoSelectionFragment.selectedItems.get(i9) instanceof MediaItem)) {
                    break;
                }
                MediaItem fileItem2 = (MediaItem) PhotoSelectionFragment.selectedItems.get(i9);
                fileItem2.selectionMode = true;

                int selected = 0;
                // A photo counts as already picked if any entry in the shared list has an equal
                // path string.
                for (int i12 = 0; i12 < SharedFileLists.fileItems.size(); i12++) {
                    if (SharedFileLists.fileItems.get(i12).path.equals(fileItem2.path)) {
                        selected = 1;
                        break;
                    }
                }

                if (selected == 0) {
                    // The selected flag is set only on photos that were newly added.
                    fileItem2.selected = true;
                    SharedFileLists.fileItems.add(fileItem2);
                } else {
                    // i4 counts photos that were already in the shared list; for example, a header
                    // with three photos, one of them already picked, adds two and gives i4 = 1.
                    i4++;
                }

                i8++;
            }
            // i2 now points past the last item under this header.
            i2 += i8;

            if (i4 != 0) {
                Toast.makeText(fragment.getContext(), i4 + fragment.getString(R.string.already_added_msg), 0).show();
            }

            StringBuilder sb = new StringBuilder();
            // The label shows the total size of the shared list, not the count for this section.
            sb.append(SharedFileLists.fileItems.size());
            sb.append(fragment.getString(R.string.tag_space_selected));
            SelectImagesActivity.selectedCountText.setText(sb.toString());
        } else if (fileItem.checked) {
            // This branch runs when the header was already checked.
            fileItem.checked = false;
            int i16 = 0;
            // Starts at zero and rises by one for each photo removed.
            int i13 = 0;
            while (true) {
                int i14 = i2 + i16;
                if (i14 >= PhotoSelectionFragment.selectedItems.size() || !(PhotoSelectionFragment.selectedItems.get(i14) instanceof MediaItem)) {
                    break;
                }
                MediaItem fileItem3 = (MediaItem) PhotoSelectionFragment.selectedItems.get(i14);
                int i15 = 0;
                while (true) {
                    // Only the first entry with a matching path is removed; the photo's selected
                    // flag is cleared only when such an entry is found.
                    if (i15 >= SharedFileLists.fileItems.size()) {
                        break;
                    }
                    if (SharedFileLists.fileItems.get(i15).path.equals(fileItem3.path)) {
                        SharedFileLists.fileItems.remove(i15);
                        fileItem3.selected = false;
                        i13++;
                        break;
                    }
                    i15++;
                }
                i16++;
            }
            // i2 now points past the last item under this header.
            i2 += i16;
            if (i13 != 0) {
                // The number shown is the count of photos removed.
                Toast.makeText(fragment.getContext(), fragment.getString(R.string.list_change_error) + i13 + " photo", 0).show();
            }
            StringBuilder sb3 = new StringBuilder();
            sb3.append(SharedFileLists.fileItems.size());
            sb3.append(fragment.getString(R.string.tag_space_selected));
            SelectImagesActivity.selectedCountText.setText(sb3.toString());
            // Only unchecking posts a "Photos" FilterEvent on the bus; checking does not.
            BusManager instance = BusManager.getInstance();
            FilterEvent filterEvent = new FilterEvent("Photos");
            instance.post(filterEvent);
        }
        // For a header at 0 with three photos below it, i2 is 4, so rows 0 to 3 are redrawn.
        fragment.photoAdapter.notifyItemRangeChanged(i, i2);

    }
}
