/*
 * Shows one album's media in a four-column grid, either grouped under date headers or as one flat
 * list, and handles selecting, sharing, deleting, moving, sorting and renaming the album folder.
 * onCreate takes the album picked by the intent's "position" extra from
 * AlbumsFragment.filteredAlbumMap into currentItems and groups it by dateKey into folderGroups.
 * buildGroupedList or buildFlatList then fills displayItems, the one list the GalleryAdapter draws
 * and that every selection loop walks; both builders put a null slot at index 0. Selection lives
 * in the MediaItem and DateHeaderItem flags, and updateSelectionUi turns those flags into toolbar
 * and bottom-bar state. Folder-copying renames and deletes run on plain threads and report back
 * through runOnUiThread, posted tasks and the BusManager streams registered in onCreate.
 */
package com.mirorel.myfileassistant.Gallery.activity;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mirorel.myfileassistant.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.util.StringUtils;
import app.callback.DialogUtils;

import app.callback.IgnoringErrorConsumer;

import app.util.CollectionUtil;

import events.FileRenameEvent;
import events.PathListEvent;
import events.ItemCheckResult;
import events.FileListEvent;

import app.model.MediaItem;
import app.model.DateHeaderItem;

import app.gallery.GalleryAdapter;

import callbacks.RenameCallback;

import app.gallery.action.HiddenCollectionShareClick;
import app.gallery.action.HiddenCollectionRenameClick;
import app.gallery.action.OpenImageListener;
import app.gallery.action.ScanCompleteListener;
import app.gallery.action.RenameProgressShower;
import app.gallery.action.RenameFinishedTask;
import app.gallery.action.DismissDialogClick;
import app.gallery.action.HiddenCollectionMoveCallback;
import app.gallery.action.HiddenCollectionRefreshTask;
import app.gallery.action.HiddenSheetDismissListener;
import app.gallery.action.HiddenPermissionClickListener;
import app.gallery.action.HiddenPathsCallback;
import app.gallery.action.HiddenFilesLoadedCallback;
import app.gallery.action.HiddenItemCheckedCallback;
import app.gallery.action.HiddenFirstClickForwarder;
import app.gallery.action.HiddenSecondClickForwarder;
import app.gallery.action.HiddenCollectionFirstClickListener;
import app.gallery.action.HiddenCollectionSecondClickListener;
import app.gallery.action.TimeHelpers;
import app.gallery.action.DialogHelpers;

import app.gallery2.SortSheetController;
import app.gallery2.AlbumsFragment;

import app.album.dialog.CollectionNameSheet;
import app.album.dialog.FileTransferPanel;
import app.album.dialog.RenameAlbumSheet;

import app.core.SharedFileLists;
import app.core.PreferenceStore;
import app.core.BusManager;
import rx.android.schedulers.AndroidSchedulers;
import app.core.FileUtils;

import app.ads.AdManager;

import files.FileExtensions;

import format.NumberPadder;



import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;
import androidx.core.content.ContextCompat;

/**
 * Implements RenameCallback so that RenameAlbumSheet, which is given this activity as its callback
 * in the rename menu action, can pass the new album name to onRenamed.
 */
public class HiddenCollection extends AppCompatActivity implements RenameCallback {
    public Toolbar toolbar;
    public ImageView backButton;
    public TextView titleView;
    public RecyclerView recyclerView;
    public LinearLayout emptyLayout;
    public ProgressBar progressBar;
    /**
     * Index into the key list of AlbumsFragment.filteredAlbumMap, read from the intent's
     * "position" extra with 0 as the default; it picks which album is shown.
     */
    public int position;
    public GalleryAdapter listAdapter;
    //for selection....
    public ImageView closeIcon;
    public AppCompatTextView selectText;
    public ImageView uncheckIcon, checkAllIcon;
    public ImageView sendIcon, deleteIcon, addToAlbumIcon, creativityIcon;
    /**
     * Paths queued for deletion; showDeleteDialog replaces this with a new empty list each time
     * the dialog opens.
     */
    public ArrayList<String> pendingPaths = new ArrayList<>();
    public TextView sendText, deleteText, addToAlbumText, creativityText;
    public RelativeLayout checkAllLayout, selectedLayout;
    public LinearLayout bottomOption;
    public LinearLayout sendLayout, deleteLayout, addToAlbumLayout, creativityLayout;
    /**
     * Mirrors the check-all toggle: toggleSelectionClicked flips it, and exitSelectionMode resets
     * it to false.
     */
    public boolean allSelected = false;
    /**
     * Set by updateSelectionUi to true when at least one selected item's path contains rootPath;
     * moveSelected and the move menu action copy it into SharedFileLists.isLoading before the sort
     * sheet opens.
     */
    public boolean selectedInRootFolder = false;
    /**
     * Source list for transferFiles; onRenamed fills it with the old folder's children before a
     * copy-based rename starts.
     */
    public ArrayList<String> sourcePaths = new ArrayList<>();
    public Menu menu;
    public String currentFolder;
    /**
     * Static map from dateKey to the items sharing that key; because it is a LinkedHashMap, the
     * groups keep the order in which loadCurrentFolder first met each key. It is recreated on
     * every onCreate, so the last activity created owns it.
     */
    public static LinkedHashMap<String, ArrayList<MediaItem>> folderGroups;
    /**
     * Refers to the same list object stored in AlbumsFragment.filteredAlbumMap for this album, so
     * sorting it in place also reorders the shared album list.
     */
    public ArrayList<MediaItem> currentItems = new ArrayList<>();
    /**
     * Adapter-backed list mixing a leading null, DateHeaderItem headers and MediaItem entries;
     * every loop over it skips nulls and checks the type before casting.
     */
    public ArrayList<Object> displayItems = new ArrayList<>();
    public FileTransferPanel storageHelper;
    public SortSheetController bottomSheetHelper;
    public CollectionNameSheet helper;
    public ProgressDialog progressDialog;

    /**
     * Storage root from FileExtensions.getRootPath; each root check first requires it to be
     * non-null and non-empty, so with no root those checks are skipped.
     */
    public String rootPath;

    public HiddenCollection() {
        new ArrayList<>();
    }

    /**
     * Static so background or listener code holding only the activity can start a delete: it shows
     * the shared progress dialog unless it is already up, then runs HiddenCollectionRefreshTask on
     * a new thread, so the refresh never blocks the UI thread.
     */
    public static void startDeleteTask(HiddenCollection collection) {
        ProgressDialog dialog = collection.progressDialog;
        if (dialog != null && !dialog.isShowing()) {
            collection.progressDialog.setMessage(collection.getString(R.string.delete_file_title));
            collection.progressDialog.show();
        }
        new Thread(new HiddenCollectionRefreshTask(collection)).start();
    }

    /**
     * Resumes the banner ad together with the activity; adView is null-checked because it is only
     * created late in onCreate.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) adView.resume();
    }

    /**
     * Pauses the banner before the activity pauses, which is the reverse of the order used in
     * onResume.
     */
    @Override
    public void onPause() {
        if (adView != null) adView.pause();
        super.onPause();
    }

    /**
     * Destroys the banner and unregisters every bus subscription registered under this activity,
     * so the event callbacks stop firing once the screen is gone.
     */
    @Override
    public void onDestroy() {
        if (adView != null) adView.destroy();
        BusManager.getInstance().unregister(this);
        super.onDestroy();
    }

    public FrameLayout bannerContainer;
    public AdView adView;

    /**
     * Order matters here: all views are bound before loadCurrentFolder runs, because it writes
     * titleView, and folderGroups is created first because loadCurrentFolder clears it. The list
     * is built before setupRecyclerView, which decides between the grid and the empty layout from
     * currentItems.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hidden_collection);
        // Asks AdManager for an interstitial as soon as the layout is set, before any content is
        // loaded.
        AdManager.showInterstitial(this);

        bottomSheetHelper = new SortSheetController(this);
        helper = new CollectionNameSheet(this);
        RelativeLayout llFavourite = findViewById(R.id.ll_favourite);
        // The favourite row in the shared layout is hidden on this screen.
        llFavourite.setVisibility(View.GONE);

        // Find views
        closeIcon = findViewById(R.id.iv_close);

        selectText = findViewById(R.id.txt_select);

        uncheckIcon = findViewById(R.id.iv_uncheck);
        checkAllIcon = findViewById(R.id.iv_check_all);

        // The unselect and select drawables are set in code on the two check icons.
        uncheckIcon.setImageDrawable(ContextCompat.getDrawable(HiddenCollection.this, R.drawable.__image_unselect));
        checkAllIcon.setImageDrawable(ContextCompat.getDrawable(HiddenCollection.this, R.drawable.__image_select));

        checkAllLayout = findViewById(R.id.ll_check_all);

        selectedLayout = findViewById(R.id.lout_selected);

        sendIcon = findViewById(R.id.img_send);
        sendText = findViewById(R.id.txt_text_send);
        sendLayout = findViewById(R.id.lout_send);

        deleteIcon = findViewById(R.id.img_delete);
        deleteText = findViewById(R.id.txt_text_delete);
        deleteLayout = findViewById(R.id.lout_delete);

        bottomOption = findViewById(R.id.ll_bottom_option);
        addToAlbumIcon = findViewById(R.id.img_add_to_album);
        addToAlbumText = findViewById(R.id.txt_add_to_album);
        addToAlbumLayout = findViewById(R.id.lout_add_to_album);

        creativityIcon = findViewById(R.id.img_creativity);
        creativityText = findViewById(R.id.txt_creativity);
        creativityLayout = findViewById(R.id.lout_creativity);

        // Existing view bindings
        backButton = findViewById(R.id.backButton);
        titleView = findViewById(R.id.tvTitle);
        toolbar = findViewById(R.id.toolbar1);

        AppBarLayout appBarLayout = findViewById(R.id.apptoolbar);

        recyclerView = findViewById(R.id.RecyclerView);

        progressBar = findViewById(R.id.progress_bar);

        emptyLayout = findViewById(R.id.ll_empty);

        setSupportActionBar(toolbar);

        // SharedFileLists.isRunning is a static flag shared with other screens, and it is raised
        // here.
        rootPath = FileExtensions.getRootPath(this, true);
        SharedFileLists.isRunning = true;

        // A fresh map for each activity instance; loadCurrentFolder fills it from the selected
        // album.
        folderGroups = new LinkedHashMap<>();

        // The saved "hide dates" preference picks the initial layout: true builds a flat sorted
        // list, false builds date groups.
        boolean skipDates = PreferenceStore.isGalleryHidden(HiddenCollection.this);
        loadCurrentFolder();
        if (skipDates) {
            buildFlatList();
        } else {
            buildGroupedList();
        }
        setupRecyclerView();

        // Back to Dashboard
        backButton.setOnClickListener(new HiddenFirstClickForwarder(this));

        closeIcon.setOnClickListener(new HiddenSecondClickForwarder(this));

        // The check-all row, send, delete and add-to-album rows each get a listener object from
        // the action package, built around this activity.
        checkAllLayout.setOnClickListener(new HiddenCollectionFirstClickListener(this));

        sendLayout.setOnClickListener(new HiddenCollectionSecondClickListener(this));

        deleteLayout.setOnClickListener(new HiddenCollectionShareClick(this));

        addToAlbumLayout.setOnClickListener(new HiddenCollectionRenameClick(this));

        storageHelper = new FileTransferPanel(this);
        // Registers the activity-result handler during onCreate, which AndroidX requires before
        // the activity reaches STARTED; results go to HiddenCollectionMoveCallback.
        registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new HiddenCollectionMoveCallback(HiddenCollection.this));

        // Register event bus
        BusManager.getInstance().register(
                HiddenCollection.this,
                BusManager.getInstance().observeType(PathListEvent.class)
                                .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new HiddenPathsCallback(HiddenCollection.this),
                                IgnoringErrorConsumer.INSTANCE)
        );

        // Like the PathListEvent subscription above, this one is keyed by this activity so
        // onDestroy can drop it, is observed on the main thread so the callback can touch views,
        // and sends errors to IgnoringErrorConsumer.INSTANCE.
        BusManager.getInstance().register(
                HiddenCollection.this,
                BusManager.getInstance().observeType(ItemCheckResult.class)
                                .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new HiddenItemCheckedCallback(HiddenCollection.this),
                                IgnoringErrorConsumer.INSTANCE)
        );

        // FileListEvent updates reach HiddenFilesLoadedCallback on the main thread under the same
        // registration key.
        BusManager.getInstance().register(
                HiddenCollection.this,
                        BusManager.getInstance()
                                .observeType(FileListEvent.class)
                                .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                new HiddenFilesLoadedCallback(HiddenCollection.this),
                                IgnoringErrorConsumer.INSTANCE
                        )
        );

        // One shared progress dialog that cannot be cancelled by back or by an outside touch;
        // startDeleteTask and onRenamed show and dismiss this same instance.
        progressDialog = new ProgressDialog(HiddenCollection.this);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.delete_file_title));
        progressDialog.setCanceledOnTouchOutside(false);


        // The banner is built in code and added to the layout's banner container, not declared in
        // XML.
        bannerContainer = findViewById(R.id.banner_container);
        adView = new AdView(this);

        SharedPreferences prefs = getSharedPreferences("USER PREFS", MODE_PRIVATE);
        prefs.edit();

        // The ad unit id comes from the "USER PREFS" preference file, with the given fallback when
        // the key is missing.
        adView.setAdUnitId(prefs.getString("admbannerid", "ca"));
        bannerContainer.addView(adView);

        // Banner width in dp, taken from the screen width
        DisplayMetrics displayMetrics = StringUtils.getDisplayMetrics(getWindowManager().getDefaultDisplay());
        // Converts the screen width from pixels to dp, since the adaptive banner size takes dp;
        // for example 1080 px at density 2.625 gives 411 dp.
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(HiddenCollection.this, (int) (displayMetrics.widthPixels / displayMetrics.density));

        // Create an ad request
        adView.setAdSize(adSize);
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        AdRequest adRequest = requestBuilder.build();

        // start loading the ad
        adView.loadAd(adRequest);
    }


    /**
     * Handles the toolbar menu; every branch, including ids that match no case, returns true.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case R.id.menu_move:
                // Unlike moveSelected, this collects every MediaItem in displayItems into
                // SharedFileLists.tempFiles, whether or not it is selected.
                if (displayItems != null) {
                    SharedFileLists.isLoading = selectedInRootFolder;
                    SharedFileLists.tempFiles = new ArrayList<>();
                    boolean inRoot = false;
                    for (int i = 0; i < displayItems.size(); i++) {
                        if (displayItems.get(i) != null && (displayItems.get(i) instanceof MediaItem)) {
                            MediaItem object = (MediaItem) displayItems.get(i);
                            SharedFileLists.tempFiles.add(new File(object.path));

                            // Records whether any listed path lies under rootPath; the check stops
                            // after the first hit and is skipped when rootPath is null or empty.
                            if (!inRoot && rootPath != null && !rootPath.equalsIgnoreCase("")) {
                                if (object.path.contains(rootPath)) {
                                    inRoot = true;
                                }
                            }
                        }
                    }
                    // Selection is cleared before the sort sheet is shown, so the grid returns to
                    // normal mode behind it.
                    exitSelectionMode();
                }
                bottomSheetHelper.show();
                return true;

            case R.id.menu_hide_dates:
                // Flips the "hide dates" preference and the menu title, then reloads the folder
                // and rebuilds in the new layout.
                boolean hide_dates = PreferenceStore.isGalleryHidden(HiddenCollection.this);
                if (!hide_dates) {
                    PreferenceStore.setGalleryHidden(HiddenCollection.this, true);
                    menu.findItem(R.id.menu_hide_dates).setTitle(R.string.show_dates);
                    loadCurrentFolder();
                    buildFlatList();
                } else {
                    PreferenceStore.setGalleryHidden(HiddenCollection.this, false);
                    menu.findItem(R.id.menu_hide_dates).setTitle(R.string.hide_dates);
                    loadCurrentFolder();
                    buildGroupedList();
                }
                // setupRecyclerView creates a new adapter over displayItems and reinstalls the
                // static click listeners.
                setupRecyclerView();
                return true;

            case R.id.menu_rename:
                // The activity is passed both as host and as the RenameCallback that receives the
                // new name.
                RenameAlbumSheet renameAlbumSheet = new RenameAlbumSheet(
                        HiddenCollection.this,
                        HiddenCollection.this
                );
                renameAlbumSheet.show(getSupportFragmentManager(), "exampleBottomSheet");

                return true;

            case R.id.menu_sort:
                PreferenceStore.isGalleryHidden(HiddenCollection.this);
                // Marks the active sort with a direction icon after clearing all four; modes map
                // as 1 name ascending, 2 name descending, 3 size descending, 4 size ascending, 5
                // and 6 created, 7 and 8 last updated, and any other value shows name with the
                // ascending icon.
                int sortMode = PreferenceStore.getSortMode(HiddenCollection.this);

                resetSortIcons();  // Helper Method Added For Sort Menu Icons

                if (sortMode == 1) {
                    item = menu.findItem(R.id.sub_file_name);
                    item.setIcon(ContextCompat.getDrawable(HiddenCollection.this, R.drawable.ic_ascend));
                } else if (sortMode == 2) {
                    item = menu.findItem(R.id.sub_file_name);
                    item.setIcon(ContextCompat.getDrawable(HiddenCollection.this, R.drawable.ic_desc));
                } else if (sortMode == 3) {
                    item = menu.findItem(R.id.sub_file_size);
                    item.setIcon(ContextCompat.getDrawable(HiddenCollection.this, R.drawable.ic_desc));
                } else if (sortMode == 4) {
                    item = menu.findItem(R.id.sub_file_size);
                    item.setIcon(ContextCompat.getDrawable(HiddenCollection.this, R.drawable.ic_ascend));
                } else if (sortMode == 5) {
                    item = menu.findItem(R.id.sub_created);
                    item.setIcon(ContextCompat.getDrawable(HiddenCollection.this, R.drawable.ic_ascend));
                } else if (sortMode == 6) {
                    item = menu.findItem(R.id.sub_created);
                    item.setIcon(ContextCompat.getDrawable(HiddenCollection.this, R.drawable.ic_desc));
                } else if (sortMode == 7) {
                    item = menu.findItem(R.id.sub_last_updated);
                    item.setIcon(ContextCompat.getDrawable(HiddenCollection.this, R.drawable.ic_ascend));
                } else if (sortMode == 8) {
                    item = menu.findItem(R.id.sub_last_updated);
                    item.setIcon(ContextCompat.getDrawable(HiddenCollection.this, R.drawable.ic_desc));
                } else {
                    item = menu.findItem(R.id.sub_file_name);
                    item.setIcon(ContextCompat.getDrawable(HiddenCollection.this, R.drawable.ic_ascend));
                }

                return true;

            case R.id.sub_file_name:

                boolean is_hide_dates = PreferenceStore.isGalleryHidden(HiddenCollection.this);
                // Tapping name sort toggles between modes 1 and 2: from mode 1 it goes to 2 with
                // the descending icon, and from any other mode it goes to 1 with the ascending
                // icon. The list is then rebuilt in whichever layout the date preference selects.
                if (PreferenceStore.getSortMode(HiddenCollection.this) == 1) {
                    if (PreferenceStore.getSortMode(HiddenCollection.this) == 1) {
                        applySortOrder(2);
                        resetSortIcons();
                        item.setIcon(ContextCompat.getDrawable(HiddenCollection.this, R.drawable.ic_desc));
                        if (is_hide_dates)
                            buildFlatList();
                        else
                            buildGroupedList();
                    }
                } else {
                    applySortOrder(1);
                    resetSortIcons();  // Helper Method Added For Sort Menu Icons
                    item.setIcon(ContextCompat.getDrawable(HiddenCollection.this, R.drawable.ic_ascend));
                    if (is_hide_dates)
                        buildFlatList();
                    else
                        buildGroupedList();
                }

                return true;

            case R.id.sub_file_size:

                boolean is_hide_dates_size = PreferenceStore.isGalleryHidden(HiddenCollection.this);
                // Size sort toggles between 4 and 3: from mode 4 it goes to 3, and from any other
                // mode it goes to 4.
                if (PreferenceStore.getSortMode(HiddenCollection.this) == 4) {
                    if (PreferenceStore.getSortMode(HiddenCollection.this) == 4) {
                        applySortOrder(3);
                        resetSortIcons();
                        item.setIcon(ContextCompat.getDrawable(HiddenCollection.this, R.drawable.ic_desc));
                        if (is_hide_dates_size)
                            buildFlatList();
                        else
                            buildGroupedList();
                    }
                } else {
                    applySortOrder(4);
                    resetSortIcons();  // Helper Method Added For Sort Menu Icons
                    item.setIcon(ContextCompat.getDrawable(HiddenCollection.this, R.drawable.ic_ascend));
                    if (is_hide_dates_size)
                        buildFlatList();
                    else
                        buildGroupedList();
                }

                return true;

            case R.id.sub_created:

                boolean is_hide_dates_created = PreferenceStore.isGalleryHidden(HiddenCollection.this);
                // Created-date sort toggles between 5 and 6: from mode 5 it goes to 6, and from
                // any other mode it goes to 5.
                if (PreferenceStore.getSortMode(HiddenCollection.this) == 5) {
                    if (PreferenceStore.getSortMode(HiddenCollection.this) == 5) {
                        applySortOrder(6);
                        resetSortIcons();
                        item.setIcon(ContextCompat.getDrawable(HiddenCollection.this, R.drawable.ic_desc));
                        if (is_hide_dates_created)
                            buildFlatList();
                        else
                            buildGroupedList();
                    }
                } else {
                    applySortOrder(5);
                    resetSortIcons();  // Helper Method Added For Sort Menu Icons
                    item.setIcon(ContextCompat.getDrawable(HiddenCollection.this, R.drawable.ic_ascend));
                    if (is_hide_dates_created)
                        buildFlatList();
                    else
                        buildGroupedList();
                }

                return true;

            case R.id.sub_last_updated:

                boolean is_hide_dates_last_updated = PreferenceStore.isGalleryHidden(HiddenCollection.this);
                // Last-updated sort toggles between 7 and 8: from mode 7 it goes to 8, and from
                // any other mode it goes to 7.
                if (PreferenceStore.getSortMode(HiddenCollection.this) == 7) {
                    if (PreferenceStore.getSortMode(HiddenCollection.this) == 7) {
                        applySortOrder(8);
                        resetSortIcons();
                        item.setIcon(ContextCompat.getDrawable(HiddenCollection.this, R.drawable.ic_desc));
                        if (is_hide_dates_last_updated)
                            buildFlatList();
                        else
                            buildGroupedList();
                    }
                } else {
                    applySortOrder(7);
                    resetSortIcons();  // Helper Method Added For Sort Menu Icons
                    item.setIcon(ContextCompat.getDrawable(HiddenCollection.this, R.drawable.ic_ascend));
                    if (is_hide_dates_last_updated)
                        buildFlatList();
                    else
                        buildGroupedList();
                }

                return true;
        }

        return true;
    }

    /**
     * Keeps the inflated menu in the menu field, because resetSortIcons and the sort handlers look
     * items up through it; until this runs that field is null. The rename action is hidden, and
     * the date item's title reflects the saved preference.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);
        this.menu = menu;
        menu.findItem(R.id.menu_rename).setVisible(false);
        if (PreferenceStore.isGalleryHidden(HiddenCollection.this))
            this.menu.findItem(R.id.menu_hide_dates).setTitle(R.string.show_dates);
        else
            this.menu.findItem(R.id.menu_hide_dates).setTitle(R.string.hide_dates);

        return true;
    }

    /**
     * Called after each list rebuild that needs a fresh adapter.
     */
    public final void setupRecyclerView() {
        // With no items it shows the empty layout and returns before any adapter is made, so
        // listAdapter keeps its previous value, which may be null.
        if (currentItems == null || currentItems.size() == 0) {
            recyclerView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            return;
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
        }

        // Four columns; single media cells take one span each.
        final GridLayoutManager layoutManager = new GridLayoutManager(HiddenCollection.this, 4, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        listAdapter = new GalleryAdapter(HiddenCollection.this, displayItems);

        // View types 1 and 3 span the whole row
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Row-wide types take all 4 spans, so a header always starts its own row and its
                // group's items begin on the next row.
                return listAdapter.getItemViewType(position) == 1 ||
                        listAdapter.getItemViewType(position) == 3 ? 4 : 1;
            }
        });

        recyclerView.setAdapter(listAdapter);

        // The listeners are static on GalleryAdapter, so each call replaces the ones installed by
        // the previous call.
        GalleryAdapter.headerClickListener = new GalleryAdapter.HeaderClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                DateHeaderItem header = (DateHeaderItem) displayItems.get(position);

                // Walks forward from the header over its group: the run of MediaItem entries ends
                // at the next header or at the end of the list.
                int headerPos = position + 1;
                if (!header.checked) {
                    header.checked = true;
                    while (headerPos < displayItems.size() && (displayItems.get(headerPos) instanceof MediaItem)) {
                        MediaItem media = (MediaItem) displayItems.get(headerPos);
                        media.selectionMode = true;
                        media.selected = true;

                        headerPos++;
                    }
                } else if (!header.checked) {
                    return;
                } else {
                    header.checked = false;
                    while (headerPos < displayItems.size() && (displayItems.get(headerPos) instanceof MediaItem)) {
                        MediaItem media = (MediaItem) displayItems.get(headerPos);
                        media.selected = false;

                        headerPos++;
                    }
                }
                // Refreshes from the header onward, then updateSelectionUi recounts the selection
                // and may leave selection mode when nothing remains checked.
                listAdapter.notifyItemRangeChanged(position, headerPos);
                updateSelectionUi();
            }
        };

        // A tap toggles selection when the item is in selection mode, and otherwise opens the
        // viewer.
        GalleryAdapter.imageClickListener = new GalleryAdapter.ImageClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                try {
                    if ((displayItems.get(position) instanceof MediaItem)) {

                        MediaItem object = (MediaItem) displayItems.get(position);
                        if (object.selectionMode) {
                            if (object.selected) {
                                object.selected = false;
                            } else {
                                object.selected = true;
                            }
                            listAdapter.notifyItemRangeChanged(position, 1);
                            updateSelectionUi();

                        } else {
                            // Builds a list with headers and the null slot removed and maps the
                            // tapped adapter position to an index in it; for [null, H1, A, B, H2,
                            // C], a tap at 5 gives [A, B, C] and index 2.
                            int new_position = -1;
                            ArrayList<MediaItem> tempItems = new ArrayList<>();
                            for (int i = 0; i < displayItems.size(); i++) {
                                if ((displayItems.get(i) instanceof MediaItem)) {
                                    tempItems.add(((MediaItem) displayItems.get(i)));

                                    if (position == i) {
                                        new_position = tempItems.size() - 1;
                                    }
                                }
                            }

                            // The viewer reads the flat list from this static field, so it must be
                            // filled before OpenImageListener runs.
                            SharedFileLists.visibleItems = new ArrayList<>();
                            SharedFileLists.visibleItems.addAll(tempItems);
                            // The viewer opens through AdManager, which gets the open-image
                            // listener to run.
                            AdManager.showDialogInterstitial(
                                    HiddenCollection.this,
                                    new OpenImageListener(
                                            HiddenCollection.this,
                                            new_position
                                    )
                            );
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        // Long press enters selection mode: on an item, for the whole grid; on a header, for that
        // header's group.
        GalleryAdapter.imageLongClickListener = new GalleryAdapter.ImageLongClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                try {
                    if ((displayItems.get(position) instanceof MediaItem)) {
                        MediaItem object = (MediaItem) displayItems.get(position);
                        //for selection section...

                        for (int i = 0; i < displayItems.size(); i++) {
                            // Every item gets selectionMode and every header becomes selectable,
                            // so later single taps toggle selection instead of opening the viewer.
                            if (displayItems.get(i) != null) {
                                if ((displayItems.get(i) instanceof MediaItem)) {
                                    ((MediaItem) displayItems.get(i)).selectionMode = true;
                                } else if ((displayItems.get(i) instanceof DateHeaderItem)) {
                                    ((DateHeaderItem) displayItems.get(i)).selectable = true;
                                }
                            }
                        }

                        // The pressed item becomes the first selection.
                        object.selectionMode = true;
                        object.selected = true;

                        listAdapter.notifyDataSetChanged();
                        updateSelectionUi();
                    } else if ((displayItems.get(position) instanceof DateHeaderItem)) {
                        //for selection section...
                        DateHeaderItem header = (DateHeaderItem) displayItems.get(position);
                        // Headers become selectable; the long-pressed header is then checked and
                        // its following run of items is marked selected.
                        for (int i = 0; i < displayItems.size(); i++) {
                            if (displayItems.get(i) != null) {
                                if ((displayItems.get(i) instanceof DateHeaderItem)) {
                                    DateHeaderItem temp = (DateHeaderItem) displayItems.get(i);
                                    temp.selectable = true;
                                }
                            }
                        }


                        header.selectable = true;
                        header.checked = true;

                        // Check every item of this header's group
                        int newPosition = position + 1;
                        // Stops at the first non-MediaItem, so only this header's group is
                        // selected.
                        while (newPosition < displayItems.size() && (displayItems.get(newPosition) instanceof MediaItem)) {
                            MediaItem item = (MediaItem) displayItems.get(newPosition);
                            item.selected = true;

                            newPosition++;
                        }

                        listAdapter.notifyDataSetChanged();
                        updateSelectionUi();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
    }

    /**
     * Rebuilds displayItems as a header followed by its sorted items for each date key in
     * folderGroups. Each group's list is sorted in place and the result replaces it, so the stored
     * lists end up in the current sort order.
     */
    public final void buildGroupedList() {
        // Sort each group by the saved sort mode
        int sortMode = PreferenceStore.getSortMode(HiddenCollection.this);
        ArrayList<MediaItem> tempList;

        // Keys are copied to a list so they can be walked by index in insertion order.
        ArrayList<String> dates = CollectionUtil.toList(
                folderGroups.keySet()
        );
        // displayItems is cleared before rebuilding, so entries from a previous layout never
        // linger.
        displayItems.clear();

        for (int i = 0; i < dates.size(); i++) {
            ArrayList<MediaItem> temp = folderGroups.get(dates.get(i));

            // Empty or null groups get no header.
            if ((temp == null) || (temp.size() == 0)) {
                continue;
            }

            DateHeaderItem header = new DateHeaderItem();
            header.date = dates.get(i);

            // Only sort modes 1 to 8 fill tempList; any other value leaves it empty, and an empty
            // result adds nothing for that group.
            tempList = new ArrayList<>();

            switch (sortMode) {
                case 1:
                    tempList = sortByNameAsc(temp);
                    break;
                case 2:
                    tempList = sortByNameDesc(temp);
                    break;
                case 3:
                    tempList = sortBySizeDesc(temp);
                    break;
                case 4:
                    tempList = sortBySizeAsc(temp);
                    break;
                case 5:
                    tempList = sortByCreated(true, temp);
                    break;
                case 6:
                    tempList = sortByCreated(false, temp);
                    break;
                case 7:
                    tempList = sortByLastUpdated(true, temp);
                    break;
                case 8:
                    tempList = sortByLastUpdated(false, temp);
                    break;
            }

            temp = tempList;

            // A header is added only together with at least one item, so a header never stands
            // without its group.
            if (temp.size() != 0) {
                displayItems.add(header);
                displayItems.addAll(temp);
            }
        }
        // The null slot at index 0 is added after the groups, and the selection loops skip it.
        displayItems.add(0, null);
        // The adapter is notified and the spinner hidden only once an adapter exists; the first
        // build in onCreate runs before setupRecyclerView creates one.
        if (listAdapter != null) {
            listAdapter.notifyDataSetChanged();
            progressBar.setVisibility(View.GONE);
        }

    }

    // If user chooses "hide dates" option we will convert grouped list to normal flat list
    public final void buildFlatList() {
        // Same sort-mode switch as buildGroupedList, applied to the whole album at once.
        int sortMode = PreferenceStore.getSortMode(HiddenCollection.this);
        ArrayList<MediaItem> tempList;

        displayItems.clear();

        // temp is currentItems itself, so the sort reorders currentItems and the shared album list
        // in place.
        ArrayList<MediaItem> temp = currentItems;

        if ((temp != null) && (temp.size() != 0)) {

            tempList = new ArrayList<>();

            switch (sortMode) {
                case 1:
                    tempList = sortByNameAsc(temp);
                    break;
                case 2:
                    tempList = sortByNameDesc(temp);
                    break;
                case 3:
                    tempList = sortBySizeDesc(temp);
                    break;
                case 4:
                    tempList = sortBySizeAsc(temp);
                    break;
                case 5:
                    tempList = sortByCreated(true, temp);
                    break;
                case 6:
                    tempList = sortByCreated(false, temp);
                    break;
                case 7:
                    tempList = sortByLastUpdated(true, temp);
                    break;
                case 8:
                    tempList = sortByLastUpdated(false, temp);
                    break;
            }

            temp = tempList;

            // currentItems is reassigned to the sorted list, which is the same object
            // Collections.sort returned.
            currentItems = temp;
            displayItems.addAll(temp);

        }

        // The null slot goes first here too, so adapter positions match the grouped layout.
        displayItems.add(0, null);
        if (listAdapter != null) {
            listAdapter.notifyDataSetChanged();
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Loads the intent-selected album and regroups it by dateKey into folderGroups; when
     * AlbumsFragment.filteredAlbumMap is null it only clears displayItems and leaves currentItems
     * and folderGroups as they were.
     */
    public final void loadCurrentFolder() {
        displayItems.clear();
        // Reads the album map shared as a static field on AlbumsFragment.
        LinkedHashMap<String, ArrayList<MediaItem>> folderMap = AlbumsFragment.filteredAlbumMap;
        if (folderMap != null) {
            ArrayList<String> folders = CollectionUtil.toList(
                    folderMap.keySet()
            );

            folderGroups.clear();

            Bundle bundle = getIntent().getExtras();
            // The position extra indexes the map's key order, and that key is used as both the
            // title and currentFolder.
            position = bundle.getInt("position", 0);

            titleView.setText(folders.get(position));
            currentFolder = folders.get(position);

            // Takes the shared list itself rather than a copy, so later in-place sorts affect it.
            currentItems = AlbumsFragment.filteredAlbumMap.get(folders.get(position));

            for (int i = 0; i < currentItems.size(); i++) {

                MediaItem item = currentItems.get(i);

                // Groups by dateKey while keeping the order of first appearance; items keyed [d1,
                // d2, d1] give {d1: [item0, item2], d2: [item1]}.
                String path = currentItems.get(i).dateKey;
                ArrayList<MediaItem> temp;

                if (folderGroups.containsKey(path)) {
                    // if the date header is already there
                    // we will get the list and add new object to it
                    temp = folderGroups.get(path);

                    // If the key contains null as value for some reason
                    // we will create a new list
                    if (temp == null) {
                        temp = new ArrayList<>();
                    }
                } else {
                    // if the is not already there
                    // we will create a new list and add the object to it
                    temp = new ArrayList<>();
                }
                temp.add(item);
                // The list is put back even when it already existed, which also replaces a stored
                // null with the new list.
                folderGroups.put(path, temp);
            }
        }
    }

    /**
     * Shares every selected item at once with ACTION_SEND_MULTIPLE, using content URIs so the
     * receiving app can read files from this app's storage.
     */
    public void onExitClicked(View view) {
        ArrayList<Uri> files = new ArrayList<>();
        Intent shareIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        for (int i = 0; i < displayItems.size(); i++) {
            if (displayItems.get(i) != null && (displayItems.get(i) instanceof MediaItem)) {
                MediaItem u = (MediaItem) displayItems.get(i);
                if (u.selected) {
                    File file = new File(u.path);
                    // The FileProvider authority is the package name plus ".provider", and it must
                    // match the provider declared for the app.
                    files.add(FileProvider.getUriForFile(
                            HiddenCollection.this,
                            getPackageName() + ".provider", file));
                }
            }
        }

        shareIntent.setType(getString(R.string.allType));
        // Grants read access on the content URIs in EXTRA_STREAM so the chosen target can open
        // them.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        shareIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, files);
        // NEW_TASK starts the chooser in a separate task.
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(Intent.createChooser(shareIntent, "Share with..."));
    }

    /**
     * Shows the delete confirmation bottom sheet: cancel dismisses it through
     * HiddenSheetDismissListener, and OK goes to HiddenPermissionClickListener, which gets both
     * the activity and the dialog.
     */
    public void showDeleteDialog(View view) {
        // Starts each confirmation with an empty pending list.
        pendingPaths = new ArrayList<>();
        final BottomSheetDialog dialog = new BottomSheetDialog(HiddenCollection.this, R.style.WideDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_delete);
        dialog.setCanceledOnTouchOutside(true);

        // The helper shows the dialog and returns the cancel button for wiring, so the sheet is
        // already visible before the OK listener is attached.
        DialogHelpers.showDialogAndFindView(0, dialog.getWindow(), dialog, 17, R.id.btn_cancel)
                .setOnClickListener(new HiddenSheetDismissListener(this, dialog));
        dialog.findViewById(R.id.btn_ok).setOnClickListener(new HiddenPermissionClickListener(this, dialog));

    }

    /**
     * Collects only the selected items into SharedFileLists.tempFiles, clears selection, and opens
     * the sort sheet for the move.
     */
    public void moveSelected(View view) {
        if (displayItems != null) {
            SharedFileLists.isLoading = selectedInRootFolder;
            SharedFileLists.tempFiles = new ArrayList<>();
            boolean inRoot = false;
            for (int i = 0; i < displayItems.size(); i++) {
                if (displayItems.get(i) != null && (displayItems.get(i) instanceof MediaItem)) {
                    MediaItem item = (MediaItem) displayItems.get(i);
                    // Only selected items are queued, but the root check below still looks at
                    // every item.
                    if (item.selected) {
                        SharedFileLists.tempFiles.add(new File(item.path));
                    }
                    if (!inRoot && rootPath != null && !rootPath.equalsIgnoreCase("")) {
                        if (item.path.contains(rootPath)) {
                            inRoot = true;
                        }
                    }
                }
            }
            // Flags are cleared after the paths are copied, so the copy still sees the selection.
            exitSelectionMode();
        }
        bottomSheetHelper.show();
    }

    /**
     * Check-all and uncheck-all over displayItems; selecting does not set selectionMode, while
     * clearing resets both selected and selectionMode.
     */
    public final void setAllSelected(boolean selectAll) {
        // After marking everything, updateSelectionUi recounts, so the count text and buttons
        // match the full selection.
        if (selectAll) {
            for (int i = 0; i < displayItems.size(); i++) {
                if (displayItems.get(i) != null) {
                    if ((displayItems.get(i) instanceof MediaItem)) {
                        MediaItem temp = (MediaItem) displayItems.get(i);
                        temp.selected = true;
                    } else if ((displayItems.get(i) instanceof DateHeaderItem)) {
                        DateHeaderItem temp = (DateHeaderItem) displayItems.get(i);
                        temp.checked = true;
                    }
                }
            }
            listAdapter.notifyDataSetChanged();
            updateSelectionUi();
        } else {
            // Clearing hides only the bottom bar; toggleSelectionClicked restores the toolbar and
            // hides the selection header itself.
            for (int i = 0; i < displayItems.size(); i++) {
                if (displayItems.get(i) != null) {
                    if ((displayItems.get(i) instanceof MediaItem)) {
                        MediaItem temp = (MediaItem) displayItems.get(i);
                        temp.selected = false;
                        temp.selectionMode = false;
                    } else if ((displayItems.get(i) instanceof DateHeaderItem)) {
                        DateHeaderItem temp = (DateHeaderItem) displayItems.get(i);
                        temp.checked = false;
                        temp.selectable = false;
                    }
                }
            }
            listAdapter.notifyDataSetChanged();
            bottomOption.setVisibility(View.GONE);
        }
    }

    /**
     * A disabled action is neither clickable nor enabled, and its icon and label are tinted with
     * the invisible colour.
     */
    public final void disableButton(LinearLayout layout, ImageView icon, TextView text) {
        layout.setClickable(false);
        layout.setEnabled(false);
        icon.setColorFilter(ContextCompat.getColor(HiddenCollection.this, R.color.invisible_color), PorterDuff.Mode.SRC_IN);
        text.setTextColor(ContextCompat.getColor(HiddenCollection.this, R.color.invisible_color));
    }

    /**
     * Undoes disableButton by turning clicks back on and tinting the icon and label white.
     */
    public final void enableButton(LinearLayout layout, ImageView icon, TextView text) {
        layout.setClickable(true);
        layout.setEnabled(true);
        icon.setColorFilter(ContextCompat.getColor(HiddenCollection.this, R.color.white), PorterDuff.Mode.SRC_IN);
        text.setTextColor(ContextCompat.getColor(HiddenCollection.this, R.color.white));
    }

    /**
     * Sets a transparent icon on all four sort items so only the active one shows a direction
     * arrow; this needs the menu field from onCreateOptionsMenu.
     */
    public void resetSortIcons() {  // Helper Method For Sort Menu Icons
        menu.findItem(R.id.sub_file_name).setIcon(ContextCompat.getDrawable(HiddenCollection.this, R.drawable.trans));
        menu.findItem(R.id.sub_created).setIcon(ContextCompat.getDrawable(HiddenCollection.this, R.drawable.trans));
        menu.findItem(R.id.sub_file_size).setIcon(ContextCompat.getDrawable(HiddenCollection.this, R.drawable.trans));
        menu.findItem(R.id.sub_last_updated).setIcon(ContextCompat.getDrawable(HiddenCollection.this, R.drawable.trans));
    }

    /**
     * View-click entry that hands off to onBackPressed.
     */
    public void onBackClicked(View view) {
        onBackPressed();
    }

    /**
     * View-click entry that hands off to exitSelectionMode.
     */
    public void onExitSelectionClicked(View view) {
        exitSelectionMode();
    }

    // Called when check all / uncheck all clicked
    public void toggleSelectionClicked(View view) {
        // Uses allSelected as the toggle state: the first tap selects everything and shows the
        // check icon, and the second clears everything and brings the toolbar back.
        if (allSelected) {
            allSelected = false;
            setAllSelected(false);
            checkAllIcon.setVisibility(View.GONE);
            selectedLayout.setVisibility(View.GONE);
            toolbar.setVisibility(View.VISIBLE);
        } else {
            allSelected = true;
            setAllSelected(true);
            checkAllIcon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Switches between the normal toolbar and the selection header plus bottom bar; the count text
     * is updated in both cases.
     */
    public final void setSelectionMode(boolean showToolbar, boolean showSelectionBar, int count) {
        if (showToolbar) {
            toolbar.setVisibility(View.VISIBLE);
        } else {
            toolbar.setVisibility(View.GONE);
        }

        if (showSelectionBar) {
            selectedLayout.setVisibility(View.VISIBLE);
            bottomOption.setVisibility(View.VISIBLE);
        } else {
            selectedLayout.setVisibility(View.GONE);
            bottomOption.setVisibility(View.GONE);
        }

        // The count is placed before the localized suffix, for example 3 followed by the
        // item-selected text.
        selectText.setText(count + getString(R.string.tag_space_item_selected));
    }

    /**
     * Leaves selection mode: clears the flags on display entries and on currentItems, resets the
     * check-all state, and restores the toolbar with a count of 0.
     */
    public final void exitSelectionMode() {
        for (int i = 0; i < displayItems.size(); i++) {
            if (displayItems.get(i) != null) {
                if ((displayItems.get(i) instanceof MediaItem)) {
                    MediaItem temp = (MediaItem) displayItems.get(i);
                    temp.selectionMode = false;
                    temp.selected = false;
                } else if ((displayItems.get(i) instanceof DateHeaderItem)) {
                    DateHeaderItem temp = (DateHeaderItem) displayItems.get(i);
                    temp.selectable = false;
                    temp.checked = false;
                }
            }
        }

        // currentItems is cleared too, because in the flat layout it holds the items shown, and in
        // the grouped layout the same MediaItem objects sit in folderGroups.
        for (int i = 0; i < currentItems.size(); i++) {
            if (currentItems.get(i) != null) {
                MediaItem temp = currentItems.get(i);
                temp.selectionMode = false;
                temp.selected = false;
            }
        }

        if (listAdapter != null) {
            listAdapter.notifyDataSetChanged();
        }
        allSelected = false;
        checkAllIcon.setVisibility(View.GONE);
        // Shows the toolbar and hides the selection bars.
        setSelectionMode(true, false, 0);
    }

    /**
     * Recounts the selected items on every change and sets buttons and bars from that count; it
     * also records whether any selected path lies under rootPath.
     */
    public final void updateSelectionUi() {
        int selectedCount = 0;
        boolean inRoot = false;
        ArrayList<Integer> favIndices = new ArrayList<>();
        ArrayList<Integer> nonFavIndices = new ArrayList<>();

        for (int i = 0; i < displayItems.size(); i++) {
            if (displayItems.get(i) != null) {
                if ((displayItems.get(i) instanceof MediaItem)) {
                    MediaItem temp = (MediaItem) displayItems.get(i);
                    if (temp.selected) {
                        selectedCount++;

                        if (temp.favourite) {
                            favIndices.add(1);
                        } else {
                            nonFavIndices.add(0);
                        }

                        // Only selected items take part in the root check, unlike the loop in
                        // moveSelected.
                        if (!inRoot && rootPath != null && !rootPath.equalsIgnoreCase("")) {
                            if (temp.path.contains(rootPath)) {
                                inRoot = true;
                            }
                        }
                    }
                }
            }
        }

        // Later move actions copy this into SharedFileLists.isLoading.
        selectedInRootFolder = inRoot;

        // With nothing selected, all four bottom actions are disabled and greyed.
        if (selectedCount == 0) {
            disableButton(sendLayout, sendIcon, sendText);
            disableButton(addToAlbumLayout, addToAlbumIcon, addToAlbumText);
            disableButton(deleteLayout, deleteIcon, deleteText);
            disableButton(creativityLayout, creativityIcon, creativityText);
        } else {
            enableButton(sendLayout, sendIcon, sendText);
            enableButton(addToAlbumLayout, addToAlbumIcon, addToAlbumText);
            enableButton(deleteLayout, deleteIcon, deleteText);
            enableButton(creativityLayout, creativityIcon, creativityText);
        }

        // A count of zero ends selection mode entirely, so deselecting the last item returns the
        // screen to normal.
        if (selectedCount == 0) {
            setSelectionMode(true, false, selectedCount);
            exitSelectionMode();
        } else {
            setSelectionMode(false, true, selectedCount);
        }
    }

    /**
     * Copies every path in sourcePaths into targetFolder, creating it when missing; onRenamed
     * calls it from a worker thread. The progress and finished tasks are each posted 30 ms later
     * on the main looper through runOnUiThread.
     */
    public final void transferFiles(String targetFolder) {
        // The Handler is made inside the UI runnable, so Looper.myLooper is the main looper even
        // though this method runs on a worker thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Handler h = new Handler(Looper.myLooper());
                h.postDelayed(new RenameProgressShower(HiddenCollection.this), 30);
            }
        });

        ArrayList<File> sourceFiles = new ArrayList<>();
        ArrayList<String> sourceFilesPaths = new ArrayList<>();

        // Each copy is wrapped in its own try, so one failing file does not stop the rest.
        for (int i = 0; i < sourcePaths.size(); i++) {
            File src = new File(sourcePaths.get(i));
            File dest = new File(targetFolder);

            // The target directory is created on demand; the mkdirs result is not checked, and a
            // missing folder shows up as a failed copy.
            if (!dest.exists()) {
                dest.mkdirs();
            }

            File sourceFile = new File(sourcePaths.get(i));

            try {
                // A directory goes through FileUtils.copyFile under its own name; for directories
                // the destination path is recorded, for files the source path.
                if (src.isDirectory()) {
                    File destFile = new File(dest.getPath() + File.separator + sourceFile.getName());
                    if (FileUtils.copyFile(sourceFile, destFile, HiddenCollection.this)) {
                        sourceFiles.add(destFile);
                        sourceFilesPaths.add(destFile.getPath());
                    }
                } else {
                    File destFile = new File(dest.getPath() + File.separator + sourceFile.getName());
                    if (destFile.exists()) {
                        // When a file of the same name already exists in the target folder, the
                        // copy gets an underscore-style separator and the current time in
                        // milliseconds added before the extension. This keeps the existing file
                        // from being overwritten. Only the text before the last dot and the part
                        // after it are used.
                        int dot = sourceFile.getName().lastIndexOf('.');
                        // For photo.jpg already present, fileName is "photo" and fileExt is
                        // ".jpg", so the copy is named photo, the underScore text, the millis and
                        // .jpg; a name without a dot keeps its whole name and gets no extension.
                        String fileName = dot >= 0 ? sourceFile.getName().substring(0, dot) : sourceFile.getName();
                        String fileExt = dot >= 0 ? sourceFile.getName().substring(dot) : "";
                        String time = getString(R.string.underScore) + System.currentTimeMillis();
                        destFile = new File(dest.getPath() + File.separator + fileName + time + fileExt);

                        if (FileUtils.copyFile(sourceFile, destFile, HiddenCollection.this)) {
                            sourceFiles.add(destFile);
                            sourceFilesPaths.add(src.getPath());

                        }
                    } else {
                        if (FileUtils.copyFile(sourceFile, destFile, HiddenCollection.this)) {
                            sourceFiles.add(destFile);
                            sourceFilesPaths.add(src.getPath());
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Posted after the copy loop ends, so RenameFinishedTask runs after every file has been
        // attempted.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Handler h = new Handler(Looper.myLooper());
                h.postDelayed(new RenameFinishedTask(HiddenCollection.this), 30);
            }
        });
    }

    /**
     * Back closes things in order: an open sort sheet first, then the selection header, and only
     * then leaves the screen after the back interstitial closes.
     */
    @Override
    public void onBackPressed() {
        // State 3 of the sort sheet's behaviour makes back hide the sheet instead of leaving.
        if (bottomSheetHelper.behavior.getState() == 3) {
            bottomSheetHelper.hide();
        } else if (selectedLayout.getVisibility() == View.VISIBLE) {
            exitSelectionMode();
        } else {
            AdManager.showBackInterstitial(this, new AdManager.AdCallback() {
                @Override
                public void onAdClosed() {
                    finish();
                }
            });
        }
    }

    /**
     * Sorts in place by name ignoring case and returns the same list; Collections.sort is stable,
     * so items with equal names keep their order.
     */
    public final ArrayList<MediaItem> sortByNameAsc(ArrayList<MediaItem> list) {
        // Sort by name ascending
        Collections.sort(list, new Comparator<Object>() {
            @Override
            public int compare(Object o1, Object o2) {
                String name1 = ((((MediaItem) o1).name));
                String name2 = ((((MediaItem) o2).name));
                return name1.compareToIgnoreCase(name2);
            }
        });

        return list;
    }

    /**
     * Same as sortByNameAsc with the operands swapped, giving Z before A without case.
     */
    public final ArrayList<MediaItem> sortByNameDesc(ArrayList<MediaItem> list) {
        // Sort by name descending
        Collections.sort(list, new Comparator<Object>() {
            @Override
            public int compare(Object o1, Object o2) {
                String name1 = ((((MediaItem) o1).name));
                String name2 = ((((MediaItem) o2).name));
                return name2.compareToIgnoreCase(name1);
            }
        });

        return list;
    }

    /**
     * Orders by the date field in place; flag true compares the second to the first, so newer
     * dates come first, for example 300, 200, 100.
     */
    public final ArrayList<MediaItem> sortByLastUpdated(boolean flag, ArrayList<MediaItem> list) {
        // Descending when flag is set, ascending otherwise
        Collections.sort(list, new Comparator<Object>() {
            @Override
            public int compare(Object o1, Object o2) {
                int result = 0;
                // flag false gives ascending order, 100, 200, 300.
                if (!flag) {
                    long date1 = ((((MediaItem) o1).date));
                    long date2 = ((((MediaItem) o2).date));
                    result = Long.valueOf(date1).compareTo(date2);
                } else {
                    try {
                        long date1 = ((((MediaItem) o1).date));
                        long date2 = ((((MediaItem) o2).date));
                        result = Long.valueOf(date2).compareTo(date1);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                return result;
            }
        });

        return list;
    }

    /**
     * Same as sortByLastUpdated but keyed on the created field; modes 5 and 6 pass true and false.
     */
    public final ArrayList<MediaItem> sortByCreated(boolean flag, ArrayList<MediaItem> list) {
        // Descending when flag is set, ascending otherwise
        Collections.sort(list, new Comparator<Object>() {
            @Override
            public int compare(Object o1, Object o2) {
                int result = 0;
                if (!flag) {
                    long date1 = ((((MediaItem) o1).created));
                    long date2 = ((((MediaItem) o2).created));
                    result = Long.valueOf(date1).compareTo(date2);
                } else {
                    try {
                        long date1 = ((((MediaItem) o1).created));
                        long date2 = ((((MediaItem) o2).created));
                        result = Long.valueOf(date2).compareTo(date1);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                return result;
            }
        });

        return list;
    }

    /**
     * Reads each file's length from disk on every comparison; for a missing file, File.length
     * returns 0, so such items sort last here.
     */
    public final ArrayList<MediaItem> sortBySizeDesc(ArrayList<MediaItem> list) {
        // Sort by file size descending
        Collections.sort(list, new Comparator<Object>() {
            @Override
            public int compare(Object o1, Object o2) {
                String name1 = ((((MediaItem) o1).path));
                File file1 = new File(name1);
                String name2 = ((((MediaItem) o2).path));
                File file2 = new File(name2);
                // The second file's length is compared to the first's, so larger files come first.
                return Long.valueOf(file2.length()).compareTo(file1.length());
            }
        });

        return list;
    }

    /**
     * Smallest files first; missing files, with length 0, sort to the front.
     */
    public final ArrayList<MediaItem> sortBySizeAsc(ArrayList<MediaItem> list) {
        // Sort by file size ascending
        Collections.sort(list, new Comparator<Object>() {
            @Override
            public int compare(Object o1, Object o2) {
                String name1 = ((((MediaItem) o1).path));
                File file1 = new File(name1);
                String name2 = ((((MediaItem) o2).path));
                File file2 = new File(name2);
                return Long.valueOf(file1.length()).compareTo(file2.length());
            }
        });

        return list;
    }

    /**
     * Renames the album folder, which is taken as the parent of the first item's path, so
     * currentItems must not be empty. The new folder is a sibling with the given name; an existing
     * name shows a warning dialog, otherwise a direct rename is tried and, if it fails, the
     * contents are copied.
     */
    @Override
    public void onRenamed(String name) {
        //rename functionality...
        File file = new File(currentItems.get(0).path);
        // For /a/Album/x.jpg renamed to Trip, oldFolder is /a/Album and newFolder is /a/Trip.
        File oldFolder = file.getParentFile();
        File newFolder = new File(oldFolder.getParent() + File.separator + name);
        boolean success = false;

        // for same folder name validation....
        if (newFolder.exists()) {
            // The same-name warning is a plain dialog whose OK button only dismisses it through
            // DismissDialogClick.
            final Dialog dialog = new Dialog(HiddenCollection.this, R.style.WideDialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.setContentView(R.layout.dialog_rename_same_name_validation);
            dialog.setCanceledOnTouchOutside(true);

            LinearLayout btnOk = (LinearLayout) DialogUtils.configureDialog(0, dialog.getWindow(), dialog, 17, R.id.btn_ok);
            btnOk.setOnClickListener(new DismissDialogClick(HiddenCollection.this, dialog));

            dialog.show();
        } else {

            // Folders under the storage root are renamed through FileUtils.renameFile; all others
            // use File.renameTo, which returns false on failure instead of throwing.
            if (rootPath != null && !rootPath.equalsIgnoreCase("") && oldFolder.getPath().contains(rootPath)) {
                success = FileUtils.renameFile(oldFolder, name, this);

            } else {
                try {
                    success = oldFolder.renameTo(newFolder);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            // After a successful rename the media scanner indexes the new path, and
            // ScanCompleteListener receives both folders for the follow-up.
            if (success) {

                MediaScannerConnection.scanFile(
                        HiddenCollection.this,
                        new String[]{newFolder.getPath()},
                        null,
                        new ScanCompleteListener(HiddenCollection.this, oldFolder, newFolder)
                );

                titleView.setText(name);

                // Closes the shared progress dialog when it is showing.
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();
            } else {
                // Rename failed: copy the folder's contents into the new folder instead
                try {
                    // The copy fallback runs only on API 26 and above; lower versions show a
                    // failure toast.
                    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        File[] files = oldFolder.listFiles();
                        // sourcePaths is the input of transferFiles, so it is refilled with the
                        // old folder's children first.
                        sourcePaths.clear();
                        for (File file11 : files) {
                            sourcePaths.add(file11.getPath());
                        }

                        // The copy runs off the UI thread; once it returns, the title update and
                        // the FileRenameEvent are posted back to the UI thread.
                        new Thread(() -> {
                        transferFiles(newFolder.getPath());
                        runOnUiThread(() -> {

                        titleView.setText(name);
                        BusManager busManager = BusManager.getInstance();
                        // The event carries both folders so subscribers can re-point their data
                        // from old to new.
                        FileRenameEvent renameEvent = new FileRenameEvent(oldFolder, newFolder);
                        busManager.post(renameEvent);
                        });
                        }).start();
                    } else {
                        Toast toast = Toast.makeText(HiddenCollection.this, getString(R.string.rename_folder_fail), Toast.LENGTH_SHORT);
                        toast.show();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }


    /**
     * Removes the first entry in the stored favourites that matches path ignoring case, then saves
     * the list; a missing list is saved back as empty.
     */
    public final void removeHiddenPath(String path) {
        // Get current favourites list
        ArrayList<String> updatedList = PreferenceStore.getFavourites(HiddenCollection.this);

        if (updatedList == null) {
            updatedList = new ArrayList<>();
        }

        // Remove path if exists
        for (int r = 0; r < updatedList.size(); r++) {
            // Null or empty entries are skipped, and the loop stops after the first match, so
            // duplicates past it stay.
            if (updatedList.get(r) != null && !updatedList.get(r).equalsIgnoreCase(""))
                if (updatedList.get(r).equalsIgnoreCase(path)) {
                    updatedList.remove(r);
                    break;
                }
        }

        // Save updated list
        PreferenceStore.saveFavourites(HiddenCollection.this, updatedList);
    }

    /**
     * Saves the sort mode, shows the spinner, and rebuilds the grouped list; the menu handlers
     * then rebuild again in the layout the date preference asks for.
     */
    public void applySortOrder(int mode) {
        // Store preference
        PreferenceStore.setSortMode(HiddenCollection.this, mode);
        // runOnUiThread keeps the spinner change on the main thread for any caller;
        // buildGroupedList hides it again once an adapter exists.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressBar.setVisibility(View.VISIBLE);
            }
        });

        // Apply sorting based on mode
        buildGroupedList();
    }

    /**
     * Drops the entries whose path matches any of paths from displayItems, removing a header along
     * with the last item of its group. It then refreshes the grid, swaps in the empty layout if
     * nothing is left, and updates the shared album map.
     */
    public final void removePathsFromList(ArrayList<String> paths) {


        if (displayItems != null && displayItems.size() != 0) {

            for (int i = 0; i < paths.size(); i++) {

                for (int c = 0; c < displayItems.size(); c++) {
                    // Paths are compared ignoring case, and only MediaItem entries are checked.
                    if ((displayItems.get(c) instanceof MediaItem) && ((MediaItem) displayItems.get(c)).path.equalsIgnoreCase(paths.get(i))) {
                        boolean match = false;
                        boolean match1 = false;

                        // match means the entry right before is a header, so the item opens its
                        // group.
                        if (c != 0) {
                            if (displayItems.get(c - 1) instanceof DateHeaderItem) {
                                match = true;
                            }
                        }

                        // match1 means the next entry is a header, so the item also closes its
                        // group.
                        if (c < (displayItems.size() - 2)) {
                            if (displayItems.get(c + 1) instanceof DateHeaderItem) {
                                match1 = true;
                            }
                        }

                        // For [null, H1, A, H2, B], removing A at 2 has a header on both sides, so
                        // A and then H1 go, leaving [null, H2, B]; removing B at the last index
                        // after H2 drops B and H2.
                        if ((match && match1)) {
                            displayItems.remove(c);
                            displayItems.remove((c - 1));
                        } else if (c == (displayItems.size() - 1) && match) {
                            displayItems.remove(c);
                            displayItems.remove((c - 1));
                        } else {
                            displayItems.remove(c);
                        }

                        // Steps back one so that, after the loop increments c, the entry that
                        // shifted into the freed slot is still checked.
                        if (c != 0) {
                            c--;
                        }

                        // For the last path, the scan stops at its first match.
                        if (i == (paths.size() - 1)) {
                            break;
                        }
                    }

                }
            }

            if (listAdapter != null) {
                listAdapter.notifyDataSetChanged();
            }

            // Shows the empty layout only when displayItems has no entries at all.
            if (displayItems == null || displayItems.size() == 0) {
                recyclerView.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.VISIBLE);
            } else {
                recyclerView.setVisibility(View.VISIBLE);
                emptyLayout.setVisibility(View.GONE);
            }
            // An empty alias list sends removeFromFolders into its search-every-album branch.
            removeFromFolders(paths, new ArrayList<>());
        }
    }

    /**
     * Removes deleted paths from AlbumsFragment.filteredAlbumMap so other screens stop listing
     * them. With no aliases it searches every album for each path; with aliases, alias i names the
     * album to clean for paths i.
     */
    public void removeFromFolders(ArrayList<String> paths, ArrayList<String> aliases) {
        // removePathsFromList always passes an empty alias list, so this branch handles its calls.
        if (paths == null || paths.size() == 0 || aliases.size() == 0) {
            ArrayList<String> query = CollectionUtil.toList(
                    AlbumsFragment.filteredAlbumMap.keySet()
            );
            // Keys were copied first, so albums can be removed from the map while the copied key
            // list is walked.
            for (int i = 0; i < paths.size(); i++) {
                for (int j = 0; j < query.size(); j++) {
                    ArrayList<MediaItem> tempList = AlbumsFragment.filteredAlbumMap.get(query.get(j));
                    String newName = query.get(j);

                    if ((tempList == null) || (tempList.size() == 0)) {
                        continue;
                    }

                    for (int k = 0; k < tempList.size(); k++) {

                        try {
                            if (tempList.get(k).path.equalsIgnoreCase(paths.get(i))) {
                                tempList.remove(k);
                            } else {
                                continue;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            continue;
                        }

                        // After one removal the album is stored back, or dropped when it became
                        // empty, and the search moves on to the next album.
                        if (tempList.size() != 0) {
                            AlbumsFragment.filteredAlbumMap.put(newName, tempList);
                            break;
                        } else {
                            AlbumsFragment.filteredAlbumMap.remove(newName);
                            break;
                        }
                    }
                }
            }

        } else {
            // Each alias is paired with the path at the same index; blank aliases and unknown
            // albums are skipped.
            for (int i = 0; i < aliases.size(); i++) {

                String newName = aliases.get(i);
                if (newName == null || newName.equalsIgnoreCase("") || !AlbumsFragment.filteredAlbumMap.containsKey(newName)) {
                    continue;
                }
                ArrayList<MediaItem> tempList = (AlbumsFragment.filteredAlbumMap.get(newName));
                if (tempList == null) {
                    tempList = new ArrayList<>();
                }

                for (int k = 0; k < tempList.size(); k++) {

                    try {
                        // Only the first matching item in that album is removed.
                        if (tempList.get(k).path.equalsIgnoreCase(paths.get(i))) {
                            tempList.remove(k);
                            break;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if (tempList.size() != 0) {
                    AlbumsFragment.filteredAlbumMap.put(newName, tempList);
                } else {
                    AlbumsFragment.filteredAlbumMap.remove(newName);
                }
            }
        }
    }

    /**
     * Formats a millisecond duration with the two_dot separator between fields, as minutes and
     * seconds when under an hour and as hours, minutes and seconds otherwise.
     */
    public final String formatDuration(int millis) {
        String output = "", secondsString = "", minutesString = "", hoursString = "";

        // Each TimeUnit conversion gives a total, not a remainder; for example 125,000 ms gives 0
        // hours and 2 minutes.
        long hours = TimeUnit.MILLISECONDS.toHours(millis);
        long minutes = TimeUnit.MILLISECONDS.toMinutes(millis);
        long seconds = TimeUnit.MILLISECONDS.toSeconds(millis);

        // The seconds total is passed through TimeHelpers.remainingSeconds together with the
        // minute unit before formatting.
        seconds = TimeHelpers.remainingSeconds(TimeUnit.MILLISECONDS, millis, TimeUnit.MINUTES, seconds);

        if (minutes < 10)
            minutesString = NumberPadder.pad("0", minutes);
        else
            minutesString = String.valueOf(minutes);

        if (seconds < 10)
            secondsString = NumberPadder.pad("0", seconds);
        else
            secondsString = String.valueOf(seconds);

        if (hours < 10)
            hoursString = NumberPadder.pad("0", hours);
        else
            hoursString = String.valueOf(hours);

        // Zero hours picks the two-part form, so 125,000 ms becomes the padded minutes, the
        // separator and the seconds.
        if (hours == 0) {
            output = new StringBuilder(minutesString).append(getString(R.string.two_dot)).append(secondsString).toString();
        } else {
            output = new StringBuilder(hoursString).append(getString(R.string.two_dot)).append(minutesString).append(getString(R.string.two_dot)).append(secondsString).toString();
        }

        return output;
    }
}
