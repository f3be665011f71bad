/*
 * Shows the device's photos in a four-column grid, grouped under header rows, with a selection
 * mode entered by a long press, a header tap or a select-all toggle. The load methods copy one of
 * ImageDataService's group maps into the flat `items` list: a null placeholder at index 0, then
 * each header followed by its images. setupAdapter binds that list and wires the click handlers.
 * Selection lives in flags on each MediaItem and DateHeaderItem, which updateSelection recounts to
 * drive the selection bar. Bus subscriptions made in onCreateView last until onDestroyView;
 * deletion goes through startDelete, and removeItems drops rows by path.
 */
package app.gallery2;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.gallery.GalleryAdapter2;
import app.gallery.action.TimeHelpers;
import app.sorting.SortPrefs;
import app.core.BusManager;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import app.core.PreferenceStore;
import app.core.SharedFileLists;
import app.ads.AdManager;
import app.listeners.RefreshCallback;
import androidx.core.content.ContextCompat;
import events.FileListEvent;
import events.ItemCheckResult;
import events.PathListEvent;
import files.FileExtensions;
import app.model.DateHeaderItem;
import app.model.MediaItem;
import androidx.activity.result.contract.ActivityResultContracts;
import storage.PathBuilder;
import format.NumberPadder;
import app.util.CollectionUtil;

import com.mirorel.myfileassistant.Gallery.activity.GalleryMainActivity2;
import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.Ui.activity.DisplayImageActivity;
import com.mirorel.myfileassistant.service.ImageDataService;
import com.google.android.material.appbar.AppBarLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Must be attached to a GalleryMainActivity2. onCreateView casts getActivity() to it when no host
 * was given, and the selection code casts `host` to its GalleryHost.
 */
public class PhotosFragment extends Fragment {

    /**
     * Set by the one-argument constructor, or built in onCreateView when null. exitSelectionMode
     * and the long-press handler cast it to GalleryMainActivity2.GalleryHost, so no other Host
     * implementation works here.
     */
    public Host host;

    public GalleryAdapter2 adapter;
    public RecyclerView recyclerView;
    public LinearLayout emptyLayout;
    public ProgressDialog progressDialog;
    public ProgressBar progressBar;

    public ImageView checkAllIcon, closeIcon, uncheckIcon;
    public AppCompatTextView selectCountText;
    public RelativeLayout selectedLayout, checkAllLayout;

    public ImageView sendIcon, addToAlbumIcon, creativityIcon, deleteIcon;

    /**
     * Group key mapped to the images under it. The load methods assign one of ImageDataService's
     * maps directly, so this is the same map object, and removeFromGroups edits the service's map
     * through it.
     */
    public LinkedHashMap<String, ArrayList<MediaItem>> groupedItems = new LinkedHashMap<>();
    public ArrayList<String> groupNames = new ArrayList<>();
    /**
     * True when updateSelection counts as many selected images as mediaCount; exitSelectionMode
     * sets it back to false.
     */
    public boolean allSelected = false;
    /**
     * Root storage path from FileExtensions.getRootPath. updateSelection tests each selected
     * image's path against it with a substring match.
     */
    public String currentFolder;
    /**
     * Set by updateSelection: true when at least one selected image's path contains currentFolder.
     */
    public boolean containsCurrentFolder = false;
    /**
     * Rows shown by the grid, and the same list object handed to the GalleryAdapter2 constructor.
     * Index 0 holds null, and each DateHeaderItem is followed directly by its MediaItems. Each
     * load method clears and refills it in place.
     */
    public List<Object> items = new ArrayList<>();
    /**
     * Number of image rows. Only loadGroupedItems and loadItemsFromMap reset and recount it;
     * updateSelection compares the selected count against it.
     */
    public int mediaCount = 0;

    /**
     * Used when the screen creates the page itself and hands in its host.
     */
    public PhotosFragment(Host host) {
        this.host = host;
    }

    public PhotosFragment() {
    }

    /**
     * Inflates the layout, looks up the views, makes the app's folder with its compress and
     * extract subfolders, and registers the bus handlers, the back-key handler and the static
     * selectionListener. The progress bar shown here stays until setupAdapter, or a load method
     * that finds an adapter, hides it.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_photos, viewGroup, false);
        // A page that the system rebuilt through the no-argument constructor takes its host from
        // the screen it sits on.
        if (host == null) {
            host = new GalleryMainActivity2.GalleryHost((GalleryMainActivity2) getActivity());
        }
        // Set while this view exists and cleared in onDestroyView.
        SharedFileLists.isRunning = true;
        recyclerView = inflate.findViewById(R.id.recycler_view);
        emptyLayout = inflate.findViewById(R.id.ll_empty);
        progressBar = inflate.findViewById(R.id.progress_bar);
        closeIcon = inflate.findViewById(R.id.iv_close);
        selectCountText = inflate.findViewById(R.id.txt_select);
        uncheckIcon = inflate.findViewById(R.id.iv_uncheck);
        checkAllIcon = inflate.findViewById(R.id.iv_check_all);
        uncheckIcon.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.__image_unselect));
        checkAllIcon.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.__image_select));
        checkAllLayout = inflate.findViewById(R.id.ll_check_all);
        selectedLayout = inflate.findViewById(R.id.lout_selected);
        AppBarLayout appBarLayout = inflate.findViewById(R.id.apptoolbar);
        addToAlbumIcon = inflate.findViewById(R.id.img_add_to_album);
        TextView txt = inflate.findViewById(R.id.txt_add_to_album);
        creativityIcon = inflate.findViewById(R.id.img_creativity);
        TextView txt1 = inflate.findViewById(R.id.txt_creativity);
        sendIcon = inflate.findViewById(R.id.img_send);
        TextView txt2 = inflate.findViewById(R.id.txt_text_send);
        deleteIcon = inflate.findViewById(R.id.img_delete);
        TextView txt3 = inflate.findViewById(R.id.txt_text_delete);
        // The favourite action has no use on this screen, so its view is hidden.
        RelativeLayout rl_favourite = inflate.findViewById(R.id.ll_favourite);
        rl_favourite.setVisibility(View.GONE);
        // Shows the spinner, then starts WaitLoadRunnable on a separate thread so the UI thread is
        // not blocked.
        progressBar.setVisibility(View.VISIBLE);
        (new Thread(new WaitLoadRunnable(PhotosFragment.this))).start();
        // Builds the path of the app's own folder: the root that PathBuilder appends, plus the
        // app_name string as a subfolder.
        StringBuilder pathBuilder = new StringBuilder();
        PathBuilder.appendRoot(pathBuilder);
        String separator = File.separator;
        File file = new File(pathBuilder.append(separator).append(getString(R.string.app_name)).toString());
        // Any missing folder is created, and the compress and extract folders are created under it
        // the same way.
        if (!file.exists()) {
            file.mkdirs();
        }
        file.getPath();
        File file_compress = new File(file.getPath() + "/" + getString(R.string.compress_file));
        if (!file_compress.exists()) {
            file_compress.mkdirs();
        }
        File file_extract = new File(file.getPath() + "/" + getString(R.string.extract_file));
        if (!file_extract.exists()) {
            file_extract.mkdirs();
        }
        file_compress.getPath();
        file_extract.getPath();
        // Fixed when the view is created; updateSelection reads it on every recount.
        this.currentFolder = FileExtensions.getRootPath(getContext(), true);
        // The close icon and the check-all row get their handlers from RefreshClickListener and
        // SelectToggleListener.
        closeIcon.setOnClickListener(new RefreshClickListener(this));
        checkAllLayout.setOnClickListener(new SelectToggleListener(this));
        // Registers DeleteResultHandler for activity results under the standard
        // StartActivityForResult contract.
        ActivityResultContracts.StartActivityForResult contract = new ActivityResultContracts.StartActivityForResult();
        DeleteResultHandler deleteResultHandler = new DeleteResultHandler(this);
        registerForActivityResult(contract, deleteResultHandler);
        // Three subscriptions, for path lists, item-check results and file lists. Each is
        // delivered on the main thread so its handler can touch views, and each is registered
        // under `this`, so the one unregister(this) call in onDestroyView drops all of them.
        // Errors go to ErrorSink.instance.
        BusManager bus = BusManager.getInstance();
        Observable<PathListEvent> pathStream = BusManager.getInstance().observeType(PathListEvent.class);
        bus.register(this, pathStream.observeOn(AndroidSchedulers.mainThread()).subscribe(new ImagesLoadedHandler(this), ErrorSink.instance));
        BusManager.getInstance().register(this, BusManager.getInstance().observeType(ItemCheckResult.class).observeOn(AndroidSchedulers.mainThread()).subscribe(new ItemCheckedHandler(this), ErrorSink.instance));
        BusManager.getInstance().register(this, BusManager.getInstance().observeType(FileListEvent.class).observeOn(AndroidSchedulers.mainThread()).subscribe(new FileLoadResultHandler(this), ErrorSink.instance));
        // The delete progress dialog. It cannot be cancelled by the back key or by a touch
        // outside, and startDelete shows it.
        this.progressDialog = new ProgressDialog(getContext());
        this.progressDialog.requestWindowFeature(1);
        this.progressDialog.setCancelable(false);
        this.progressDialog.setMessage(getString(R.string.delete_file_title));
        this.progressDialog.setCanceledOnTouchOutside(false);
        // The root view must be focusable and focused, or the key listener below receives no back
        // key.
        inflate.setFocusableInTouchMode(true);
        inflate.requestFocus();
        // Only the release of the back key is handled. When the selection bar is showing, it ends
        // selection mode; otherwise it passes the press to the activity. Any other event,
        // including the back key's press-down, returns false and is not consumed.
        inflate.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                boolean handled = true;
                if (keyEvent.getAction() == KeyEvent.ACTION_UP && i == KeyEvent.KEYCODE_BACK) {
                    if (selectedLayout.getVisibility() == View.VISIBLE) {
                        exitSelectionMode();
                    } else {
                        getActivity().onBackPressed();
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
        });
        // Static, so it always points at the fragment whose view was created last. It only acts
        // when the selection bar is visible.
        selectionListener = new RefreshCallback() {
            @Override
            public final void onRefresh() {
                if (selectedLayout.getVisibility() == View.VISIBLE) {
                    exitSelectionMode();
                }
            }
        };
        return inflate;
    }


    /**
     * Undoes the running flag and the bus registrations made in onCreateView before the view goes
     * away.
     */
    @Override
    public void onDestroyView() {
        SharedFileLists.isRunning = false;
        BusManager.getInstance().unregister(this);
        super.onDestroyView();
    }

    /**
     * Leaving the screen ends any selection, so the page never comes back with the bar still
     * showing.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (selectedLayout.getVisibility() == View.VISIBLE) {
            exitSelectionMode();
        }
    }

    /**
     * Has no methods of its own. This class only ever uses it by casting to
     * GalleryMainActivity2.GalleryHost.
     */
    public interface Host {
    }

    /**
     * Loads in the background. onPreExecute empties `items` on the main thread, doInBackground
     * waits for ImageDataService.dataLoaded, and onPostExecute rebuilds the rows with loadItems.
     */
    public class LoadItemsTask extends AsyncTask<Void, Void, Void> {
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            PhotosFragment.this.items.clear();
        }

        /**
         * Blocks the worker thread, not the UI thread, until the service sets its flag.
         */
        @Override
        public Void doInBackground(Void[] voidArr) {
            PhotosFragment photosFragment = PhotosFragment.this;
            // waits until the service has finished loading
            while (!ImageDataService.dataLoaded) {
            }
            // This assignment is replaced again in onPostExecute, because loadItems chooses the
            // map from the sort preferences.
            photosFragment.groupedItems = ImageDataService.dateGroups;
            return null;
        }

        /**
         * Runs on the main thread, so loadItems' own runOnUiThread call runs at once.
         */
        @Override
        public void onPostExecute(Void voidR) {
            super.onPostExecute(voidR);
            PhotosFragment.this.loadItems();
        }
    }

    /**
     * Rebuilds the rows in date order and then builds a fresh adapter, all on the UI thread.
     * Because this already runs there, the notify inside loadGroupedItems runs at once against the
     * old adapter, if there is one, before setupAdapter replaces it.
     */
    public void reloadItems() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                PhotosFragment.this.items.clear();
                PhotosFragment.this.loadGroupedItems();
                PhotosFragment.this.setupAdapter();
            }
        });
    }

    /**
     * Chooses the group map from SortPrefs, sorts each group's images by PreferenceStore's sort
     * mode, and flattens the result into `items`. It does not touch mediaCount. The adapter is
     * only notified and the spinner only hidden if an adapter already exists.
     */
    public void loadItems() {
        this.items.clear();
        // The sort mode picks the order inside each group; the sort type on the next line picks
        // how images are grouped.
        int sortOrder = PreferenceStore.getSortMode(requireContext());
        // Sort type 2 groups by date unit, type 0 by size, and any other value alphabetically.
        if (SortPrefs.getSortType(requireContext()) == 2) {
            String groupUnit = SortPrefs.getDateMode(requireContext());
            int unitIndex = -1;
            // Single-character strings hash to their character code, so "M" hashes to 77, matches
            // the second case and gives unitIndex 1, which selects monthGroups. Any other mode
            // leaves unitIndex at -1, and groupedItems keeps whatever map it held before.
            switch (groupUnit.hashCode()) {
                case 68: // D
                    if (groupUnit.equals("D")) unitIndex = 0;
                    break;
                case 77: // M
                    if (groupUnit.equals("M")) unitIndex = 1;
                    break;
                case 89: // Y
                    if (groupUnit.equals("Y")) unitIndex = 2;
                    break;
            }
            switch (unitIndex) {
                case 0:
                    this.groupedItems = ImageDataService.dateGroups;
                    break;
                case 1:
                    this.groupedItems = ImageDataService.monthGroups;
                    break;
                case 2:
                    this.groupedItems = ImageDataService.yearGroups;
                    break;
            }
        } else {
            if (SortPrefs.getSortType(requireContext()) == 0) {
                this.groupedItems = ImageDataService.sizeGroups;
            } else {
                this.groupedItems = ImageDataService.alphabetGroups;
            }
        }

        // Keys are read in the map's insertion order, so headers appear in the order the service
        // built its groups.
        ArrayList<String> keys = CollectionUtil.toList(this.groupedItems.keySet());

        for (int i = 0; i < keys.size(); ++i) {
            ArrayList<MediaItem> groupList = this.groupedItems.get((String) keys.get(i));
            if (groupList != null && groupList.size() != 0) {
                DateHeaderItem dateHeaderItem = new DateHeaderItem();
                dateHeaderItem.date = keys.get(i);
                ArrayList<MediaItem> sortedList = new ArrayList<>();
                // Modes 1 and 5 sort by date, largest value first; 2 and 7 by size, largest first;
                // 3 and 4 use the shared comparators; 6 and 8 sort by date and size, smallest
                // first. Any other mode leaves sortedList empty, so that group adds no header and
                // no rows. Sorting works in place on the map's own lists.
                switch (sortOrder) {
                    case 1:
                    case 5:
                        sortedList = sortByDate(true, groupList);
                        break;
                    case 2:
                    case 7:
                        sortedList = sortBySize(true, groupList);
                        break;
                    case 3:
                        Collections.sort(groupList, AlbumNameComparator.INSTANCE);
                        sortedList = groupList;
                        break;
                    case 4:
                        Collections.sort(groupList, SizeComparator.INSTANCE);
                        sortedList = groupList;
                        break;
                    case 6:
                        sortedList = sortByDate(false, groupList);
                        break;
                    case 8:
                        sortedList = sortBySize(false, groupList);
                }

                // Example: a group of two images followed by an empty group gives [header, image,
                // image]; the empty group is skipped. After the placeholder is inserted, the list
                // is [null, header, image, image].
                if (sortedList.size() != 0) {
                    this.items.add(dateHeaderItem);
                    this.items.addAll(sortedList);
                }
            }
        }

        // leading placeholder row
        this.items.add(0, null);
        // The notify is posted to the UI thread, because the adapter must only be told of changes
        // there.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                    progressBar.setVisibility(View.GONE);
                }

            }
        });
    }

    /**
     * Always uses the service's date groups, each sorted by date with the largest value first, and
     * counts the image rows into mediaCount. It points groupedItems at that map first, so later
     * removals edit it.
     */
    public final void loadGroupedItems() {
        ArrayList<String> keys = CollectionUtil.toList(ImageDataService.dateGroups.keySet());
        this.groupedItems = ImageDataService.dateGroups;
        this.items.clear();
        this.mediaCount = 0;

        int i;
        for (i = 0; i < keys.size(); ++i) {
            ArrayList<MediaItem> groupList = this.groupedItems.get(keys.get(i));
            if (groupList != null && groupList.size() != 0) {
                DateHeaderItem dateHeaderItem = new DateHeaderItem();
                dateHeaderItem.date = keys.get(i);
                ArrayList<MediaItem> sortedList = new ArrayList<>();
                sortedList = sortByDate(true, groupList);
                if (sortedList.size() != 0) {
                    this.items.add(dateHeaderItem);
                    this.items.addAll(sortedList);
                    this.mediaCount += sortedList.size();
                }
            }
        }

        this.items.add(0, null);
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                    progressBar.setVisibility(View.GONE);
                }

            }
        });
    }

    /**
     * Flattens a map supplied by the caller in the same way, largest date first, and recounts
     * mediaCount. The field groupedItems is left pointing at its old map.
     */
    public final void loadItemsFromMap(LinkedHashMap<String, ArrayList<MediaItem>> groupedItems) {
        ArrayList<String> keys = CollectionUtil.toList(groupedItems.keySet());
        this.items.clear();
        this.mediaCount = 0;

        int i;
        for (i = 0; i < keys.size(); ++i) {
            ArrayList<MediaItem> groupList = groupedItems.get(keys.get(i));
            if (groupList != null && groupList.size() != 0) {
                DateHeaderItem dateHeaderItem = new DateHeaderItem();
                dateHeaderItem.date = keys.get(i);
                ArrayList<MediaItem> sortedList = new ArrayList<>();
                sortedList = sortByDate(true, groupList);
                if (sortedList.size() != 0) {
                    this.mediaCount += sortedList.size();
                    this.items.add(dateHeaderItem);
                    this.items.addAll(sortedList);
                }
            }
        }

        this.items.add(0, null);
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                    progressBar.setVisibility(View.GONE);
                }

            }
        });
    }

    /**
     * Builds a new adapter over `items` on every call and sets its three click handlers. When the
     * list is empty, the grid is hidden and the empty layout is shown.
     */
    public final void setupAdapter() {
        progressBar.setVisibility(View.GONE);
        if (this.items != null && this.items.size() != 0) {
            recyclerView.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            // Four columns, not reversed.
            GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 4, 1, false);
            this.recyclerView.setLayoutManager(layoutManager);
            this.adapter = new GalleryAdapter2(getActivity(), this.items);
            Log.e("kkhgbrjughg", new StringBuilder("setAdapter: ").append(this.items.size()).toString());

            try {
                // Rows that take the full width span all four columns, so each header starts its
                // own row.
                layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int i) {
                        // view types 1 and 3 take the full row
                        return adapter.getItemViewType(i) != 1 && adapter.getItemViewType(i) != 3 ? 1 : 4;
                    }
                });
            } catch (Exception e1) {
            }

            if (this.items.size() > 0) {
                this.recyclerView.setAdapter(this.adapter);
            }

            // In selection mode a tap flips the image's selected flag; outside it, a tap opens the
            // image viewer. Any exception is printed and the tap is dropped.
            this.adapter.imageClickListener = new GalleryAdapter2.ImageClickListener() {
                @Override
                public final void onImageClick(int position, View view) {
                    try {
                        if (PhotosFragment.this.items.get(position) instanceof MediaItem) {
                            MediaItem mediaItem = (MediaItem) PhotosFragment.this.items.get(position);
                            // Flipping one image clears its header's checked flag, whichever way
                            // the image flipped, and then only that header and the tapped row are
                            // redrawn.
                            if (mediaItem.selectionMode) {
                                if (mediaItem.selected) {
                                    mediaItem.selected = false;
                                } else {
                                    mediaItem.selected = true;
                                }

                                // Walks back to the nearest header. Index 0 holds null, not a
                                // header, so with no header above, the walk ends at -1, which the
                                // check below guards against.
                                int headerIndex;
                                for (headerIndex = position; headerIndex >= 0 && !(PhotosFragment.this.items.get(headerIndex) instanceof DateHeaderItem); --headerIndex) {
                                }

                                for (int next = headerIndex + 1; next < PhotosFragment.this.items.size() && !(PhotosFragment.this.items.get(next) instanceof DateHeaderItem) && ((MediaItem) PhotosFragment.this.items.get(next)).selected; ++next) {
                                }

                                if (headerIndex != -1 && ((DateHeaderItem) PhotosFragment.this.items.get(headerIndex)).checked) {
                                    ((DateHeaderItem) PhotosFragment.this.items.get(headerIndex)).checked = false;
                                    PhotosFragment.this.adapter.notifyItemChanged(headerIndex);
                                }

                                PhotosFragment.this.adapter.notifyItemRangeChanged(position, 1);
                                PhotosFragment.this.updateSelection();
                            } else {
                                // Collects every image in display order and finds the tapped one's
                                // index among images only. Example: for [null, H1, a, b, H2, c],
                                // tapping position 5 gives [a, b, c] and index 2.
                                ArrayList<MediaItem> mediaItems = new ArrayList<>();
                                int selectedIndex = -1;

                                for (int index = 0; index < PhotosFragment.this.items.size(); ++index) {
                                    if (PhotosFragment.this.items.get(index) instanceof MediaItem) {
                                        mediaItems.add((MediaItem) PhotosFragment.this.items.get(index));
                                        if (position == index) {
                                            selectedIndex = mediaItems.size() - 1;
                                        }
                                    }
                                }

                                // The anonymous callback below can only read a local that is
                                // effectively final, and selectedIndex is reassigned in the loop,
                                // so its value is copied here.
                                int startPosition = selectedIndex;
                                SharedFileLists.visibleItems = new ArrayList<>();
                                SharedFileLists.visibleItems.addAll(mediaItems);
                                // The viewer is given the list through
                                // SharedFileLists.visibleItems and the start index as "pos". It
                                // opens only when the interstitial callback reports onAdClosed.
                                AdManager.showDialogInterstitial(PhotosFragment.this.getActivity(), new AdManager.AdCallback() {
                                    @Override
                                    public void onAdClosed() {
                                        Intent intent = new Intent(PhotosFragment.this.getActivity(), DisplayImageActivity.class);
                                        intent.putExtra("isGallery", true);
                                        intent.putExtra("pos", startPosition);
                                        PhotosFragment.this.startActivity(intent);
                                    }
                                });
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            };
            this.adapter.longClickListener = new GalleryAdapter2.GalleryLongClickListener() {
                /**
                 * A long press puts every row in selection mode, selects the pressed image and
                 * shows the screen's bottom options.
                 */
                @Override
                public final void onGalleryLongClick(int position) {
                    // A negative position, the placeholder or a header row does nothing.
                    if (!(position >= 0 && PhotosFragment.this.items.get(position) instanceof MediaItem)) {
                        return;
                    }
                    for (Object row : PhotosFragment.this.items) {
                        if (row instanceof MediaItem) {
                            ((MediaItem) row).selectionMode = true;
                        } else if (row instanceof DateHeaderItem) {
                            ((DateHeaderItem) row).selectable = true;
                        }
                    }
                    ((MediaItem) PhotosFragment.this.items.get(position)).selected = true;
                    // Every row's flags changed, so the whole list is redrawn.
                    PhotosFragment.this.adapter.notifyDataSetChanged();
                    PhotosFragment.this.updateSelection();
                    ((GalleryMainActivity2.GalleryHost) host).outer.bottomOptions.setVisibility(View.VISIBLE);
                }
            };
            // A header tap toggles its whole group. Checking it sets selectionMode and selected on
            // every image up to the next row that is not an image; unchecking clears selected on
            // those images but leaves their selectionMode on.
            this.adapter.dateClickListener = new GalleryAdapter2.DateClickListener() {
                @Override
                public final void onDateClick(int position, View view) {
                    int headerPosition = position;
                    DateHeaderItem dateHeaderItem = (DateHeaderItem) PhotosFragment.this.items.get(position);
                    ++position;
                    // Example: with a header at 1, images at 2 and 3 and the next header at 4, the
                    // loop marks 2 and 3 and stops with position at 4.
                    if (!dateHeaderItem.checked) {
                        dateHeaderItem.checked = true;

                        while (position < PhotosFragment.this.items.size() && PhotosFragment.this.items.get(position) instanceof MediaItem) {
                            MediaItem mediaItem = (MediaItem) PhotosFragment.this.items.get(position);
                            mediaItem.selectionMode = true;
                            mediaItem.selected = true;
                            ++position;
                        }
                    } else {
                        if (!dateHeaderItem.checked) {
                            return;
                        }

                        dateHeaderItem.checked = false;

                        while (position < PhotosFragment.this.items.size() && PhotosFragment.this.items.get(position) instanceof MediaItem) {
                            MediaItem mediaItem = (MediaItem) PhotosFragment.this.items.get(position);
                            mediaItem.selected = false;
                            ++position;
                        }
                    }

                    // headerPosition is still the header's index here, while position now points
                    // past the group's last image.
                    PhotosFragment.this.adapter.notifyItemRangeChanged(headerPosition, position);
                    PhotosFragment.this.updateSelection();
                }
            };
        } else {
            // Nothing to show, so the grid gives way to the empty-state layout.
            recyclerView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Recounts the selected images after any change to selection. The count sets the bar text,
     * whether selection mode continues, allSelected and the check-all icon.
     */
    public final void updateSelection() {
        ArrayList<Integer> flaggedList = new ArrayList<>();
        ArrayList<Integer> unflaggedList = new ArrayList<>();
        boolean inCurrentFolder = false;
        int selectedCount = 0;

        int i;
        for (i = 0; i < this.items.size(); ++i) {
            if (this.items.get(i) != null && this.items.get(i) instanceof MediaItem) {
                MediaItem mediaItem = (MediaItem) this.items.get(i);
                if (mediaItem.selected) {
                    ++selectedCount;
                    if (mediaItem.hidden) {
                        flaggedList.add(1);
                    } else {
                        unflaggedList.add(0);
                    }

                    // Example: with currentFolder "/storage/emulated/0", the selected path
                    // "/storage/emulated/0/DCIM/a.jpg" matches. An empty or null currentFolder
                    // never matches.
                    if (!inCurrentFolder && this.currentFolder != null && !this.currentFolder.equalsIgnoreCase("") && mediaItem.path.contains(this.currentFolder)) {
                        inCurrentFolder = true;
                    }
                }
            }
        }

        this.containsCurrentFolder = inCurrentFolder;
        // No image left selected ends selection mode completely.
        if (selectedCount == 0) {
            updateSelectionBar(false, selectedCount);
            exitSelectionMode();
        } else {
            updateSelectionBar(true, selectedCount);
        }

        // mediaCount only changes in loadGroupedItems and loadItemsFromMap, so this comparison is
        // against the count from the last of those loads.
        if (selectedCount == mediaCount) {
            allSelected = true;
            checkAllIcon.setVisibility(View.VISIBLE);
        } else {
            allSelected = false;
            checkAllIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Starts ClearSelectionTask on a separate thread, then hides the host's bottom options and the
     * selection bar, and resets allSelected and the check-all icon. The view calls here must run
     * on the UI thread.
     */
    public final void exitSelectionMode() {
        (new Thread(new ClearSelectionTask(PhotosFragment.this))).start();
        Host currentHost = host;
        ((GalleryMainActivity2.GalleryHost) currentHost).outer.bottomOptions.setVisibility(View.GONE);
        allSelected = false;
        checkAllIcon.setVisibility(View.GONE);
        updateSelectionBar(false, 0);
    }

    /**
     * The parameter named groupedItems holds group keys, while this.groupedItems is the field.
     * With an empty or null path list, or an empty key list, each path is searched for in every
     * group. Otherwise each key is paired with the path at the same index. In both cases a group
     * left empty is removed from the map.
     */
    public void removeFromGroups(ArrayList<String> paths, ArrayList<String> groupedItems) {
        int i;
        // removeItems passes an empty key list, so deletions always take this branch.
        if (paths == null || paths.size() == 0 || groupedItems.size() == 0) {
            ArrayList<String> keys = CollectionUtil.toList(this.groupedItems.keySet());

            for (i = 0; i < paths.size(); ++i) {
                for (int j = 0; j < keys.size(); ++j) {
                    ArrayList<MediaItem> group = this.groupedItems.get(keys.get(j));
                    String key = keys.get(j);
                    if (group != null && group.size() != 0) {
                        for (int k = 0; k < group.size(); ++k) {
                            try {
                                if (group.get(k).path.equalsIgnoreCase((paths).get(i))) {
                                    group.remove(k);
                                    break;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        if (group.size() == 0) {
                            this.groupedItems.remove(key);
                        } else {
                            this.groupedItems.put(key, group);
                        }
                    }
                }
            }
        } else {
            // Keys and paths are read by the same index, so paths needs an entry for every key.
            // Keys that are null, empty or absent from the map are skipped.
            for (i = 0; i < groupedItems.size(); ++i) {
                String key = groupedItems.get(i);
                if (key != null && !key.equalsIgnoreCase("") && this.groupedItems.containsKey(key)) {
                    ArrayList<MediaItem> group = (ArrayList<MediaItem>) this.groupedItems.get(key);
                    // A null group becomes an empty list, which the size check below then removes
                    // from the map.
                    if (group == null) {
                        group = new ArrayList<>();
                    }

                    for (int j = 0; j < group.size(); ++j) {
                        try {
                            if (group.get(j).path.equalsIgnoreCase((paths).get(i))) {
                                group.remove(j);
                                break;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    if (group.size() == 0) {
                        this.groupedItems.remove(key);
                    } else {
                        this.groupedItems.put(key, group);
                    }
                }
            }
        }

    }

    /**
     * Shows either the selection bar or the activity's static liFrame, never both, and writes the
     * count in front of the tag_space_item_selected string.
     */
    public final void updateSelectionBar(boolean selecting, int count) {
        if (selecting) {
            selectedLayout.setVisibility(View.VISIBLE);
            GalleryMainActivity2.liFrame.setVisibility(View.GONE);
        } else {
            selectedLayout.setVisibility(View.GONE);
            GalleryMainActivity2.liFrame.setVisibility(View.VISIBLE);
        }

        selectCountText.setText(count + getString(R.string.tag_space_item_selected));
    }

    /**
     * Splits a millisecond count into hours, minutes and seconds using TimeUnit and
     * TimeHelpers.remainingSeconds. Hours are left out when zero, and the parts are joined with
     * the two_dot string.
     */
    public final String formatDuration(int duration) {
        long millis = duration;
        TimeUnit unit = TimeUnit.MILLISECONDS;
        long hours = unit.toHours(millis);
        long minutes = unit.toMinutes(millis);
        long seconds = unit.toSeconds(millis);
        long remainingSeconds = TimeHelpers.remainingSeconds(unit, millis, TimeUnit.MINUTES, seconds);
        String minutesText;
        // A value under 10 goes through NumberPadder.pad with a "0" prefix; larger values are used
        // as they are.
        if (minutes < 10L) {
            minutesText = "0";
            minutesText = NumberPadder.pad(minutesText, minutes);
        } else {
            minutesText = String.valueOf(minutes);
        }

        String secondsText;
        if (remainingSeconds < 10L) {
            secondsText = "0";
            secondsText = NumberPadder.pad(secondsText, remainingSeconds);
        } else {
            secondsText = String.valueOf(remainingSeconds);
        }

        String hoursText;
        if (hours < 10L) {
            hoursText = "0";
            hoursText = NumberPadder.pad(hoursText, hours);
        } else {
            hoursText = String.valueOf(hours);
        }

        StringBuilder builder;
        if (hours == 0L) {
            builder = new StringBuilder(minutesText);
        } else {
            builder = new StringBuilder(hoursText);
            builder.append(getString(R.string.two_dot));
            builder.append(minutesText);
        }

        builder.append(getString(R.string.two_dot));
        builder.append(secondsText);
        return builder.toString();
    }

    /**
     * Passing true selects every image and checks every header, then recounts through
     * updateSelection. Passing false also turns off selectionMode and header selectability, but
     * does not recount, so the selection bar is left as it was.
     */
    public final void setAllChecked(boolean checked)
    {
        int type__;
        // The null placeholder at index 0 is skipped by the null check.
        if (checked) {
            for ( type__ = 0; type__ < this.items.size(); type__++) {
                if (this.items.get(type__) != null) {
                    if ((this.items.get(type__) instanceof MediaItem)) {
                        ((MediaItem)this.items.get(type__)).selected = true;
                    } else if ((this.items.get(type__) instanceof DateHeaderItem)) {
                        ((DateHeaderItem)this.items.get(type__)).checked = true;
                    }
                }
            }
            this.adapter.notifyDataSetChanged();
            updateSelection();
        } else {
            for ( type__ = 0; type__ < this.items.size(); type__++) {
                if (this.items.get(type__) != null) {
                    if ((this.items.get(type__) instanceof MediaItem)) {
                        ((MediaItem)this.items.get(type__)).selected = false;
                        ((MediaItem)this.items.get(type__)).selectionMode = false;
                    } else if ((this.items.get(type__) instanceof DateHeaderItem)) {
                        ((DateHeaderItem)this.items.get(type__)).checked = false;
                        ((DateHeaderItem)this.items.get(type__)).selectable = false;
                    }
                }
            }
            // Redraws everything, because every row's flags may have changed.
            this.adapter.notifyDataSetChanged();
        }
    }

    /**
     * Assigned in onCreateView, replacing any previous fragment's listener.
     */
    public static RefreshCallback selectionListener;

    /**
     * Removes every image row whose path matches one of the paths, ignoring case, then redraws,
     * swaps in the empty layout if nothing is left, and prunes the same paths from the group map.
     * It returns at once when `items` is empty.
     */
    public final void removeItems(ArrayList<String> paths) {
        if (this.items != null) {
            if (this.items.size() == 0) return;

            for (int i = 0; i < paths.size(); i++) {
                int j = 0;
                while (true) {
                    if (j < this.items.size()) {
                        if ((this.items.get(j) instanceof MediaItem)) {
                            if (((MediaItem) this.items.get(j)).path.equalsIgnoreCase((String) paths.get(i))) {
                                // Example: in [null, H1, a, H2, b], removing a at index 2 finds H1
                                // before it and H2 after it, so a and H1 both go, leaving [null,
                                // H2, b]. Removing b, now the last row with a header before it,
                                // then drops H2 as well.
                                boolean isPre = false;
                                boolean isAfter = false;
                                if ((j != 0) && ((this.items.get(j - 1) instanceof DateHeaderItem))){
                                    isPre = true;
                                }

                                if ((j < this.items.size() - 2) && ((this.items.get(j + 1) instanceof DateHeaderItem))) {
                                    isAfter = true;
                                }

                                // the header goes too when its only item is removed
                                if (!(isPre && isAfter) && ((j != this.items.size() - 1) || !isPre)) {
                                    this.items.remove(j);
                                } else{
                                    this.items.remove(j);
                                    this.items.remove(j - 1);
                                }

                                // Steps back one row, so that the increment below lands on the row
                                // that moved into the removed slot.
                                if (j != 0) {
                                    j--;
                                }

                                // For the last path, the scan stops at the first match; for
                                // earlier paths it keeps going and removes any further matches.
                                if (i == paths.size() - 1) {
                                    break;
                                }
                            }
                        }
                        j++;
                    }else {
                        break;
                    }
                }

            }

            if (this.adapter != null) {
                this.adapter.notifyDataSetChanged();
            }

            if ((this.items == null) || (this.items.size() == 0)){
                this.recyclerView.setVisibility(View.GONE);
                this.emptyLayout.setVisibility(View.VISIBLE);
            } else {
                this.recyclerView.setVisibility(View.VISIBLE);
                this.emptyLayout.setVisibility(View.GONE);
            }
            // Passes an empty key list, which takes the branch that searches every group for each
            // path.
            removeFromGroups(paths, new ArrayList<>());
        }
    }

    /**
     * Removes the first entry equal to `path`, ignoring case, from the stored favourites and
     * writes the list back. The list is saved even when nothing matched.
     */
    public final void removeRecentPath(String path) {
        ArrayList<String> recentPaths = PreferenceStore.getFavourites(getActivity());
        // A missing stored list is treated as empty, so the save writes an empty list.
        if (recentPaths == null) {
            recentPaths = new ArrayList<>();
        }

        // Null and empty entries are skipped rather than compared.
        for (int i = 0; i < recentPaths.size(); i++) {
            if ((recentPaths.get(i) != null) && (!recentPaths.get(i).equalsIgnoreCase("")) &&
                    (recentPaths.get(i).equalsIgnoreCase(path))) {
                recentPaths.remove(i);
                break;
            }
        }

        PreferenceStore.saveFavourites(getActivity(), recentPaths);
    }

    /**
     * Sorts the given list in place and returns the same list object. Passing true puts the
     * largest size first, and passing false the smallest.
     */
    public final ArrayList<MediaItem> sortBySize(final boolean isReverse, ArrayList<MediaItem> mediaItemArrayList) {
        Collections.sort(mediaItemArrayList, new Comparator<MediaItem>() {

            @Override
            public int compare(MediaItem mediaItem, MediaItem t1) {
                if (!isReverse) {
                    return Long.valueOf(mediaItem.size).compareTo(t1.size);
                }

                try {
                    return Long.valueOf(t1.size).compareTo(mediaItem.size);
                } catch (Exception ex) {
                    ex.printStackTrace();
                    return 0;
                }
            }
        });
        return mediaItemArrayList;
    }

    /**
     * Sorts the given list in place by date and returns the same list. Passing true puts the
     * largest date value first; passing false puts the smallest first.
     */
    public final ArrayList<MediaItem> sortByDate(final boolean isReverse, ArrayList<MediaItem> mediaItemArrayList) {
        Collections.sort(mediaItemArrayList, new Comparator<MediaItem>() {

            @Override
            public int compare(MediaItem mediaItem, MediaItem t1) {
                int result = 0;
                if (!isReverse) {
                    result = Long.valueOf(mediaItem.date).compareTo(t1.date);
                } else {
                    try {
                        result = Long.valueOf(t1.date).compareTo(mediaItem.date);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                return result;
            }
        });
        return mediaItemArrayList;
    }

    /**
     * Shows the delete dialog, unless it is already showing, and starts RemoveSelectedTask on a
     * separate thread. The dialog was made non-cancellable in onCreateView, so the user cannot
     * close it.
     */
    public static void startDelete(PhotosFragment photosFragment) {
        ProgressDialog progressDialog = photosFragment.progressDialog;
        if (progressDialog != null && !progressDialog.isShowing()) {
            photosFragment.progressDialog.setMessage(photosFragment.getString(R.string.delete_file_title));
            photosFragment.progressDialog.show();
        }

        (new Thread(new RemoveSelectedTask(photosFragment))).start();
    }


}
