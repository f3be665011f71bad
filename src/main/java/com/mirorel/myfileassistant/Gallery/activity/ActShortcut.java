/*
 * Shows one folder's photos and videos in a four-column grid, either as a flat list or grouped
 * under date headers, and handles selecting, sharing, deleting, sorting and renaming that folder.
 * Items flow from fileList (flat) or folderFiles (date key to items) through loadFiles or
 * loadFolders into displayItems, the single list GalleryAdapter draws. Each selection handler
 * changes flags on those items and then calls updateSelectionUi to bring the bars and action
 * buttons in line. Sort mode and the flat/grouped flag live in PreferenceStore, so menu handlers
 * write them and then rebuild displayItems. Loading, the task started by deleteSelectedFiles and
 * folder moves run on plain threads, with their UI follow-ups posted to the main thread; bus
 * subscriptions made in onCreate are released in onDestroy.
 */
package com.mirorel.myfileassistant.Gallery.activity;

import androidx.activity.result.contract.ActivityResultContracts;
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
import android.util.Log;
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
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import app.util.CollectionUtil;

import format.NumberPadder;

import app.model.MediaItem;

import androidx.core.content.ContextCompat;

import androidx.appcompat.app.AppCompatActivity;

import app.gallery.action.TimeHelpers;

import app.gallery.GalleryAdapter;

import callbacks.RenameCallback;

import app.album.dialog.RenameAlbumSheet;

import app.core.BusManager;
import rx.android.schedulers.AndroidSchedulers;
import app.core.FileUtils;
import app.core.PreferenceStore;
import app.core.SharedFileLists;

import app.ads.AdManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import app.callback.DialogUtils;
import app.gallery.action.DialogHelpers;

/**
 * Implements RenameCallback so the rename sheet opened from the menu reports the new name through
 * onRenamed. Fields are public and each helper in app.gallery.action is built with this activity,
 * so state here can be changed from outside this class.
 */
public class ActShortcut extends AppCompatActivity implements RenameCallback {
    public ProgressBar progressBar;

    public GalleryAdapter adapter;
    public RecyclerView recyclerView;
    public LinearLayout emptyView;
    public String folderName;
    /**
     * Static, so one map is shared by every instance of this activity; onCreate replaces it with a
     * new empty map, rebuildFolderMap fills it from fileList keyed by each item's dateKey, and
     * loadFolders reads it to build the grouped view.
     */
    public static LinkedHashMap<String, ArrayList<MediaItem>> folderFiles;


    public ImageView backButton, closeButton;
    public TextView titleView, deleteText, sendText, addToAlbumText, creativityText;
    public Toolbar toolbar;
    public ImageView deleteIcon, sendIcon, addToAlbumIcon, creativityIcon;
    public AppCompatTextView selectCountText;

    public RelativeLayout selectedBar;
    public RelativeLayout checkAllLayout;
    public LinearLayout selectAllBar, sendLayout, deleteLayout, bottomOptionBar,
            addToAlbumLayout, creativityLayout;

    /**
     * Built once in onCreate as a non-cancelable dialog without a title; deleteSelectedFiles
     * reuses it with its own message and onRenamed dismisses it when it is showing.
     */
    public ProgressDialog progressDialog;

    /**
     * Root path from files.FileExtensions.getRootPath. When non-empty, a path that contains it is
     * counted in hasPrivateSelected by updateSelectionUi, and a folder under it is renamed through
     * FileUtils.renameFile in onRenamed; null or empty turns both checks off.
     */
    public String rootPath;

    public FrameLayout bannerContainer;

    public AdView adView;


    /**
     * Saved in onCreateOptionsMenu; the sort handlers and updateSortIcons call findItem on it, so
     * they need the menu to exist first.
     */
    public Menu optionsMenu;

    /**
     * The list the adapter renders: each DateHeaderItem is followed by the MediaItems of its
     * group, or there are only MediaItems in the flat view. Header selection relies on this order,
     * since it walks forward from a header until the next non-MediaItem.
     */
    public List<Object> displayItems = new ArrayList<>();


    /**
     * Date key to items map kept apart from folderFiles; removeFromFolderMap prunes it and drops
     * any key whose list becomes empty. It is created at declaration, so the null check in
     * onCreate passes.
     */
    public LinkedHashMap<String, ArrayList<MediaItem>> folderBuckets = new LinkedHashMap<>();
    /**
     * Flat list of the folder's items. loadFiles sorts it in place, removeFiles drops matching
     * paths from it, and onRenamed takes the folder from its first item, so it must not be empty
     * when a rename arrives.
     */
    public ArrayList<MediaItem> fileList = new ArrayList<>();
    /**
     * Replaced with a fresh empty list each time the delete sheet is opened.
     */
    public ArrayList<String> selectedPaths = new ArrayList<>();
    /**
     * Paths that moveFiles moves; onRenamed fills it with the old folder's direct children before
     * starting the move.
     */
    public ArrayList<String> sourcePaths = new ArrayList<>();

    /**
     * Select-all toggle state: _lambda$onClick$6$ActShortcut flips it and clearSelection resets it
     * to false.
     */
    public boolean selectionMode = false;
    /**
     * Written by updateSelectionUi: true when any selected item's path contains a non-empty
     * rootPath.
     */
    public boolean hasPrivateSelected = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shortcut);
        AdManager.showInterstitial(this);

        closeButton = findViewById(R.id.iv_close);
        selectCountText = findViewById(R.id.txt_select);
        LinearLayout selectLayout = findViewById(R.id.iv_uncheck);
        selectAllBar = findViewById(R.id.iv_check_all);
        checkAllLayout = findViewById(R.id.ll_check_all);
        selectedBar = findViewById(R.id.lout_selected);
        sendIcon = findViewById(R.id.img_send);
        sendText = findViewById(R.id.txt_text_send);
        sendLayout = findViewById(R.id.lout_send);
        deleteIcon = findViewById(R.id.img_delete);
        deleteText = findViewById(R.id.txt_text_delete);
        deleteLayout = findViewById(R.id.lout_delete);
        bottomOptionBar = findViewById(R.id.ll_bottom_option);
        addToAlbumIcon = findViewById(R.id.img_add_to_album);
        addToAlbumText = findViewById(R.id.txt_add_to_album);
        addToAlbumLayout = findViewById(R.id.lout_add_to_album);
        creativityIcon = findViewById(R.id.img_creativity);
        creativityText = findViewById(R.id.txt_creativity);
        creativityLayout = findViewById(R.id.lout_creativity);

        backButton = findViewById(R.id.backButton);
        titleView = findViewById(R.id.tvTitle);
        toolbar = findViewById(R.id.toolbar1);
        AppBarLayout appBarLayout = findViewById(R.id.apptoolbar);
        recyclerView = findViewById(R.id.RecyclerView);
        progressBar = findViewById(R.id.progress_bar);
        emptyView = findViewById(R.id.ll_empty);
        setSupportActionBar(toolbar);

        rootPath = files.FileExtensions.getRootPath(this, true);

        // Sets the shared SharedFileLists.isRunning flag and starts folderFiles as a new empty
        // map, so groups left by an earlier instance are gone before loading begins.
        SharedFileLists.isRunning = true;
        folderFiles = new LinkedHashMap<>();

        // True selects the flat view through loadFiles, false the grouped view through
        // loadFolders; in the first case the R.id.menu_hide_dates title reads show_dates.
        boolean showDatesHeader = PreferenceStore.isGalleryHidden(this);

        displayItems.clear();
        // Reads folderName from the launching intent, shows it as the title and starts
        // GalleryLoadTask on its own thread with this activity; that task runs alongside the rest
        // of onCreate.
        if (folderBuckets != null) {
            ArrayList<String> arrayListData = new ArrayList<>();
            arrayListData.addAll(folderBuckets.keySet());
            folderFiles.clear();
            folderName = this.getIntent().getStringExtra("folderName");
            new Thread(new app.gallery.action.GalleryLoadTask(this)).start();
            titleView.setText(folderName);
        }

        // Builds displayItems at once from whatever fileList and folderFiles hold at this moment,
        // without waiting for the load task. No adapter exists yet, so neither method notifies or
        // hides the progress bar here.
        if (showDatesHeader) loadFiles();
        else
            loadFolders();

        // Creates the grid and adapter, or shows the empty view and returns without an adapter
        // when fileList is empty.
        setupRecycler();


        backButton.setOnClickListener(new app.gallery.action.ActShortcutClickListener4(this));

        closeButton.setOnClickListener(new app.gallery.action.ActShortcutClickListener5(this));
        checkAllLayout.setOnClickListener(new app.gallery.action.ActShortcutClickListener6(this));
        sendLayout.setOnClickListener(new app.gallery.action.ActShortcutClickListener7(this));


        deleteLayout.setOnClickListener(new app.gallery.action.ActShortcutClick(this));


        // Registered inside onCreate, as androidx requires before the activity reaches STARTED;
        // results from activities launched with this contract go to DeleteResultListener.
        registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new app.gallery.action.DeleteResultListener(this));


        // Each subscription delivers its event type on the main thread and routes errors to
        // IgnoringErrorConsumer.INSTANCE. All three use this activity as the key, the same key
        // onDestroy passes to unregister.
        BusManager.getInstance().register(this, BusManager.getInstance().observeType(events.PathListEvent.class).observeOn(AndroidSchedulers.mainThread()).subscribe(new app.gallery.action.ShortcutPathsCallback(this), app.callback.IgnoringErrorConsumer.INSTANCE));

        BusManager.getInstance().register(this, BusManager.getInstance().observeType(events.ItemCheckResult.class).observeOn(AndroidSchedulers.mainThread()).subscribe(new app.gallery.action.ShortcutItemCheckCallback(this), app.callback.IgnoringErrorConsumer.INSTANCE));

        BusManager.getInstance().register(this, BusManager.getInstance().observeType(events.FileListEvent.class).observeOn(AndroidSchedulers.mainThread()).subscribe(new app.gallery.action.ShortcutAlbumCallback(this), app.callback.IgnoringErrorConsumer.INSTANCE));

        // The default message is R.string.delete_file_title; deleteSelectedFiles overwrites it
        // before showing.
        progressDialog = new ProgressDialog(this);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.delete_file_title));
        progressDialog.setCanceledOnTouchOutside(false);

        // Load the banner ad.

        bannerContainer = findViewById(R.id.banner_container);

        AdView adView = new AdView(this);

        this.adView = adView;
        // The banner unit id is read from the USER PREFS store under admbannerid, with a fixed
        // fallback when the key is absent.
        SharedPreferences preferences = getSharedPreferences("USER PREFS", MODE_PRIVATE);
        preferences.edit();
        adView.setAdUnitId(preferences.getString("admbannerid", "ca"));
        bannerContainer.addView(adView);

        // Determine the screen width (less decorations) to use for the ad width.
        android.view.Display d = getWindowManager().getDefaultDisplay();

        DisplayMetrics outMetrics = app.util.StringUtils.getDisplayMetrics(d);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Adaptive banner sizes take a width in dp, so pixel width is divided by density; for
        // example 1080 px at density 2.75 gives 392.7, and the int cast makes it 392.
        int adWidth = (int) (widthPixels / density);

        AdSize adSize =
                AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);

        adView.setAdSize(adSize);
        AdRequest.Builder build = new AdRequest.Builder();

        AdRequest adRequest =
                build.build();

        adView.loadAd(adRequest);
    }


    /**
     * Static entry point that takes the activity as a parameter. It calls show() only when the
     * shared dialog exists and is not already up, then runs SelectedFilesScanTask on a new thread;
     * nothing here dismisses the dialog.
     */
    public static void deleteSelectedFiles(ActShortcut shortcut) {
        ProgressDialog dialog = shortcut.progressDialog;
        if (dialog != null && !dialog.isShowing()) {
            shortcut.progressDialog.setMessage("Delete file...");
            shortcut.progressDialog.show();
        }
        new Thread(new app.gallery.action.SelectedFilesScanTask(shortcut)).start();
    }


    /**
     * Greys out one bottom-bar action: it turns off clicks and enabled state and tints both icon
     * and label with R.color.invisible_color. updateSelectionUi calls it for all four actions when
     * nothing is selected.
     */
    public final void disableButton(LinearLayout layout, ImageView icon, TextView text) {
        layout.setClickable(false);
        layout.setEnabled(false);
        icon.setColorFilter(
                ContextCompat.getColor(
                        this, R.color.invisible_color), PorterDuff.Mode.SRC_IN);
        text.setTextColor(
                ContextCompat.getColor(
                        this, R.color.invisible_color));
    }

    /**
     * Reverse of disableButton: turns the layout back on and tints icon and label white.
     */
    public final void enableButton(LinearLayout layout, ImageView icon, TextView text) {
        layout.setClickable(true);
        layout.setEnabled(true);
        icon.setColorFilter(
                ContextCompat.getColor(
                        this, R.color.white), PorterDuff.Mode.SRC_IN);
        text.setTextColor(
                ContextCompat.getColor(
                        this, R.color.white));
    }


    /**
     * Runs from onCreate and after the date view is toggled. Each call makes a new GalleryAdapter
     * over the same displayItems list and puts three listeners in static fields of GalleryAdapter,
     * so the listeners from the latest call are the ones any adapter instance sees.
     */
    public void setupRecycler() {
        // The check uses fileList, not displayItems. An empty fileList leaves adapter as it was,
        // possibly null, and the load methods and removeFiles test for null before notifying.
        if (fileList == null || fileList.size() == 0) {
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            return;
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }

        // Four columns; the span lookup below decides which rows take the full width.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        this.adapter = new GalleryAdapter(this, this.displayItems);


        Log.e("albumsizeeee", "setAdapter: " + this.displayItems.size());
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {

            @Override
            public int getSpanSize(int position) {
                // Rows whose view type is 1 or 3 span all 4 columns and so sit alone on their row;
                // every other type takes one cell, four to a row.
                return (adapter.getItemViewType(position) == 1 || adapter.getItemViewType(position) == 3) ? 4 : 1;
            }
        });


        Objects.requireNonNull(recyclerView);
        recyclerView.setAdapter(this.adapter);


        GalleryAdapter ga = this.adapter;
        // Tapping a header toggles its checked flag and copies the new state to each MediaItem
        // after it, stopping at the next non-MediaItem or the list end. For example with [H, A, B,
        // H2, C], tapping H at 0 changes A and B and leaves C alone.
        GalleryAdapter.HeaderClickListener headerClickListener = new GalleryAdapter.HeaderClickListener() {
            @Override
            public final void onItemClick(int itemPosition, View view) {

                ActShortcut activity = ActShortcut.this;

                app.model.DateHeaderItem item = (app.model.DateHeaderItem) activity.displayItems.get(itemPosition);

                int z = itemPosition + 1;
                if (!item.checked) {
                    item.checked = true;


                    // Checking also puts each item into selectionMode; the unchecking loop below
                    // clears only selected, so those items stay in selection mode.
                    while (z < activity.displayItems.size()) {
                        if (!(activity.displayItems.get(z) instanceof MediaItem)) {
                            break;
                        }
                        MediaItem item2 = (MediaItem) activity.displayItems.get(z);
                        item2.selectionMode = true;
                        item2.selected = true;

                        z++;
                    }

                } else if (item.checked) {
                    item.checked = false;


                    for (; z < activity.displayItems.size() && (activity.displayItems.get(z) instanceof MediaItem); z++) {

                        MediaItem item2 = (MediaItem) activity.displayItems.get(z);
                        item2.selected = false;

                    }

                }

                // z ends one past the group's last item. After the refresh, updateSelectionUi
                // recounts and clears all selection when the count reaches zero.
                activity.adapter.notifyItemRangeChanged(itemPosition, z);

                activity.updateSelectionUi();

            }
        };
        Objects.requireNonNull(ga);
        // Stored in a static field, so it replaces any listener set by an earlier setupRecycler
        // call.
        GalleryAdapter.headerClickListener = headerClickListener;

        ga = this.adapter;
        // A tap toggles the item while it is in selection mode, or otherwise opens the viewer.
        // Positions holding something other than a MediaItem are ignored, and any exception, such
        // as an out-of-range position, is caught and printed.
        GalleryAdapter.ImageClickListener imageClickListener = new GalleryAdapter.ImageClickListener() {
            @Override
            public final void onItemClick(int itemPosition, View view) {

                ActShortcut activity = ActShortcut.this;
                Objects.requireNonNull(activity);

                try {


                    if (activity.displayItems.get(itemPosition) instanceof MediaItem) {
                        MediaItem media = (MediaItem) activity.displayItems.get(itemPosition);
                        if (media.selectionMode) {

                            if (media.selected) {

                                media.selected = false;

                            } else {

                                media.selected = true;

                            }
                            activity.adapter.notifyItemRangeChanged(itemPosition, 1);
                            activity.updateSelectionUi();
                        } else {
                            // Collects every MediaItem in display order and finds the tapped one's
                            // index among them, skipping headers; with [H, A, B, H2, C] and a tap
                            // at position 4 the list is [A, B, C] and index is 2.
                            int index = -1;
                            ArrayList<MediaItem> mediaItemArrayList = new ArrayList<>();
                            for (int j = 0; j < activity.displayItems.size(); j++) {


                                if (activity.displayItems.get(j) instanceof MediaItem) {
                                    MediaItem item = (MediaItem) activity.displayItems.get(j);

                                    mediaItemArrayList.add(item);

                                    if (itemPosition == j) {
                                        index = (mediaItemArrayList.size() - 1);
                                    }
                                }
                            }

                            ArrayList<MediaItem> visibleItems = new ArrayList<>();
                            // The new list is stored in SharedFileLists.visibleItems before it is
                            // filled; both refer to the same object, so the shared field holds the
                            // items added on the next line.
                            SharedFileLists.visibleItems = visibleItems;
                            visibleItems.addAll(mediaItemArrayList);


                            // The viewer action, OpenImageAction with that index, is passed
                            // together with the activity to AdManager.showDialogInterstitial.
                            AdManager.showDialogInterstitial(activity, new app.gallery.action.OpenImageAction(activity, index));

                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        };
        Objects.requireNonNull(ga);
        GalleryAdapter.imageClickListener = imageClickListener;


        ga = this.adapter;
        // Long-press starts selection. On a MediaItem every item gets selectionMode, every header
        // becomes selectable and the pressed item is selected. On a header, all headers become
        // selectable and this one is checked together with the items after it. Any other type
        // returns with no change.
        GalleryAdapter.ImageLongClickListener imageLongClickListener = new GalleryAdapter.ImageLongClickListener() {
            @Override
            public final void onItemClick(int itemPosition, View view) {

                ActShortcut activity = ActShortcut.this;
                Objects.requireNonNull(activity);

                try {


                    if (activity.displayItems.get(itemPosition) instanceof MediaItem) {
                        MediaItem item = (MediaItem) activity.displayItems.get(itemPosition);

                        for (int j = 0; j < activity.displayItems.size(); j++) {
                            if (activity.displayItems.get(j) != null) {
                                if ((activity.displayItems.get(j) instanceof MediaItem)) {

                                    MediaItem item1 = (MediaItem) activity.displayItems.get(j);
                                    item1.selectionMode = true;

                                } else {
                                    if ((activity.displayItems.get(j) instanceof app.model.DateHeaderItem)) {
                                        app.model.DateHeaderItem item1 = (app.model.DateHeaderItem) activity.displayItems.get(j);
                                        item1.selectable = true;

                                    }
                                }
                            }

                        }
                        item.selectionMode = true;

                        item.selected = true;
                        // Many rows change at once, so the whole list is refreshed.
                        activity.adapter.notifyDataSetChanged();
                        activity.updateSelectionUi();
                    } else if ((activity.displayItems.get(itemPosition) instanceof app.model.DateHeaderItem)) {

                        app.model.DateHeaderItem headerItem = (app.model.DateHeaderItem) activity.displayItems.get(itemPosition);
                        for (int j = 0; j < activity.displayItems.size(); j++) {
                            if (activity.displayItems.get(j) != null && (activity.displayItems.get(j) instanceof app.model.DateHeaderItem)) {

                                app.model.DateHeaderItem item2 = (app.model.DateHeaderItem) activity.displayItems.get(j);
                                item2.selectable = true;

                            }

                        }
                        headerItem.selectable = true;
                        headerItem.checked = true;

                        // Check every file that belongs to this header.
                        int ind = itemPosition + 1;

                        // Stops at the next header or the end of the list, the same bound the
                        // header tap uses.
                        while (ind < activity.displayItems.size() && activity.displayItems.get(ind) instanceof MediaItem) {
                            MediaItem item2 = (MediaItem) activity.displayItems.get(ind);
                            item2.selected = true;

                            ++ind;
                        }

                        activity.adapter.notifyDataSetChanged();

                        activity.updateSelectionUi();
                        return;
                    } else {
                        return;
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        };
        Objects.requireNonNull(ga);
        // Like the other two listeners, this static assignment replaces the one from any earlier
        // call.
        GalleryAdapter.imageLongClickListener = imageLongClickListener;
    }

    /**
     * Builds the grouped view: for each folderFiles key in insertion order, a DateHeaderItem whose
     * date is the key, followed by that group's items sorted by the stored mode. The sort helpers
     * sort each group's list in place, so the lists inside folderFiles end up reordered too.
     */
    public final void loadFolders() {
        int sortOption = PreferenceStore.getSortMode(this);

        // Iterates a copy of the keys taken before displayItems is rebuilt.
        ArrayList<String> keysList = CollectionUtil.toList(folderFiles.keySet());

        this.displayItems.clear();


        for (int i = 0; i < keysList.size(); i++) {

            ArrayList<MediaItem> mediaData = folderFiles.get(keysList.get(i));
            // A missing or empty group gets no header.
            if (mediaData == null || mediaData.size() == 0) continue;


            app.model.DateHeaderItem headerItem = new app.model.DateHeaderItem();
            String dateValue = keysList.get(i);


            headerItem.date = dateValue;


            ArrayList<MediaItem> data = new ArrayList<>();

            // Modes: 1 name A to Z, 2 name Z to A, 3 size largest first, 4 size smallest first, 5
            // and 6 by created, 7 and 8 by date; 5 and 7 put larger values first, 6 and 8 smaller
            // values first.
            switch (sortOption) {

                case 2:
                    data = sortByNameDesc(mediaData);
                    break;
                case 1:
                    data = sortByNameAsc(mediaData);
                    break;

                case 3:
                    data = sortBySizeDesc(mediaData);
                    break;
                case 4:
                    data = sortBySizeAsc(mediaData);
                    break;
                case 5:
                    data = sortByCreated(true, mediaData);
                    break;
                case 6:
                    data = sortByCreated(false, mediaData);
                    break;
                case 7:
                    data = sortByModified(true, mediaData);
                    break;
                case 8:
                    data = sortByModified(false, mediaData);
                    break;

            }


            // An empty result also covers a stored mode outside 1 to 8, since data then remains
            // the empty list made above; such a group is left out with no header.
            if (data.size() == 0) continue;

            this.displayItems.add(headerItem);
            this.displayItems.addAll(data);


        }
        // Before setupRecycler has made an adapter, the list is rebuilt without a refresh and the
        // progress bar keeps its state.
        if (this.adapter != null) {
            this.adapter.notifyDataSetChanged();
            progressBar.setVisibility(View.GONE);
        }


    }

    /**
     * Builds the flat view: sorts fileList by the stored mode, using the same mode numbers as
     * loadFolders, and puts its items in displayItems with no headers. A null or empty fileList
     * leaves displayItems empty.
     */
    public final void loadFiles() {
        int sortOption = PreferenceStore.getSortMode(this);

        this.displayItems.clear();


        ArrayList<MediaItem> mediaData = fileList;
        if (mediaData != null && mediaData.size() != 0) {

            ArrayList<MediaItem> data = new ArrayList<>();

            switch (sortOption) {

                case 2:
                    data = sortByNameDesc(mediaData);
                    break;
                case 1:
                    data = sortByNameAsc(mediaData);
                    break;

                case 3:
                    data = sortBySizeDesc(mediaData);
                    break;
                case 4:
                    data = sortBySizeAsc(mediaData);
                    break;
                case 5:
                    data = sortByCreated(true, mediaData);
                    break;
                case 6:
                    data = sortByCreated(false, mediaData);
                    break;
                case 7:
                    data = sortByModified(true, mediaData);
                    break;
                case 8:
                    data = sortByModified(false, mediaData);
                    break;

            }
            // For modes 1 to 8 the sort helper returns the list it was given, so fileList stays
            // the same object, now sorted.
            fileList = data;

            this.displayItems.addAll(fileList);
        }


        if (this.adapter != null) {
            this.adapter.notifyDataSetChanged();
            progressBar.setVisibility(View.GONE);
        }


    }

    /**
     * Leaves selection entirely: clears selectionMode and selected on every MediaItem in
     * displayItems and fileList, makes headers unselectable and unchecked, then shows the toolbar
     * and hides the selection bars with a count of 0.
     */
    public final void clearSelection() {
        for (int i = 0; i < this.displayItems.size(); i++) {
            if (this.displayItems.get(i) != null) {
                if ((this.displayItems.get(i) instanceof MediaItem)) {
                    MediaItem item = (MediaItem) this.displayItems.get(i);

                    item.selectionMode = false;
                    item.selected = false;
                } else {
                    if ((this.displayItems.get(i) instanceof app.model.DateHeaderItem)) {
                        app.model.DateHeaderItem item = (app.model.DateHeaderItem) this.displayItems.get(i);
                        item.selectable = false;
                        item.checked = false;

                    }
                }

            }

        }


        // Items reachable through fileList are reset here as well, in case they differ from the
        // objects in displayItems.
        for (int i = 0; i < this.fileList.size(); i++) {
            if (this.fileList.get(i) != null) {

                MediaItem item = (MediaItem) this.fileList.get(i);

                item.selectionMode = false;
                item.selected = false;

            }
        }

        if (adapter != null ) {
            adapter.notifyDataSetChanged();
        }
        // Resets the select-all toggle so the next tap on checkAllLayout selects everything again.
        selectionMode = false;
        selectAllBar.setVisibility(View.GONE);
        updateBottomBar(true, false, 0);

    }

    /**
     * Ẩn hoặc hiện thanh toolbar/select bar
     */
    public void updateBottomBar(boolean showTopBar, boolean showSelectedBar, int selectCount) {
        if (showTopBar) toolbar.setVisibility(View.VISIBLE);
        else toolbar.setVisibility(View.GONE);


        if (showSelectedBar) {
            selectedBar.setVisibility(View.VISIBLE);
            bottomOptionBar.setVisibility(View.VISIBLE);
        } else {
            selectedBar.setVisibility(View.GONE);
            bottomOptionBar.setVisibility(View.GONE);

        }

        // The count is joined in front of the localized suffix, for example 3 followed by the text
        // of R.string.tag_space_item_selected.
        selectCountText.setText(selectCount + getString(R.string.tag_space_item_selected));
    }


    /**
     * Recomputes selection state from displayItems after any selection change: counts selected
     * MediaItems, notes whether any lies under rootPath, enables or greys the four actions and
     * swaps the toolbar for the selection bar. A count of zero also calls clearSelection, so
     * deselecting the last item takes every item out of selection mode.
     */
    public final void updateSelectionUi() {
        ArrayList<Integer> privateFileSelected = new ArrayList<>();
        ArrayList<Integer> publicFileSelected = new ArrayList<>();

        boolean privateSelected = false;
        int selectCount = 0;

        for (int i = 0; i < this.displayItems.size(); i++) {
            if (this.displayItems.get(i) != null) {

                if ((this.displayItems.get(i) instanceof MediaItem)) {
                    MediaItem item = (MediaItem) this.displayItems.get(i);


                    if (item.selected) {

                        selectCount++;

                        if (item.hidden) {
                            privateFileSelected.add(1);


                        } else {
                            publicFileSelected.add(0);

                        }

                        // Once one path under rootPath is found, later items skip the substring
                        // test.
                        if (!privateSelected) {
                            if (rootPath != null && !rootPath.equalsIgnoreCase("") && item.path.contains(rootPath)) {
                                privateSelected = true;
                            }
                        }
                    }

                }
            }
        }
        // Stored for other code that reads hasPrivateSelected; this method itself uses the value
        // only to set the field.
        hasPrivateSelected = privateSelected;
        if (selectCount == 0) {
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


        if (selectCount == 0) {
            updateBottomBar(true, false, selectCount);
            clearSelection();

        } else {
            updateBottomBar(false, true, selectCount);
        }

    }


    @Override
    public void onDestroy() {
        // Releases the banner and drops the bus subscriptions that onCreate registered under this
        // activity.
        if (adView != null) {
            adView.destroy();
        }
        BusManager.getInstance().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // The banner is paused along with the activity and resumed in onResume after
        // super.onResume.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }


    @Override
    public void onBackPressed() {
        // Back first leaves selection when the selection bar is visible. Otherwise finish is
        // called only from onAdClosed of the callback handed to AdManager.showBackInterstitial.
        if (selectedBar.getVisibility() == View.VISIBLE) {
            clearSelection();
        } else {
            AdManager.showBackInterstitial(this, new AdManager.AdCallback() {
                @Override
                public void onAdClosed() {
                    finish();
                }
            });
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu, menu);
        this.optionsMenu = menu;

        // Rename and move are hidden on this screen; the date toggle title follows the stored
        // flag, show_dates while the flat view is active and hide_dates otherwise.
        menu.findItem(R.id.menu_rename).setVisible(false);
        this.optionsMenu.findItem(R.id.menu_move).setVisible(false);
        if (PreferenceStore.isGalleryHidden(this))
            optionsMenu.findItem(R.id.menu_hide_dates).setTitle(R.string.show_dates);
        else
            optionsMenu.findItem(R.id.menu_hide_dates).setTitle(R.string.hide_dates);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id,id2;
        switch (item.getItemId()) {
            // Opening the sort submenu clears every sort icon, then marks the entry for the stored
            // mode with an arrow: ascend for 1, 4, 5 and 7, desc for 2, 3, 6 and 8, and the file
            // name entry with ascend for any other value.
            case R.id.menu_sort:

                PreferenceStore.isGalleryHidden(this);
                id = PreferenceStore.getSortMode(this);


                updateSortIcons();
                switch (id) {
                    case 1:
                        id2 = R.id.sub_file_name;

                        id = R.drawable.ic_ascend;
                        this.optionsMenu.findItem(id2).setIcon(ContextCompat.getDrawable(this, id));

                        break;
                    case 2:
                        id2 = R.id.sub_file_name;

                        id = R.drawable.ic_desc;
                        this.optionsMenu.findItem(id2).setIcon(ContextCompat.getDrawable(this, id));

                        break;
                    case 3:
                        id2 = R.id.sub_file_size;

                        id = R.drawable.ic_desc;
                        this.optionsMenu.findItem(id2).setIcon(ContextCompat.getDrawable(this, id));

                        break;
                    case 4:
                        id2 = R.id.sub_file_size;

                        id = R.drawable.ic_ascend;
                        this.optionsMenu.findItem(id2).setIcon(ContextCompat.getDrawable(this, id));

                        break;
                    case 5:
                        id2 = R.id.sub_created;

                        id = R.drawable.ic_ascend;
                        this.optionsMenu.findItem(id2).setIcon(ContextCompat.getDrawable(this, id));

                        break;
                    case 6:
                        id2 = R.id.sub_created;

                        id = R.drawable.ic_desc;
                        this.optionsMenu.findItem(id2).setIcon(ContextCompat.getDrawable(this, id));

                        break;
                    case 7:
                        id2 = R.id.sub_last_updated;

                        id = R.drawable.ic_ascend;
                        this.optionsMenu.findItem(id2).setIcon(ContextCompat.getDrawable(this, id));

                        break;
                    case 8:
                        id2 = R.id.sub_last_updated;

                        id = R.drawable.ic_desc;
                        this.optionsMenu.findItem(id2).setIcon(ContextCompat.getDrawable(this, id));

                        break;
                    default:
                        id2 = R.id.sub_file_name;

                        id = R.drawable.ic_ascend;
                        this.optionsMenu.findItem(id2).setIcon(ContextCompat.getDrawable(this, id));

                        break;
                }
                break;
            case R.id.sub_file_name:
                // The view flag is read before the sort changes, so the rebuild at the end of this
                // case targets the active view.
                boolean showDatesHeader = PreferenceStore.isGalleryHidden(this);
                // Name toggles 1 to 2 and 2 to 1; any other mode starts at 1. For example a stored
                // 1 becomes 2 with the desc icon. setSortOption already rebuilds the grouped view,
                // and the list is rebuilt once more below for the active view.
                if (PreferenceStore.getSortMode(this) == 1) {
                    setSortOption(2);
                    updateSortIcons();
                    item.setIcon(ContextCompat.getDrawable(ActShortcut.this, R.drawable.ic_desc));
                } else if (PreferenceStore.getSortMode(this) == 2) {
                    setSortOption(1);
                    updateSortIcons();
                    item.setIcon(ContextCompat.getDrawable(ActShortcut.this, R.drawable.ic_ascend));
                } else {
                    setSortOption(1);
                    updateSortIcons();
                    item.setIcon(ContextCompat.getDrawable(ActShortcut.this, R.drawable.ic_ascend));
                }
                if (showDatesHeader) loadFiles();
                else
                    loadFolders();
                break;

            // Size cycles 3 to 4 and 4 to 3; any other mode goes to 4, smallest first, with the
            // ascend icon.
            case R.id.sub_file_size:
                showDatesHeader = PreferenceStore.isGalleryHidden(this);
                if (PreferenceStore.getSortMode(this) == 3) {
                    setSortOption(4);
                    updateSortIcons();
                    item.setIcon(ContextCompat.getDrawable(ActShortcut.this, R.drawable.ic_ascend));
                } else if (PreferenceStore.getSortMode(this) == 4) {
                    setSortOption(3);
                    updateSortIcons();
                    item.setIcon(ContextCompat.getDrawable(ActShortcut.this, R.drawable.ic_desc));
                } else {
                    setSortOption(4);
                    updateSortIcons();
                    item.setIcon(ContextCompat.getDrawable(ActShortcut.this, R.drawable.ic_ascend));
                }
                if (showDatesHeader) loadFiles();
                else
                    loadFolders();
                break;

            // Created cycles 5 to 6 and 6 to 5; any other mode goes to 5.
            case R.id.sub_created:
                showDatesHeader = PreferenceStore.isGalleryHidden(this);
                if (PreferenceStore.getSortMode(this) == 5) {
                    setSortOption(6);
                    updateSortIcons();
                    item.setIcon(ContextCompat.getDrawable(ActShortcut.this, R.drawable.ic_desc));
                } else if (PreferenceStore.getSortMode(this) == 6) {
                    setSortOption(5);
                    updateSortIcons();
                    item.setIcon(ContextCompat.getDrawable(ActShortcut.this, R.drawable.ic_ascend));
                } else {
                    setSortOption(5);
                    updateSortIcons();
                    item.setIcon(ContextCompat.getDrawable(ActShortcut.this, R.drawable.ic_ascend));
                }
                if (showDatesHeader) loadFiles();
                else
                    loadFolders();
                break;

            // Last updated cycles 7 to 8 and 8 to 7; any other mode goes to 7.
            case R.id.sub_last_updated:
                showDatesHeader = PreferenceStore.isGalleryHidden(this);

                if (PreferenceStore.getSortMode(this) == 7) {
                    setSortOption(8);
                    updateSortIcons();
                    item.setIcon(ContextCompat.getDrawable(ActShortcut.this, R.drawable.ic_desc));
                } else if (PreferenceStore.getSortMode(this) == 8) {
                    setSortOption(7);
                    updateSortIcons();
                    item.setIcon(ContextCompat.getDrawable(ActShortcut.this, R.drawable.ic_ascend));
                } else {
                    setSortOption(7);
                    updateSortIcons();
                    item.setIcon(ContextCompat.getDrawable(ActShortcut.this, R.drawable.ic_ascend));
                }
                if (showDatesHeader) loadFiles();
                else
                    loadFolders();
                break;

            // Flips the stored flat or grouped flag and the menu title, regroups fileList into
            // folderFiles and rebuilds for the new view. hideDate still holds the old value, so
            // true leads to loadFolders.
            case R.id.menu_hide_dates:

                boolean hideDate = PreferenceStore.isGalleryHidden(this);
                if (hideDate) {
                    PreferenceStore.setGalleryHidden(this, false);
                    optionsMenu.findItem(R.id.menu_hide_dates).setTitle(R.string.hide_dates);
                } else {
                    PreferenceStore.setGalleryHidden(this, true);
                    optionsMenu.findItem(R.id.menu_hide_dates).setTitle(R.string.show_dates);
                }
                rebuildFolderMap();


                if (hideDate) loadFolders();
                else
                    loadFiles();
                // A fresh adapter is made here, which also covers a screen that started with no
                // adapter because fileList was empty then.
                setupRecycler();
                break;
            // Opens the rename sheet, which reports the chosen name to onRenamed on this activity.
            case R.id.menu_rename:
                new RenameAlbumSheet(this, this).show(
                        getSupportFragmentManager(), "exampleBottomSheet");
                break;
            default:
                return true;
        }
        return true;
    }

    /**
     * Regroups fileList into folderFiles by each item's day (dateKey). Insertion order follows fileList
     * order.
     */
    public final void rebuildFolderMap() {

        // Also empties displayItems, so loadFiles or loadFolders has to run afterwards, as the
        // date toggle does.
        displayItems.clear();

        if (folderBuckets != null) {
            ArrayList<String> arrayListData = new ArrayList<>();
            arrayListData.addAll(folderBuckets.keySet());
            // folderFiles is emptied first so regrouping starts from nothing, and folderName is
            // read again from the intent.
            folderFiles.clear();
            folderName = this.getIntent().getStringExtra("folderName");
            // For example items a, b, c with dateKeys d1, d2, d1 give {d1: [a, c], d2: [b]}.
            for (int i = 0; i < fileList.size(); i++) {
                MediaItem item = fileList.get(i);
                String fileDate = fileList.get(i).dateKey;
                ArrayList<MediaItem> fileData;
                if (folderFiles.containsKey(fileDate)) {
                    fileData = folderFiles.get(fileDate);
                    if (fileData == null)
                        fileData = new ArrayList<>();
                } else {
                    fileData = new ArrayList<>();
                }
                fileData.add(item);
                folderFiles.put(fileDate, fileData);
            }

        }


    }

    /**
     * Sorts files in place by created and returns the same list. With asc true the comparator
     * compares the second item to the first, so larger created values come first; with false,
     * smaller first. Example: created 100 and 200 give [200, 100] for true.
     */
    public ArrayList<MediaItem> sortByCreated(boolean asc, ArrayList<MediaItem> files) {
        Collections.sort(files, new Comparator() {
            final boolean ascending;

            {
                this.ascending = asc;
            }

            @Override
            public final int compare(Object obj, Object anotherFile) {
                boolean ascending = this.ascending;
                MediaItem obj22 = (MediaItem) obj;
                MediaItem anotherFile2 = (MediaItem) anotherFile;
                if (!ascending) {
                    return Long.valueOf(obj22.created).compareTo(Long.valueOf(anotherFile2.created));
                }
                try {
                    return Long.valueOf(anotherFile2.created).compareTo(Long.valueOf(obj22.created));
                } catch (Exception e) {
                    e.printStackTrace();
                    return 0;
                }
            }
        });
        return files;
    }

    /**
     * Same shape as sortByCreated but on the date field: asc true puts larger date values first,
     * false puts smaller first; sorted in place and the same list returned.
     */
    public ArrayList<MediaItem> sortByModified(boolean asc, ArrayList<MediaItem> files) {
        Collections.sort(files, new Comparator() {
            final boolean ascending;

            {
                this.ascending = asc;
            }

            @Override
            public final int compare(Object obj, Object anotherFile) {
                boolean ascending = this.ascending;
                MediaItem obj22 = (MediaItem) obj;
                MediaItem anotherFile2 = (MediaItem) anotherFile;
                if (!ascending) {
                    return Long.valueOf(obj22.date).compareTo(Long.valueOf(anotherFile2.date));
                }
                try {
                    return Long.valueOf(anotherFile2.date).compareTo(Long.valueOf(obj22.date));
                } catch (Exception e) {
                    e.printStackTrace();
                    return 0;
                }
            }
        });
        return files;
    }

    /**
     * Case-insensitive name order, so "apple" comes before "Banana"; sorts in place and returns
     * the same list. A null name makes compareToIgnoreCase throw.
     */
    public ArrayList<MediaItem> sortByNameAsc(ArrayList<MediaItem> files) {
        Collections.sort(files, new Comparator() {
            @Override
            public int compare(Object obj, Object anotherFile) {
                return ((MediaItem) obj).name.compareToIgnoreCase(((MediaItem) anotherFile).name);
            }
        });
        return files;
    }

    /**
     * Reverse of sortByNameAsc by swapping the compared items; also in place, case-insensitive.
     */
    public ArrayList<MediaItem> sortByNameDesc(ArrayList<MediaItem> files) {
        Collections.sort(files, new Comparator() {
            @Override
            public int compare(Object obj, Object anotherFile) {
                return ((MediaItem) anotherFile).name.compareToIgnoreCase(((MediaItem) obj).name);
            }
        });
        return files;
    }

    /**
     * Largest file first. Each comparison reads both lengths from disk, and a missing file has
     * length 0 from File.length, so it sorts last here.
     */
    public ArrayList<MediaItem> sortBySizeDesc(ArrayList<MediaItem> files) {
        Collections.sort(files, new Comparator() {
            @Override
            public final int compare(Object obj, Object anotherFile) {
                MediaItem item1 = (MediaItem) obj;
                MediaItem anotherFile2 = (MediaItem) anotherFile;
                return Long.valueOf(new File(anotherFile2.path).length()).compareTo(Long.valueOf(new File(item1.path).length()));
            }
        });
        return files;
    }

    /**
     * Smallest file first, with the same disk reads per comparison and zero length for missing
     * files as sortBySizeDesc.
     */
    public ArrayList<MediaItem> sortBySizeAsc(ArrayList<MediaItem> files) {
        Collections.sort(files, new Comparator() {
            @Override
            public int compare(Object obj, Object anotherFile) {
                MediaItem obj22 = (MediaItem) obj;
                MediaItem obj3 = (MediaItem) anotherFile;

                return Long.valueOf(new File(obj22.path).length()).compareTo(Long.valueOf(new File(obj3.path).length()));
            }
        });
        return files;
    }

    /**
     * Renames the folder holding the shown files to newfilename within the same parent. A name
     * clash opens a dialog and changes nothing. Otherwise a folder under rootPath goes through
     * FileUtils.renameFile and any other through File.renameTo; on success the new path is
     * scanned, the title updated and FileRenameEvent posted.
     */
    @Override
    public void onRenamed(String newfilename) {
        // The folder is the parent of the first item's path, so fileList must not be empty; for
        // example /x/Pics/a.jpg gives /x/Pics.
        File oldFile = new File(this.fileList.get(0).path).getParentFile();
        boolean b = false;
        // The target is a sibling folder: /x/Pics renamed to Trip becomes /x/Trip.
        File newFile = new File(oldFile.getParent() + File.separator + newfilename);

        if (newFile.exists()) {
            Dialog sameNameDlg = new Dialog(this, R.style.WideDialog);
            sameNameDlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
            sameNameDlg.setCancelable(true);
            sameNameDlg.setContentView(R.layout.dialog_rename_same_name_validation);
            sameNameDlg.setCanceledOnTouchOutside(true);
            LinearLayout btnConfirm = (LinearLayout) DialogUtils.configureDialog(0, sameNameDlg.getWindow(), sameNameDlg, 17, R.id.btn_ok);
            btnConfirm.setOnClickListener(new app.gallery.action.DialogDismissClickListener(this, sameNameDlg));
            sameNameDlg.show();
        } else {
            if (this.rootPath != null && !this.rootPath.equalsIgnoreCase("") && oldFile.getPath().contains(this.rootPath)) {

                b = FileUtils.renameFile(oldFile, newfilename, this);

            } else {
                try {
                    b = oldFile.renameTo(newFile);
                } catch (Exception e) {
                    e.printStackTrace();
                    b = false;

                }
            }

            // Scanning the new path lets the media store learn about it; ActShortcutScanListener
            // receives the scan result.
            if (b) {
                MediaScannerConnection.scanFile(this, new String[]{newFile.getPath()}, (String[]) null, new app.gallery.action.ActShortcutScanListener(this));

                titleView.setText(newfilename);

                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                BusManager.getInstance().post(new events.FileRenameEvent(oldFile, newFile));


                Toast.makeText(this, getString(R.string.rename_folder_sucess), Toast.LENGTH_SHORT).show();
            } else {

                // When renaming fails, from API 26 up the folder's contents are moved into the new
                // folder instead; below that only a failure toast is shown.
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // listFiles gives only direct children, and each is moved whole by
                        // moveFiles. A null listing makes the loop throw, which the catch below
                        // only prints.
                        File[] listFile = oldFile.listFiles();
                        sourcePaths.clear();
                        for (File file : listFile) {
                            sourcePaths.add(file.getPath());
                        }
                        // moveFiles does file I/O, so it runs on a new thread; the title and
                        // rename event are applied on the UI thread once it returns.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                moveFiles(newFile.getPath());
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        titleView.setText(newfilename);
                                        BusManager.getInstance().post(new events.FileRenameEvent(oldFile, newFile));
                                    }
                                });
                            }
                        }).start();
                    } else {
                        Toast.makeText(this, getString(R.string.rename_folder_fail), Toast.LENGTH_SHORT).show();

                    }
                }

                catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    }

    /**
     * Moves each path in sourcePaths into destinationPaths on the calling thread, creating that
     * folder when missing. RenameProgressTask is posted to the main looper 30 ms after the start,
     * and RenameFolderSuccessTask 30 ms after the loop ends. A failure on one entry is printed and
     * the loop goes on.
     */
    public final void moveFiles(String destinationPaths) {

        runOnUiThread(new Runnable() {
            @Override
            public final void run() {

                ActShortcut activity = ActShortcut.this;
                Objects.requireNonNull(activity);

                // Looper.myLooper() here returns the main looper, since this runnable runs through
                // runOnUiThread.
                new Handler(Looper.myLooper()).postDelayed(new app.gallery.action.RenameProgressTask(activity), (long) 30);
            }
        });
        ArrayList<File> files = new ArrayList<>();
        ArrayList<String> items = new ArrayList<>();

        for (int i = 0; i < this.sourcePaths.size(); i++) {
            File file = new File(this.sourcePaths.get(i));
            File folder = new File(destinationPaths);
            if (!folder.exists()) {

                folder.mkdirs();

            }

            File fromFile = new File(this.sourcePaths.get(i));

            try {
                // Directories keep their own name and get no clash check in this method.
                if (file.isDirectory()) {
                    File movedFile = new File(folder.getPath() + File.separator + fromFile.getName());
                    if (FileUtils.moveFile(fromFile, movedFile, this)) {
                        files.add(movedFile);
                        items.add(movedFile.getPath());

                    }
                    Log.e("move", "file is move");
                } else {
                    File movedFile = new File(folder.getPath() + File.separator + fromFile.getName());
                    // On a name clash, a millisecond timestamp is inserted before the extension.
                    // For example, "a.jpg" becomes "a_<millis>.jpg".
                    if (movedFile.exists()) {

                        String names = fromFile.getName();
                        int dot = names.lastIndexOf('.');

                        movedFile = new File(folder.getPath() + File.separator + (dot >= 0 ? names.substring(0, dot) : names) + "_" + System.currentTimeMillis() + (dot >= 0 ? names.substring(dot) : ""));

                        if (FileUtils.moveFile(fromFile, movedFile, this)) {
                            files.add(movedFile);
                            items.add(file.getPath());

                        }

                    } else if (FileUtils.moveFile(fromFile, movedFile, this)) {
                        files.add(movedFile);
                        items.add(file.getPath());
                    }


                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        // Posted after every entry was tried, whether or not the moves succeeded.
        runOnUiThread(new Runnable() {
            @Override
            public final void run() {

                ActShortcut activity = ActShortcut.this;
                Objects.requireNonNull(activity);

                new Handler(Looper.myLooper()).postDelayed(new app.gallery.action.RenameFolderSuccessTask(activity), (long) 30);
            }
        });

    }

    /**
     * Persists the mode, shows the progress bar through runOnUiThread and rebuilds the grouped
     * view; loadFolders hides the bar again only when an adapter exists.
     */
    public void setSortOption(final int option) {
        PreferenceStore.setSortMode(this, option);
        runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                progressBar.setVisibility(View.VISIBLE);
            }
        });
        loadFolders();
    }

    /**
     * Resets all four sort entries to the trans drawable before one of them gets an arrow;
     * optionsMenu must already be set.
     */
    public void updateSortIcons() {
        this.optionsMenu.findItem(R.id.sub_file_name).setIcon(ContextCompat.getDrawable(this, R.drawable.trans));
        this.optionsMenu.findItem(R.id.sub_created).setIcon(ContextCompat.getDrawable(this, R.drawable.trans));
        this.optionsMenu.findItem(R.id.sub_file_size).setIcon(ContextCompat.getDrawable(this, R.drawable.trans));
        this.optionsMenu.findItem(R.id.sub_last_updated).setIcon(ContextCompat.getDrawable(this, R.drawable.trans));
    }

    /**
     * Deletes from the stored favourites list the first entry equal to path ignoring case,
     * skipping null and empty entries, then saves the list. A null stored list is treated as
     * empty, so an empty list gets saved.
     */
    public final void removeFromRecent(String path) {
        ArrayList<String> fav = PreferenceStore.getFavourites(this);
        if (fav == null)
            fav = new ArrayList<>();
        for (int i = 0; i < fav.size(); i++) {
            if (fav.get(i) == null || fav.get(i).equalsIgnoreCase("")) continue;

            if (fav.get(i).equalsIgnoreCase(path)) {
                fav.remove(i);
                break;

            }
        }

        PreferenceStore.saveFavourites(this, fav);
    }

    /**
     * Removes the given paths from the displayed items and the folder map.
     */
    public void removeFiles(ArrayList<String> images) {
        // With displayItems already empty nothing changes, fileList and folderBuckets included.
        if (displayItems == null || displayItems.size() == 0) return;

        // For each path the display list is scanned; a matching MediaItem is removed, along with
        // the header before it when that header would be left with no items after it.
        for (int i = 0; i < images.size(); i++) {
            for ( int j = 0; j < displayItems.size(); j++) {
                if (displayItems.get(j) instanceof MediaItem
                        && ((MediaItem) displayItems.get(j)).path.equalsIgnoreCase(images.get(i))) {
                    boolean isPrevHeader = false;
                    boolean backHeader =false;
                    if (j != 0 && displayItems.get(j - 1) instanceof app.model.DateHeaderItem) {
                        isPrevHeader = true;
                    }
                    if (j < displayItems.size() - 2 && displayItems.get(j + 1) instanceof app.model.DateHeaderItem) {
                        backHeader = true;
                    }
                    // Example: from [H1, A, H2, B], removing A drops A then H1, since a header
                    // sits on both sides, leaving [H2, B]; removing B then meets the last-position
                    // case and leaves []. Removing j before j-1 keeps index j-1 pointing at the
                    // header.
                    if (isPrevHeader && backHeader||j==displayItems.size()-1&&isPrevHeader) {
                        this.displayItems.remove(j);
                        this.displayItems.remove(j-1);
                    }
                    else

                        this.displayItems.remove(j);


                    // Stepping back one keeps the element that moved into j from being skipped
                    // when the loop increments.
                    if (j != 0) j--;

                    // Only the final path stops at its first match; earlier paths keep scanning
                    // the rest of the list.
                    if (i == images.size() - 1) break;
                }
            }
        }
        if(adapter!=null){
            this.adapter.notifyDataSetChanged();

        }

        // The empty view is chosen from what remains in displayItems.
        if(displayItems==null ||displayItems.size()==0 ){
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
        else {
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }

        // Walking backwards lets removals happen without shifting indexes still to be visited, so
        // every copy of a path is removed from fileList.
        for (int i = 0; i < images.size(); i++) {
            for (int j = fileList.size() - 1; j >= 0; j--) {
                if (fileList.get(j) != null && fileList.get(j).path.equalsIgnoreCase(images.get(i))) {
                    fileList.remove(j);
                }
            }
        }

        // Passing an empty date list selects the branch of removeFromFolderMap that searches every
        // bucket.
        removeFromFolderMap(images, new ArrayList<String>());
    }

    /**
     * Removes paths from folderBuckets. With no dates or no paths, each path is sought in every
     * bucket; otherwise date.get(i) names the one bucket for paths.get(i), so the two lists pair
     * by index. In each bucket only the first match per path is removed, and a bucket left empty
     * is dropped.
     */
    public void removeFromFolderMap(ArrayList<String> paths, ArrayList<String> date) {
        if (paths == null || paths.size() == 0 || date.size() == 0) {

            ArrayList<String> arrayListData = new ArrayList<>();
            // Keys are copied first so buckets can be removed from folderBuckets inside the loop
            // without a ConcurrentModificationException.
            arrayListData.addAll(folderBuckets.keySet());
            for (int i = 0; i < paths.size(); i++) {
                for (int j = 0; j < arrayListData.size(); j++) {
                    ArrayList<MediaItem> fileData = folderBuckets.get(arrayListData.get(j));
                    String fileDate = arrayListData.get(j);
                    if (fileData != null && fileData.size() != 0) {

                        for (int k = 0; k < fileData.size(); k++) {
                            try {


                                if (fileData.get(k).path.equalsIgnoreCase(paths.get(i))) {
                                    fileData.remove(k);

                                    break;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }

                        // Putting the same list back under its key is what keeps a non-empty
                        // bucket; an empty one loses its key.
                        if (fileData.size() == 0) {
                            folderBuckets.remove(fileDate);
                        } else {
                            folderBuckets.put(fileDate, fileData);
                        }
                    }

                }

            }
            return;
        }

        // A null or empty date entry is skipped together with its paired path.
        for (int i = 0; i < date.size(); i++) {
            String fileDate = date.get(i);
            if (fileDate == null || fileDate.equalsIgnoreCase("")) continue;

            if (folderBuckets.containsKey(fileDate)) {
                ArrayList<MediaItem> fileData = folderBuckets.get(fileDate);
                if (fileData == null) {
                    fileData = new ArrayList<>();
                }

                for (int j = 0; j < fileData.size(); j++) {
                    try {


                        if (fileData.get(j).path.equalsIgnoreCase(paths.get(i))) {
                            fileData.remove(j);
                            break;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if (fileData.size() == 0) {
                    folderBuckets.remove(fileDate);
                } else {
                    folderBuckets.put(fileDate, fileData);
                }
            }
        }


    }

    /**
     * Checks or unchecks every file and header.
     */
    public final void setAllSelected(boolean selected) {
        // Selecting marks every MediaItem selected and every header checked without touching
        // selectionMode, then lets updateSelectionUi refresh the bars. Deselecting also ends
        // selection mode and makes headers unselectable, but only hides the bottom bar and does
        // not call updateSelectionUi. Both branches need adapter to exist.
        if (selected) {
            for (int i = 0; i < this.displayItems.size(); i++) {
                if (this.displayItems.get(i) != null) {
                    if ((this.displayItems.get(i) instanceof MediaItem)) {
                        MediaItem item = (MediaItem) this.displayItems.get(i);
                        item.selected = true;

                    } else {
                        if ((this.displayItems.get(i) instanceof app.model.DateHeaderItem)) {
                            app.model.DateHeaderItem item = (app.model.DateHeaderItem) this.displayItems.get(i);
                            item.checked = true;

                        }
                    }

                }

            }


            adapter.notifyDataSetChanged();
            updateSelectionUi();
        } else {
            for (int i = 0; i < this.displayItems.size(); i++) {
                if (this.displayItems.get(i) != null) {
                    if ((this.displayItems.get(i) instanceof MediaItem)) {
                        MediaItem item = (MediaItem) this.displayItems.get(i);

                        item.selected = false;
                        item.selectionMode = false;
                    } else {
                        if ((this.displayItems.get(i) instanceof app.model.DateHeaderItem)) {
                            app.model.DateHeaderItem item = (app.model.DateHeaderItem) this.displayItems.get(i);
                            item.checked = false;

                            item.selectable = false;
                        }
                    }

                }

            }

            adapter.notifyDataSetChanged();
            bottomOptionBar.setVisibility(View.GONE);
        }
    }


    /**
     * Formats a millisecond duration as minutes and seconds, or hours, minutes and seconds once it
     * reaches an hour. Each part below 10 goes through NumberPadder.pad with "0", and the seconds
     * part comes from TimeHelpers.remainingSeconds with minutes as the unit. For 125,000 ms,
     * toHours gives 0 and toMinutes gives 2, so only two parts are joined with ":".
     */
    public String formatDuration(int duration) {
        long millis = duration;
        TimeUnit unit = TimeUnit.MILLISECONDS;
        long hours = unit.toHours(millis);
        long minutes = unit.toMinutes(millis);
        long seconds = unit.toSeconds(millis);
        long secondsLeft = TimeHelpers.remainingSeconds(unit, millis, TimeUnit.MINUTES, seconds);
        String minutesStr;
        if (minutes < 10)
            minutesStr = NumberPadder.pad("0", minutes);
        else
            minutesStr = String.valueOf(minutes);
        String secondsStr;
        if (secondsLeft < 10)
            secondsStr = NumberPadder.pad("0", secondsLeft);
        else
            secondsStr = String.valueOf(secondsLeft);
        String hoursStr = hours < 10 ? NumberPadder.pad("0", hours) : String.valueOf(hours);

        return (hours == 0) ? CollectionUtil.join(minutesStr, ":", secondsStr) : CollectionUtil.join(hoursStr, ":", minutesStr, ":", secondsStr);
    }


    /**
     * Goes through onBackPressed, so an open selection is cleared instead of leaving the screen.
     */
    public void _lambda$onClick$4$ActShortcut(View view) {
        onBackPressed();
    }

    /**
     * Ends selection without leaving the screen.
     */
    public void _lambda$onClick$5$ActShortcut(View view) {
        clearSelection();
    }

    /**
     * Select-all toggle: the first use selects everything and shows selectAllBar; the next
     * deselects everything and brings back the toolbar. selectionMode here tracks the toggle, not
     * whether any item is selected.
     */
    public void _lambda$onClick$6$ActShortcut(View view) {

        if (selectionMode) {
            selectionMode = false;
            setAllSelected(false);
            selectAllBar.setVisibility(View.GONE);
            selectedBar.setVisibility(View.GONE);
            toolbar.setVisibility(View.VISIBLE);

        } else {
            selectionMode = true;
            setAllSelected(true);
            selectAllBar.setVisibility(View.VISIBLE);


        }
    }

    /**
     * Shares the selected files: each becomes a content URI from FileProvider with authority
     * packageName plus ".provider", and one SEND_MULTIPLE chooser is started. Flag 1 is
     * FLAG_GRANT_READ_URI_PERMISSION, which lets the receiving app read those URIs. With nothing
     * selected the list goes out empty.
     */
    public void _lambda$onClick$7$ActShortcut(View view) {
        ArrayList<Uri> arrayList = new ArrayList<>();
        Intent intent = new Intent("android.intent.action.SEND_MULTIPLE");

        for (int i = 0; i < displayItems.size(); i++) {
            if (displayItems.get(i) != null) {

                if (displayItems.get(i) instanceof MediaItem) {
                    MediaItem item = (MediaItem) displayItems.get(i);
                    if (item.selected)
                        arrayList.add(FileProvider.getUriForFile(this, getPackageName() + ".provider", new File(item.path)));
                }

            }
        }
        intent.setType("*/*");
        intent.addFlags(1);
        intent.putExtra("android.intent.extra.ALLOW_MULTIPLE", true);
        intent.putParcelableArrayListExtra("android.intent.extra.STREAM", arrayList);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(Intent.createChooser(intent, "Share with..."));

    }

    /**
     * Opens the delete confirmation sheet. The view returned by
     * DialogHelpers.showDialogAndFindView for R.id.btn_cancel gets ActionSheetDismissListener, and
     * the ok button gets ManagerPermissionClickListener; selectedPaths starts empty for each
     * attempt.
     */
    public void _lambda$onClick$8$ActShortcut(View view) {
        selectedPaths = new ArrayList<>();

        com.google.android.material.bottomsheet.BottomSheetDialog bottomSheetDialog = new com.google.android.material.bottomsheet.BottomSheetDialog(this, R.style.WideDialog);
        bottomSheetDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        bottomSheetDialog.setCancelable(true);
        bottomSheetDialog.setContentView(R.layout.dialog_delete);
        bottomSheetDialog.setCanceledOnTouchOutside(true);
        DialogHelpers.showDialogAndFindView(0, bottomSheetDialog.getWindow(), bottomSheetDialog, 17, R.id.btn_cancel)
                .setOnClickListener(new app.gallery.action.ActionSheetDismissListener(this, bottomSheetDialog));
        bottomSheetDialog.findViewById(R.id.btn_ok).setOnClickListener(new app.gallery.action.ManagerPermissionClickListener(this, bottomSheetDialog));
    }
}
