/*
 * Shows the media of one album as a four-column grid split into date groups, with every item in
 * selection mode. The album is picked from ImageDataService.bucketGroups by the index
 * AlbumSelectionFragment.selectedCount. onCreateView rebuilds the static albumMap and
 * displayItems, creates the adapter, and sends header taps to AlbumHeaderClickListener and image
 * taps to ImageSelectionHandler, which index the same static list. A bus subscription to
 * FilterEvent lasts from onCreateView to onDestroyView, and the root view catches the Back key.
 */
package app.gallery2;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.BusManager;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import app.core.SharedFileLists;
import app.event.FilterEvent;
import files.FileExtensions;
import app.gallery.GalleryAdapter2;
import app.model.DateHeaderItem;
import app.model.MediaItem;
import app.util.CollectionUtil;
import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.service.ImageDataService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

public class AlbumSelectionFragment2 extends Fragment {
    public ProgressDialog progressDialog;
    public GalleryAdapter2 adapter;
    public RecyclerView recyclerView;
    public LinearLayout emptyView;
    public FrameLayout container;
    public ArrayList<MediaItem> albumItems = new ArrayList<>();
    public ProgressBar progressBar;
    /**
     * Maps a date key to that date's items. As a LinkedHashMap it keeps dates in the order they
     * are first met in the album.
     */
    public static LinkedHashMap<String, ArrayList<MediaItem>> albumMap;
    /**
     * Flat list in which each DateHeaderItem is followed by its MediaItems. It is static so the
     * click listeners can index it by adapter position.
     */
    public static List<Object> displayItems = new ArrayList();
    private Subscription filterSubscription;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public void onDestroyView() {
        // Dropping the subscription here stops PhotosTabHandler from reaching this fragment after
        // its views are gone.
        if (this.filterSubscription != null) {
            this.filterSubscription.unsubscribe();
            this.filterSubscription = null;
        }
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.activity_album_selection, viewGroup, false);
        this.recyclerView = (RecyclerView) inflate.findViewById(R.id.RecyclerView);
        this.progressBar = (ProgressBar) inflate.findViewById(R.id.progress_bar);
        this.emptyView = (LinearLayout) inflate.findViewById(R.id.ll_empty);
        this.container = (FrameLayout) inflate.findViewById(R.id.container_id1);
        AlbumSelectionFragment.isLoading = true;
        FileExtensions.getRootPath(getContext(), true);
        SharedFileLists.isRunning = true;
        albumMap = new LinkedHashMap<>();
        ArrayList bucketKeys = CollectionUtil.toList(ImageDataService.bucketGroups.keySet());
        albumMap.clear();
        // selectedCount indexes the bucket keys in their map order; an index past the end throws
        // IndexOutOfBoundsException.
        this.albumItems = ImageDataService.bucketGroups.get(bucketKeys.get(AlbumSelectionFragment.selectedCount));
        // Group the album's items by date
        for (int i = 0; i < this.albumItems.size(); i++) {
            MediaItem mediaItem = this.albumItems.get(i);
            String str = this.albumItems.get(i).dateKey;
            // Putting the list back under an existing key does not move that key in a
            // LinkedHashMap. Example: items dated d1, d2, d1 give {d1: [a, c], d2: [b]}.
            ArrayList<MediaItem> arrayList = albumMap.containsKey(str) ? albumMap.get(str) : null;
            if (arrayList == null) {
                arrayList = new ArrayList<>();
            }
            arrayList.add(mediaItem);
            albumMap.put(str, arrayList);
        }
        ArrayList dateKeys = CollectionUtil.toList(albumMap.keySet());
        displayItems.clear();
        for (int i2 = 0; i2 < dateKeys.size(); i2++) {
            ArrayList<MediaItem> dateItems = albumMap.get(dateKeys.get(i2));
            if (!(dateItems == null || dateItems.size() == 0)) {
                DateHeaderItem dateHeaderItem = new DateHeaderItem();
                dateHeaderItem.date = (String) dateKeys.get(i2);
                // The sort works in place, so the lists held in albumMap take the same order. The
                // example above becomes [header d1, a, c, header d2, b] if a sorts before c.
                Collections.sort(dateItems, ImageNameComparator.INSTANCE);
                if (dateItems.size() != 0) {
                    displayItems.add(dateHeaderItem);
                    displayItems.addAll(dateItems);
                }
            }
        }
        // An adapter left over from an earlier view is told the data changed before a new adapter
        // may replace it below.
        GalleryAdapter2 galleryAdapter2 = this.adapter;
        if (galleryAdapter2 != null) {
            galleryAdapter2.notifyDataSetChanged();
        }
        // 8 is View.GONE and 0 is View.VISIBLE. The spinner hides, and then either the empty view
        // or the grid is shown.
        this.progressBar.setVisibility(8);
        ArrayList<MediaItem> items = this.albumItems;
        if (items == null || items.size() == 0) {
            this.recyclerView.setVisibility(8);
            this.emptyView.setVisibility(0);
        } else {
            this.recyclerView.setVisibility(0);
            this.emptyView.setVisibility(8);
            // Four columns in vertical orientation, not reversed; AlbumSpanSizeLookup stretches
            // some view types across all four.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4, 1, false);
            this.recyclerView.setLayoutManager(gridLayoutManager);
            this.adapter = new GalleryAdapter2(getContext(), displayItems);
            Log.e("albumsizeeee", "setAdapter11111: " + displayItems.size());
            gridLayoutManager.setSpanSizeLookup(new AlbumSpanSizeLookup(this));
            RecyclerView list = this.recyclerView;
            Objects.requireNonNull(list);
            if (displayItems.size() > 0) {
                this.recyclerView.setAdapter(this.adapter);
            }
            GalleryAdapter2 newAdapter = this.adapter;
            newAdapter.dateClickListener = new AlbumHeaderClickListener(this);
            newAdapter.imageClickListener = new ImageSelectionHandler(this);
        }
        // Null entries are skipped. Any other entry that is not a MediaItem is cast to
        // DateHeaderItem.
        for (int i3 = 0; i3 < displayItems.size(); i3++) {
            if (displayItems.get(i3) != null) {
                if (displayItems.get(i3) instanceof MediaItem) {
                    ((MediaItem) displayItems.get(i3)).selectionMode = true;
                } else {
                    ((DateHeaderItem) displayItems.get(i3)).selectable = true;
                }
            }
        }
        if (this.adapter != null) {
            this.adapter.notifyDataSetChanged();
        }
        AlbumSelectionFragment.sharedProgressBar.setVisibility(8);
        // The dialog is built, made non-cancelable and given its message here, but this method
        // does not show it.
        ProgressDialog progressDialog2 = new ProgressDialog(getContext());
        this.progressDialog = progressDialog2;
        // 1 is Window.FEATURE_NO_TITLE.
        progressDialog2.requestWindowFeature(1);
        this.progressDialog.setCancelable(false);
        this.progressDialog.setMessage(getString(R.string.delete_file_title));
        this.progressDialog.setCanceledOnTouchOutside(false);
        // FilterEvents, including those AlbumHeaderClickListener posts, are delivered on the main
        // thread to PhotosTabHandler; errors go to ErrorSinkAlt.
        this.filterSubscription = BusManager.getInstance().observeType(FilterEvent.class).observeOn(AndroidSchedulers.mainThread()).subscribe(new PhotosTabHandler(this), ErrorSinkAlt.INSTANCE);
        BusManager.getInstance().register(this, this.filterSubscription);
        // The root view must be focusable and focused for its key listener to receive Back.
        inflate.setFocusableInTouchMode(true);
        inflate.requestFocus();
        inflate.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public final boolean onKey(View view, int i, KeyEvent keyEvent) {
                AlbumSelectionFragment2 albumSelectionFragment2 = AlbumSelectionFragment2.this;
                Objects.requireNonNull(albumSelectionFragment2);
                // Action 0 is ACTION_DOWN and key 4 is KEYCODE_BACK. Any other key, and the
                // key-up, return false so they are handled elsewhere.
                if (keyEvent.getAction() != 0 || i != 4) {
                    return false;
                }
                // While isLoading is set, Back puts an AlbumSelectionFragment into the container
                // on the child back stack instead of leaving the screen; otherwise the activity's
                // own Back handling runs.
                if (AlbumSelectionFragment.isLoading) {
                    albumSelectionFragment2.container.setVisibility(View.VISIBLE);
                    FragmentManager fragmentManager = albumSelectionFragment2.getChildFragmentManager();
                    androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.replace(R.id.container_id1, new AlbumSelectionFragment());
                    transaction.addToBackStack("");
                    transaction.commit();
                } else {
                    albumSelectionFragment2.getActivity().onBackPressed();
                }
                return true;
            }
        });
        return inflate;
    }
}
