/*
 * Toggles a tapped media item in or out of the shared SharedFileLists.fileItems list, matching by
 * file path, but only while the item is in selection mode. After either branch it rewrites the
 * activity's selected-count label, posts an "Album" FilterEvent on the bus, and redraws the tapped
 * row. Any exception, including a position outside displayItems, is printed and swallowed.
 */
package app.gallery2;

import android.view.View;
import android.widget.Toast;

import app.core.BusManager;
import app.core.SharedFileLists;
import app.event.FilterEvent;
import app.gallery.GalleryAdapter2;
import app.model.MediaItem;
import com.mirorel.myfileassistant.Gallery.activity.SelectImagesActivity;
import com.mirorel.myfileassistant.R;

/**
 * Handles image selection clicks for adding/removing items from the file list.
 */
public class ImageSelectionHandler implements GalleryAdapter2.ImageClickListener {

    public final AlbumSelectionFragment2 photosFragment;

    public ImageSelectionHandler(AlbumSelectionFragment2 photosFragment) {
        this.photosFragment = photosFragment;
    }

    @Override
    public final void onImageClick(int position, View view) {
        AlbumSelectionFragment2 f = photosFragment;
        try {
            // Header rows and other non-media entries at this position are ignored.
            if (!(AlbumSelectionFragment2.displayItems.get(position) instanceof MediaItem)) return;

            MediaItem mediaItem = (MediaItem) AlbumSelectionFragment2.displayItems.get(position);
            if (!mediaItem.selectionMode) return;

            if (mediaItem.selected) {
                // Deselect — remove from shared list
                boolean removed = false;
                // Only the first entry with the same path is removed. If none matches, the item's
                // selected flag stays true and an error toast is shown.
                for (int i = 0; i < SharedFileLists.fileItems.size(); i++) {
                    if (SharedFileLists.fileItems.get(i).path.equals(mediaItem.path)) {
                        SharedFileLists.fileItems.remove(i);
                        mediaItem.selected = false;
                        removed = true;
                        break;
                    }
                }
                if (!removed) {
                    Toast.makeText(f.getContext(), f.getString(R.string.list_change_error), Toast.LENGTH_SHORT).show();
                }
                // The label is the list size followed directly by a resource suffix, for example 3
                // followed by that text.
                SelectImagesActivity.selectedCountText.setText(SharedFileLists.fileItems.size() + f.getString(R.string.tag_space_selected));
            } else {
                // Select — add to shared list if not already present
                boolean alreadyExists = false;
                // Duplicates are detected by path, not identity, so a different MediaItem object
                // for the same file counts as already present. In that case selected stays false
                // and a toast is shown.
                for (int i = 0; i < SharedFileLists.fileItems.size(); i++) {
                    if (SharedFileLists.fileItems.get(i).path.equals(mediaItem.path)) {
                        alreadyExists = true;
                        break;
                    }
                }
                if (!alreadyExists) {
                    mediaItem.selected = true;
                    SharedFileLists.fileItems.add(mediaItem);
                } else {
                    Toast.makeText(f.getContext(), f.getString(R.string.already_added_msg), Toast.LENGTH_SHORT).show();
                }
                SelectImagesActivity.selectedCountText.setText(SharedFileLists.fileItems.size() + f.getString(R.string.tag_space_selected));
            }

            // Notify album tab of the change
            BusManager busManager = BusManager.getInstance();
            // The bus carries the filter name; PhotosTabHandler acts only on "Photos", so it does
            // not respond to this "Album" event.
            FilterEvent filterEvent = new FilterEvent("Album");
            busManager.post(filterEvent);
            f.adapter.notifyItemChanged(position);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
