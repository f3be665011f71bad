/*
 * Runs on the UI thread to turn ImageDataService's date groups into one flat list. Each date gets
 * a DateHeaderItem followed by its MediaItems, and the list feeds a four-column grid in which
 * headers span a full row. Every entry is then put into selection mode and the adapter's listeners
 * are attached. The resulting static list is the same one PhotoSelectionClickListener later walks
 * by position.
 */
package app.gallery2;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mirorel.myfileassistant.service.ImageDataService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import app.util.CollectionUtil;
import app.gallery.GalleryAdapter3;
import app.model.DateHeaderItem;
import app.model.MediaItem;

public class PhotoListBinder implements Runnable {
    public final PhotoSelectionFragment owner;

    public PhotoListBinder(PhotoSelectionFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        PhotoSelectionFragment fragment = owner;
        Objects.requireNonNull(fragment);
        // Starts from a new empty list, so nothing from an earlier bind is kept.
        PhotoSelectionFragment.selectedItems = new ArrayList<>();
        fragment.albumMap.clear();
        // The fragment now shares the service's map object instead of holding its own copy.
        fragment.albumMap = ImageDataService.dateGroups;
        // Sections appear in the order of the keys returned by CollectionUtil.toSortedList.
        List<String> list = CollectionUtil.toSortedList(fragment.albumMap.keySet());
        PhotoSelectionFragment.selectedItems.clear();

        // Dates with a null or empty list add nothing; for example, keys A with two photos and B
        // with none give [header A, photo, photo].
        for (int i = 0; i < list.size(); i++) {
            ArrayList<MediaItem> arrayList = fragment.albumMap.get(list.get(i));
            if (arrayList != null && arrayList.size() != 0) {
                DateHeaderItem fileItem = new DateHeaderItem();
                fileItem.date = list.get(i);
                // Collections.sort works in place, so this also reorders the list stored in the
                // service's map.
                Collections.sort(arrayList, NameComparator.instance);
                if (arrayList.size() != 0) {
                    PhotoSelectionFragment.selectedItems.add(fileItem);
                    PhotoSelectionFragment.selectedItems.addAll(arrayList);
                }
            }
        }

        if (fragment.photoAdapter != null) {
            fragment.photoAdapter.notifyDataSetChanged();
            fragment.progressBar.setVisibility(View.GONE);
        }
        // The progress bar is hidden whether or not any items were found.
        fragment.progressBar.setVisibility(View.GONE);
        if (PhotoSelectionFragment.selectedItems != null && PhotoSelectionFragment.selectedItems.size() != 0) {
            fragment.recyclerView.setVisibility(View.VISIBLE);
            fragment.emptyLayout.setVisibility(View.GONE);
            // Four spans per row; PhotoSpanSizeLookup lets header rows take all four.
            GridLayoutManager layoutManager = new GridLayoutManager(fragment.getContext(), 4, 1, false);
            layoutManager.setSpanSizeLookup(new PhotoSpanSizeLookup(fragment));
            fragment.recyclerView.setLayoutManager(layoutManager);
            // A new adapter is made on each bind and wraps the static list built above.
            fragment.photoAdapter = new GalleryAdapter3(fragment.getContext(), PhotoSelectionFragment.selectedItems);

            Objects.requireNonNull(fragment.recyclerView);
            fragment.recyclerView.setAdapter(fragment.photoAdapter);
            // Header taps go to PhotoSelectionClickListener, which expects a DateHeaderItem at the
            // tapped position.
            fragment.photoAdapter.itemClickListener = new PhotoSelectionClickListener(fragment);
            fragment.photoAdapter.host = new AlbumCallbackBridge(fragment);
            fragment.photoAdapter.longClickHost = new AlbumItemBridge(fragment);
        } else {
            // With no items the grid is hidden, the empty layout is shown, and photoAdapter keeps
            // whatever value it had before.
            fragment.recyclerView.setVisibility(View.GONE);
            fragment.emptyLayout.setVisibility(View.VISIBLE);
        }

        int i = 0;
        // Photos get selectionMode and any other non-null entry is cast to DateHeaderItem; a
        // ClassCastException is caught here and ends the method before the final refresh.
        while (i < PhotoSelectionFragment.selectedItems.size()) {
            try {
                if (PhotoSelectionFragment.selectedItems.get(i) != null) {
                    if (PhotoSelectionFragment.selectedItems.get(i) instanceof MediaItem) {
                        MediaItem fileItem2 = (MediaItem) PhotoSelectionFragment.selectedItems.get(i);
                        fileItem2.selectionMode = true;
                    } else {
                        DateHeaderItem fileItem3 = (DateHeaderItem) PhotoSelectionFragment.selectedItems.get(i);
                        fileItem3.selectable = true;
                    }
                }
                i += 1;
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }
        // Skipped if the list was empty, since no adapter was ever made.
        if (fragment.photoAdapter != null) {
            fragment.photoAdapter.notifyDataSetChanged();
        }
    }
}
