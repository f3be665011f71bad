/*
 * Shows the device's image albums in a two-column grid and keeps them in step with the shared
 * ImageDataService.bucketGroups map. On view creation it starts a thread that waits for the
 * service to finish loading, subscribes to BusManager events and wires the selection-bar buttons.
 * loadAlbums then builds an ordered copy of bucketGroups on a background thread and binds a new
 * AlbumAdapter3 on the UI thread. removeImagesFromAlbums and updateAlbums edit bucketGroups in
 * place after files go away, and resetSelection returns the adapter and bars to the non-selecting
 * state.
 */
package app.gallery2;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.gallery.AlbumAdapter3;
import app.album.dialog.SpacingDecoration;
import events.FileRenameEvent;
import events.PathListEvent;
import androidx.fragment.app.FragmentActivity;
import format.NumberPadder;
import app.core.BusManager;
import rx.android.schedulers.AndroidSchedulers;
import app.core.PreferenceStore;

import com.mirorel.myfileassistant.Gallery.activity.GalleryMainActivity2;
import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.service.ImageDataService;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;
import app.util.CollectionUtil;


public class AlbumsFragment extends Fragment {

    /**
     * Ordered map from album name to media list, last bound to the adapter; it is static, so every
     * instance and the helper runnables read and replace the same map.
     */
    public static LinkedHashMap<String, ArrayList<app.model.MediaItem>> albumMap = new LinkedHashMap<>();

    public RecyclerView recyclerView;
    public View rootView;
    public LinearLayout emptyLayout;
    public ProgressDialog progressDialog;
    public ImageView menuButton;
    public RelativeLayout selectionLayout;
    public ImageView closeButton;
    public AlbumAdapter3 albumAdapter;
    public TextView selectText;
    public LinearLayout checkAllLayout;
    public LinearLayout uncheckLayout;
    /**
     * Set by loadAlbums to the same map object as albumMap.
     */
    public static  LinkedHashMap<String, ArrayList<app.model.MediaItem>> filteredAlbumMap = new LinkedHashMap<>();
    public static List<Object> selectedItems = new ArrayList<>();
    public ArrayList<String> selectedPaths = new ArrayList<>();
    public ArrayList<String> pendingPaths = new ArrayList<>();
     /**
      * Next suffix number tried by getUniqueFile; it is never reset here, so later calls continue
      * from the last number reached.
      */
     public int duplicateIndex = 0;

    public ArrayList<File> files = new ArrayList<>();

    public AlbumsFragment() {
    }

    /**
     * The activity argument is not kept.
     */
    public AlbumsFragment(GalleryMainActivity2 activity) {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    /**
     * Returns dir/name(n) for the first n, starting at duplicateIndex, whose file does not exist,
     * recursing once per taken name. The suffix follows the whole name, extension included: with
     * name "a.jpg", dir "/x", duplicateIndex 0 and "/x/a.jpg(0)" present, the result is
     * "/x/a.jpg(1)" and duplicateIndex stays at 1.
     */
    public final File getUniqueFile(String name, String dir) {
        File file = new File(dir + "/" + name + "(" + duplicateIndex + ")");
        if (!file.exists()) {
            return file;
        } else {
            duplicateIndex++;
            return getUniqueFile(name, dir);
        }
    }
    /**
     * True only when path exactly (case-sensitively) equals one of the paths returned by
     * PreferenceStore.getPins for the current activity.
     */
    public boolean isFolderExcluded(String path) {
        ArrayList<String> folders = PreferenceStore.getPins(getActivity());
        for (int i = 0; i < folders.size(); i++) {
            if (folders.get(i).equals(path)) {
                return true;
            }
        }
        return false;
    }

       /**
        * Removes paths from bucketGroups and deletes any album whose list becomes empty. With an
        * empty albumNames list every album is searched for every path; otherwise the album at
        * index i is searched only for the path at index i, so the two lists are read in parallel.
        * Paths compare case-insensitively, and at most one item per album and path is removed,
        * because each match ends its inner loop.
        */
       public  void removeImagesFromAlbums(ArrayList<String> pathsToRemove, ArrayList<String> albumNames) {
        // Without album names the paths are removed from every album
        if (pathsToRemove == null || pathsToRemove.size() == 0 || albumNames.size() == 0) {
            // Keys are copied into a list first so that albums can be removed from bucketGroups
            // while the loop runs.
            ArrayList<String> keys = CollectionUtil.toList(ImageDataService.bucketGroups.keySet());
            for (int i = 0; i < pathsToRemove.size(); i++) {
               for(int j = 0;j < keys.size();j++){
                   ArrayList<app.model.MediaItem> items = ImageDataService.bucketGroups.get(keys.get(j));
                   String album = keys.get(j);
                   if(items == null || items.size() == 0){
                       continue;
                   }

                   for (int k = 0; k < items.size(); k++) {
                       try {
                           if (items.get(k).path.equalsIgnoreCase(pathsToRemove.get(i))) {
                               items.remove(k);
                               if (items.size() != 0) {
                                   ImageDataService.bucketGroups.put(album, items);
                               } else {
                                   ImageDataService.bucketGroups.remove(album);
                               }
                               // Stops after the first match; continuing with index k would skip
                               // the element that shifted into its place.
                               break;
                           }
                       } catch (Exception e) {
                           e.printStackTrace();
                       }
                   }
               }
            }
            return;
        }
        for (int i = 0; i < albumNames.size(); i++) {
            String album = albumNames.get(i);

            // Blank names and names with no album in bucketGroups are skipped.
            if (album == null || album.equalsIgnoreCase("")) {
                continue;
            }
            if (!ImageDataService.bucketGroups.containsKey(album)) {
                continue;
            }
            // Get the media items of this album
            ArrayList<app.model.MediaItem> items = ImageDataService.bucketGroups.get(album);
            // An album present with a null list is treated as empty, so the code below removes it.
            if (items == null) {
                items = new ArrayList<>(); // Initialize to empty list if null
            }

            for (int j = 0; j < items.size(); j++) {
                try {
                    if (items.get(j).path.equalsIgnoreCase(pathsToRemove.get(i))) {
                        items.remove(j);
                        break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (items.size() != 0) {
                ImageDataService.bucketGroups.put(album, items);
            } else {
                ImageDataService.bucketGroups.remove(album);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_albums, container, false);
        GalleryMainActivity2 activity = (GalleryMainActivity2) this.getActivity();
        recyclerView = rootView.findViewById(R.id.recycler_view);
        emptyLayout = rootView.findViewById(R.id.ll_empty);
        menuButton = rootView.findViewById(R.id.btnMenu);
        ProgressBar progressBar = rootView.findViewById(R.id.progress_bar);
        FloatingActionButton fab = rootView.findViewById(R.id.fab);
        selectionLayout = rootView.findViewById(R.id.layoutSelected1);
        closeButton = rootView.findViewById(R.id.iv_close);
        selectText = rootView.findViewById(R.id.txt_select);
        checkAllLayout = rootView.findViewById(R.id.iv_check_all);
        uncheckLayout = rootView.findViewById(R.id.iv_uncheck);

        int spacing = getResources().getDimensionPixelOffset(R.dimen._3sdp);
        // Adds spacing between grid cells; it is added once per view creation.
        recyclerView.addItemDecoration(new SpacingDecoration(spacing));

        // Waits off the main thread for ImageDataService to finish loading, then triggers an album
        // reload through ImageLoadWaitRunnable.
        Thread thread1 = new Thread(new ImageLoadWaitRunnable(this));
        thread1.start();

        // Each subscription delivers its events on the main thread and is
        // registered against this fragment in BusManager.
        BusManager.getInstance().register(this, BusManager.getInstance().observeType(events.FileListEvent.class).observeOn(AndroidSchedulers.mainThread()).subscribe(new ScanResultHandler(this), ErrorLogger.INSTANCE));

        // ScanResultHandler and PathListHandler receive the file-list and path-list events;
        // ErrorLogger receives errors from each stream.
        BusManager.getInstance().register(this, BusManager.getInstance().observeType(PathListEvent.class).observeOn(AndroidSchedulers.mainThread()).subscribe(new PathListHandler(this), ErrorLogger.INSTANCE));
        // Untitled, non-cancelable dialog that DeleteClickListener and DeleteDoneRunnable show and
        // dismiss around a delete.
        progressDialog = new ProgressDialog(getContext());
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.delete_file_title));
        progressDialog.setCanceledOnTouchOutside(false);


        BusManager.getInstance().register(this, BusManager.getInstance().observeType(FileRenameEvent.class).observeOn(AndroidSchedulers.mainThread()).subscribe(new RenameResultHandler(this), ErrorLogger.INSTANCE));
        BusManager.getInstance().register(this, BusManager.getInstance().observeType(app.events.ViewEvent.class).observeOn(AndroidSchedulers.mainThread()).subscribe(new RequestCheckHandler(this), ErrorLogger.INSTANCE));
        rootView.setOnKeyListener(new BackKeyListener(this));
        uncheckLayout.setOnClickListener(new SelectAllClickListener(this));
        checkAllLayout.setOnClickListener(new ActionClickListener(this));
        closeButton.setOnClickListener(new PrimaryClickListener(this));
        // Hides a selection bar left visible from an earlier state; before the first load
        // albumAdapter is null, so resetSelection changes nothing.
        if (selectionLayout.getVisibility() == View.VISIBLE) {
            resetSelection();
        }

        menuButton.setOnClickListener(new PopupClickListener(this));

        return rootView;
    }

    /**
     * Drops the given paths from every album, because the empty album list selects that branch. It
     * rebuilds the grid only if an adapter already exists, and shows the empty layout when
     * bucketGroups is null or has no albums.
     */
    public final void updateAlbums(ArrayList<String> pathsToRemove) {

        ArrayList<String> albums = new ArrayList<>();
        removeImagesFromAlbums(pathsToRemove, albums);
        if (albumAdapter != null) {
            loadAlbums();
        }
        if (ImageDataService.bucketGroups != null && ImageDataService.bucketGroups.size() != 0) {
            recyclerView.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds the display order on a new thread: pinned albums come first in pin order, then every
     * other album in bucketGroups order, relying on LinkedHashMap insertion order. With pins [B,
     * Z] and albums A, B, C, the result is B, A, C, and the pin Z with no album is skipped. The
     * result replaces both static maps, and a fresh AlbumAdapter3 and GridLayoutManager are bound
     * on the UI thread.
     */
    public void loadAlbums() {
        try {
            new Thread(new Runnable() {

                @Override
                public void run() {
                        final LinkedHashMap<String, ArrayList<app.model.MediaItem>> filteredAlbumMap = new LinkedHashMap<>();
                        ArrayList<String> pinnedItems;
                        pinnedItems = PreferenceStore.getPins(getActivity());
                        for (int i = 0; i < pinnedItems.size(); i++) {
                            for (int j = 0; j < ImageDataService.bucketGroups.size(); j++) {
                                if (ImageDataService.bucketGroups.containsKey(pinnedItems.get(i))) {
                                    filteredAlbumMap.put(pinnedItems.get(i), ImageDataService.bucketGroups.get(pinnedItems.get(i)));
                                }
                            }
                        }

                        ArrayList<String> keys = new ArrayList<>();
                        keys.addAll(ImageDataService.bucketGroups.keySet());

                        for (int i = 0; i < ImageDataService.bucketGroups.size(); i++) {
                            if (!filteredAlbumMap.containsKey(keys.get(i).toString())) {
                                filteredAlbumMap.put(keys.get(i).toString(), ImageDataService.bucketGroups.get(keys.get(i).toString()));
                            }
                        }

                    AlbumsFragment.filteredAlbumMap = filteredAlbumMap;
                    albumMap = filteredAlbumMap;

                    // If the fragment detached while the map was built, the maps are still
                    // replaced but no views are touched.
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Clears selection on the previous adapter before it is replaced.
                                resetSelection();
                                LinearLayoutManager llm = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                                FragmentActivity host = requireActivity();
                                GridLayoutManager layoutManager = new GridLayoutManager(host, 2);
                                recyclerView.setLayoutManager(layoutManager);
                                // Set up the adapter with the ordered album map
                                albumAdapter = new AlbumAdapter3(getActivity(), albumMap);
                                Log.e("albumsizeeee", "setAdapter: " + albumMap.size());
                                try {
                                    // Failures while setting the span lookup are ignored, so the
                                    // grid still binds with default spans.
                                    layoutManager.setSpanSizeLookup(new GallerySpanSizeLookup(AlbumsFragment.this));
                                } catch (Exception e) {

                                }
                                albumAdapter.selectionListener = new SelectionCountUpdater(AlbumsFragment.this);
                                if (albumMap.size() > 0) {
                                    // With no albums the new adapter is not attached, and the list
                                    // keeps whatever adapter it had, if any.
                                    recyclerView.setAdapter(albumAdapter);
                                }
                                recyclerView.setHasFixedSize(false);
                                albumAdapter.openListener = new GalleryActionListener(AlbumsFragment.this);
                            }
                        });
                    }
                }
            }).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Leaves selection mode: it empties the adapter's selected set, reports a count of 0 to the
     * selection listener, hides the selection bar and shows the activity's liFrame. Any exception,
     * such as albumAdapter still being null before the first load, is swallowed, and the steps
     * after the failing one are skipped.
     */
    public void resetSelection() {
        try {
            albumAdapter.selectedAlbums.clear();
            albumAdapter.isSelectable = false;
            albumAdapter.selectionListener.onSelectionCountChanged(albumAdapter.selectedAlbums.size());
            albumAdapter.notifyDataSetChanged();
            selectionLayout.setVisibility(View.GONE);
            GalleryMainActivity2.liFrame.setVisibility(View.VISIBLE);
        } catch (Exception e) {

        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        // Removes every subscription that onCreateView registered with this fragment as key.
        BusManager.getInstance().unregister(this);
        super.onDestroyView();
    }

    /**
     * Formats a millisecond count as minutes and seconds, with hours in front once at least one
     * hour is reached. Parts are joined by the two_dot string, and a part under 10 is padded
     * through NumberPadder with "0"; hours are not wrapped at 24. For 3,725,000 ms: hours is 1,
     * minutes is 62, giving a minute part of 2, and seconds is 3725 minus 3720, giving 5, so the
     * parts are 1, 2 and 5.
     */
    public static String formatTime(AlbumsFragment albumsFragment, int i) {
        long millis = i;
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        long hours = timeUnit.toHours(millis);
        long minutes = timeUnit.toMinutes(millis);
        long seconds = timeUnit.toSeconds(millis);
        // Seconds within the current minute, found by subtracting whole minutes rather than by a
        // modulo.
        long seconds2 = seconds - TimeUnit.MINUTES.toSeconds(minutes);
        String format1;
        if (minutes % 60 < 10) {
            format1 = NumberPadder.pad("0", minutes % 60);
        } else {
            format1 = String.valueOf(minutes % 60);
        }

        String format2;
        if (seconds2 < 10) {
            format2 = NumberPadder.pad("0", seconds2);
        } else {
            format2 = String.valueOf(seconds2);
        }
        String spell1;
        if (hours < 10) {
            spell1 = NumberPadder.pad("0", hours);
        } else {
            spell1 = String.valueOf(hours);
        }

        StringBuilder sb2;
        if (hours == 0) {
            sb2 = new StringBuilder(format1);
        } else {
            sb2 = new StringBuilder(spell1);
            sb2.append(albumsFragment.getString(R.string.two_dot));
            sb2.append(format1);
        }

        sb2.append(albumsFragment.getString(R.string.two_dot));
        sb2.append(format2);

        return sb2.toString();
    }


}
