/*
 * Shows the device's images grouped by date in a four-column grid, with a full-width header row
 * before each group, and lets the user select images to share, copy, move, delete, compress,
 * rename or mark as favourites. `groupedImages` maps each date key to its images, and
 * `reloadItems` flattens it into `items`, a mixed list of `DateHeaderItem` and `MediaItem`. The
 * `PhotoAdapter` is built on that same list, so every change mutates `items` and then notifies the
 * adapter. A long press enters selection mode, and `updateSelectionUi` recomputes the count and
 * enables the bottom bar. Deleting and compressing run on worker threads and post their results
 * back to the UI thread. Bus events are received on the main thread until `onDestroy` unregisters
 * them.
 */
package com.mirorel.myfileassistant.Ui.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdManager;

import archive.ZipHelper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.callback.DialogUtils;
import app.callback.ErrorCallback;
import app.callback.FileSizeDescComparator;
import app.callback.ImageCompressDoneTask;
import app.callback.ImageDeleteRunnable;
import app.callback.ImageDisplayAction;
import app.callback.ImageDialogDismissListener2;
import app.callback.ImageDismissClickListener;
import app.callback.ImageErrorHandler;
import app.callback.ImageLoadRunnable;
import app.callback.ImageMenuClickListener;
import app.callback.ImagePathsConsumer;
import app.callback.ImagePermissionClickListener;
import app.callback.ImageScanCallback;
import app.callback.ImageScanListener3;
import app.callback.ImageScanListenerAlt;
import app.callback.ImageSheetDismissListener;
import app.callback.ImageSortMenuListener;
import app.callback.NameAscComparator;
import app.callback.NameDescComparator;
import app.callback.ImageFavouriteCallback;
import app.callback.SizeComparator2;
import app.callback.ZipCreateClickListener;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.adapter.PhotoAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.core.BusManager;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import app.core.FileUtils;
import app.core.PreferenceStore;
import app.core.SharedFileLists;
import app.core.SortSheetController;

import app.util.MiscHelpers;

import events.FileListEvent;
import events.FileRenameEvent;
import events.ItemCheckResult;
import events.PathListEvent;

import app.gallery.action.DialogHelpers;
import app.gallery.action.TimeHelpers;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;


import menus.MenuHelper;

import app.model.DateHeaderItem;
import app.model.MediaItem;

import app.util.CollectionUtil;

import app.util.StringUtils;

import storage.PathBuilder;

import sorting.SortListener;

import files.FileExtensions;

import format.NumberPadder;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import androidx.core.content.ContextCompat;

/**
 * Implements `SortListener`, so a sort choice made in the sort sheet arrives in `onSortSelected`,
 * which stores it and rebuilds the list.
 */
public class ImageActivity extends AppCompatActivity implements SortListener {
    /**
     * Date key to the images in that group. The `LinkedHashMap` keeps insertion order, which is
     * the order groups appear on screen. `reloadItems` reads it, and `removeFromGroups` prunes it,
     * dropping a key once its list becomes empty.
     */
    public LinkedHashMap<String, ArrayList<MediaItem>> groupedImages;
    @BindView(R.id.img_send)
    public ImageView imgCompress, imgCopy, imgDelete, imgMore, imgMove, imgSend;
    @BindView(R.id.ll_empty)
    public LinearLayout loutCopy, loutCompress, loutDelete, loutMore, loutMove, loutSend, llBottomOption, llEmpty;
    @BindView(R.id.lout_toolbar)
    public RelativeLayout llFavourite, loutSelected, loutToolbar;
    @BindView(R.id.txt_header_title)
    public TextView txtTextCompress, txtTextCopy, txtTextDelete, txtTextMore, txtTextMove, txtTextSend, txtHeaderTitle;
    @BindView(R.id.iv_more)
    public AppCompatImageView ivBack, ivMore;
    @BindView(R.id.iv_fav_fill)
    public ImageView ivUncheck, ivCheckAll, ivFavUnfill, ivFavFill;
    /**
     * Folder under the app directory where zip archives are written; set in `onCreate` and used by
     * `compressSelected`.
     */
    public String compressPath;
    @BindView(R.id.txt_select)
    public AppCompatTextView txtSelect;
    /**
     * Created in `onCreate` with this activity as its `SortListener`.
     */
    public SortSheetController fileOperator;
    /**
     * A single non-cancellable dialog reused by `deleteSelected` and `compressSelected`, which
     * change its message before showing it.
     */
    public ProgressDialog progressDialog;
    @BindView(R.id.progress_bar)
    public ProgressBar progressBar;
    /**
     * Root path from `FileExtensions.getRootPath`. A selected path containing it sets
     * `inRootFolder` and sends renames through `FileUtils`. Null or empty disables both checks.
     */
    public String rootPath;
    /**
     * Set by the compress worker: `zipFolder` is what gets archived, and `compressFolder` is the
     * staging parent, or null for a single file.
     */
    public File compressFolder, zipFolder;
    /**
     * `inRootFolder` is recomputed by each `updateSelectionUi` call and copied to
     * `SharedFileLists.isLoading` when a copy or move starts.
     */
    public boolean allChecked = false, inRootFolder = false;
    /**
     * Flat list shown by the adapter, holding a `DateHeaderItem` followed by that date's
     * `MediaItem` entries for each group. The adapter holds this same list, so removals must be
     * followed by a notify call.
     */
    public List<Object> items = new ArrayList<>();
    /**
     * `lastSelectedIndex` is the highest selected position found by `updateSelectionUi`, used by
     * rename and single-file compress. `pendingAction` picks the action retried after request 300
     * (1 delete, 3 compress).
     */
    public int lastSelectedIndex = 0, pendingAction = 0, selectedCount = 0;
    /**
     * `lastZipPath` is handed to `ZipHelper.zip` with each new archive and then replaced by that
     * archive's path.
     */
    public String defaultFolderName, zipName = defaultFolderName, lastZipPath = "", compressedPath;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    public PhotoAdapter photoAdapter;
    public FrameLayout bannerContainer;
    /**
     * Adaptive banner created in `onCreate`; its pause, resume and destroy follow the activity
     * lifecycle.
     */
    public AdView adView;
    public static final int DEFAULT_SORT;

    static {
        DEFAULT_SORT = 0;
    }



    /**
     * Selects or deselects every image. Selecting marks each `MediaItem` and lets
     * `updateSelectionUi` recompute the count and toolbar. Deselecting also clears `selectionMode`
     * and hides the bottom bar, but leaves the toolbars to the caller, which is why the check-all
     * branch of `onClick` swaps them itself.
     */
    public final void setAllSelected(boolean selected) {
        if (selected) {
            for (int i = 0; i < items.size(); i++) {
                // Header rows and null slots are skipped; only `MediaItem` entries carry selection
                // flags.
                if (items.get(i) != null && (items.get(i) instanceof MediaItem)) {
                    ((MediaItem) items.get(i)).selected = true;
                }
            }
            photoAdapter.notifyDataSetChanged();
            updateSelectionUi();
            return;
        }
        for (int i2 = 0; i2 < items.size(); i2++) {
            if (items.get(i2) != null && (items.get(i2) instanceof MediaItem)) {
                MediaItem mediaItem = (MediaItem) items.get(i2);
                mediaItem.selected = false;
                mediaItem.selectionMode = false;
            }
        }
        photoAdapter.notifyDataSetChanged();
        llBottomOption.setVisibility(View.GONE);
        selectedCount = 0;
    }



    /**
     * Hides the progress bar and either shows the empty view or builds a fresh adapter on `items`.
     * On an empty list it returns before creating an adapter, so `photoAdapter` can still be null,
     * which the null checks in `clearSelection`, `reloadItems` and the other notify sites allow
     * for.
     */
    public final void setupRecyclerView() {
        progressBar.setVisibility(View.GONE);
        List<Object> list = items;
        if (list == null || list.size() == 0) {
            recyclerView.setVisibility(View.GONE);
            llEmpty.setVisibility(View.VISIBLE);
            return;
        }
        recyclerView.setVisibility(View.VISIBLE);
        llEmpty.setVisibility(View.GONE);
        // Four columns, orientation 1 (vertical), not reversed.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4, 1, false);
        recyclerView.setLayoutManager(gridLayoutManager);
        PhotoAdapter photoAdapter2 = new PhotoAdapter(this, items);
        photoAdapter = photoAdapter2;
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                // View type 1 takes all four spans, so each date header fills its own row, while
                // every image takes one cell. Example: a header followed by six images lays out as
                // the header row, then a row of four and a row of two.
                return ImageActivity.this.photoAdapter.getItemViewType(i) == 1 ? 4 : 1;
            }
        });
        Objects.requireNonNull(recyclerView);
        recyclerView.setAdapter(photoAdapter);
        PhotoAdapter photoAdapter3 = photoAdapter;
        // Assigned below to the static `PhotoAdapter.clickListener`, so every `setupRecyclerView`
        // call replaces the listener for all adapter instances.
        PhotoAdapter.ClickListener clickListener = new PhotoAdapter.ClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // In selection mode a tap toggles the image; otherwise the viewer opens on it, with
                // the list's images in their order.
                MediaItem mediaItem = (MediaItem) items.get(position);
                if (mediaItem.selectionMode) {
                    mediaItem.selected = !mediaItem.selected;
                    photoAdapter.notifyItemChanged(position);
                    updateSelectionUi();
                    return;
                }
                // `index` counts only `MediaItem` entries, because the viewer's list has no
                // headers. Example: for `items` [H, A, B, H, C], tapping C at position 4 gives
                // index 2. The item is matched by identity, not by path.
                ArrayList<MediaItem> images = new ArrayList<>();
                int index = 0;
                for (Object item : items) {
                    if (item instanceof MediaItem) {
                        index = item == mediaItem ? images.size() : index;
                        images.add((MediaItem) item);
                    }
                }
                // The viewer reads its images from this shared list; `ImageDisplayAction` carries
                // the start index and is passed to the dialog interstitial.
                SharedFileLists.visibleItems = images;
                AdManager.showDialogInterstitial(ImageActivity.this, new ImageDisplayAction(ImageActivity.this, index));
            }
         };
        Objects.requireNonNull(photoAdapter3);
        PhotoAdapter.clickListener = clickListener;
        PhotoAdapter photoAdapter4 = photoAdapter;
        PhotoAdapter.LongClickListener longClickListener = new PhotoAdapter.LongClickListener() {
            @Override
            public void onItemLongClick(int position, View view) {
                // A long press selects the image and puts every image into selection mode.
                for (Object item : items) {
                    if (item instanceof MediaItem) {
                        ((MediaItem) item).selectionMode = true;
                    }
                }
                ((MediaItem) items.get(position)).selected = true;
                // A full refresh is needed here because every image's `selectionMode` changed, not
                // only the pressed one.
                photoAdapter.notifyDataSetChanged();
                updateSelectionUi();
            }
          };
        Objects.requireNonNull(photoAdapter4);
        PhotoAdapter.longClickListener = longClickListener;
    }

    /**
     * Collects the selected images that still exist on disk into `SharedFileLists.tempFiles` and
     * opens `StorageActivity` with the copy/move type extra. The caller sets
     * `SharedFileLists.pendingRefresh` first: true for copy, false for move. Missing files are
     * silently left out.
     */
    public final void startCopyOrMove() {
        if (items == null) {
            return;
        }

        int foundInRoot = 0;
        // Reflects the most recent `updateSelectionUi` pass, since `inRootFolder` is only
        // recomputed there.
        SharedFileLists.isLoading = inRootFolder;
        // A new list each time, so files picked for an earlier copy or move do not carry over.
        SharedFileLists.tempFiles = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) != null && (items.get(i) instanceof MediaItem)) {
                MediaItem mediaItem = (MediaItem) items.get(i);
                if (mediaItem.selected) {
                    File file = new File(mediaItem.path);
                    if (file.exists()) {
                        SharedFileLists.tempFiles.add(file);
                        if (foundInRoot == 0 && rootPath != null && !rootPath.equalsIgnoreCase("") && file.getPath().contains(rootPath)) {
                            foundInRoot = 1;
                        }
                    }
                }
            }
        }
        // Selection is cleared before navigating; the chosen files are already held in
        // `tempFiles`.
        clearSelection();
        AdManager.showDialogInterstitial(this, new AdManager.AdCallback() {
            @Override
            public void onAdClosed() {
                Intent intent = new Intent(ImageActivity.this, StorageActivity.class);
                intent.putExtra(getString(R.string.type_tag), getString(R.string.copy_move));
                startActivity(intent);
            }
        });
    }


    /**
     * Counts the selected images and enables or disables the bottom bar and favourite button to
     * match. It records the highest selected position in `lastSelectedIndex` and whether any
     * selected path lies under `rootPath`. It must run after every selection change, since
     * `selectedCount` and `inRootFolder` are only updated here.
     */
    public final void updateSelectionUi() {
        ArrayList favouriteFlags = new ArrayList();
        ArrayList otherFlags = new ArrayList();
        boolean inRoot = false;
        int count = 0;
        for (int i2 = 0; i2 < items.size(); i2++) {
            if (!(items.get(i2) == null || !(items.get(i2) instanceof MediaItem))) {
                MediaItem mediaItem = (MediaItem) items.get(i2);
                if (mediaItem.selected) {
                    count++;
                    lastSelectedIndex = i2;
                    if (mediaItem.favourite) {
                        favouriteFlags.add(1);
                    } else {
                        otherFlags.add(0);
                    }
                    if (!inRoot && rootPath != null && !rootPath.equalsIgnoreCase("") && mediaItem.path.contains(rootPath)) {
                        inRoot = true;
                    }
                }
            }
        }
        // The favourite button shows only for a uniform selection. Two favourites and no others
        // give `allFavourite` true and a filled heart. Three non-favourites give `showFavourite`
        // true with an unfilled heart. One of each gives `showFavourite` false and the button is
        // hidden.
        boolean showFavourite = true;
        boolean allFavourite = false;
        if (otherFlags.size() != 0 || favouriteFlags.size() == 0) {
            showFavourite = otherFlags.size() != 0 && favouriteFlags.size() == 0;
        } else {
            allFavourite = true;
        }
        inRootFolder = inRoot;
        if (count == 0) {
            disableOption(loutSend, imgSend, txtTextSend);
            disableOption(loutMove, imgMove, txtTextMove);
            disableOption(loutDelete, imgDelete, txtTextDelete);
            disableOption(loutCopy, imgCopy, txtTextCopy);
            disableOption(loutMore, imgMore, txtTextMore);
            disableOption(loutCompress, imgCompress, txtTextCompress);
            if (otherFlags.size() != 0 || favouriteFlags.size() == 0) {
                otherFlags.size();
            }
            llFavourite.setVisibility(View.GONE);
        } else {
            enableOption(loutSend, imgSend, txtTextSend);
            enableOption(loutMove, imgMove, txtTextMove);
            enableOption(loutDelete, imgDelete, txtTextDelete);
            enableOption(loutCopy, imgCopy, txtTextCopy);
            enableOption(loutMore, imgMore, txtTextMore);
            enableOption(loutCompress, imgCompress, txtTextCompress);
            if (showFavourite) {
                llFavourite.setVisibility(View.VISIBLE);
                if (allFavourite) {
                    ivFavFill.setVisibility(View.VISIBLE);
                    ivFavUnfill.setVisibility(View.GONE);
                } else {
                    ivFavFill.setVisibility(View.GONE);
                    ivFavUnfill.setVisibility(View.VISIBLE);
                }
            } else {
                llFavourite.setVisibility(View.GONE);
            }
        }
        // When the last selected image is deselected, `clearSelection` takes every image out of
        // selection mode, so selection mode ends on its own.
        if (count == 0) {
            updateToolbar(true, false, count);
            clearSelection();
        } else {
            updateToolbar(false, true, count);
        }
        // Read by the favourite branch of `onClick`, the More menu and `compressSelected`.
        selectedCount = count;
    }



    /**
     * Leaves selection mode everywhere: clears both flags on each image, refreshes the adapter if
     * one exists, resets the count and select-all state, and restores the normal toolbar.
     */
    public final void clearSelection() {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) != null && (items.get(i) instanceof MediaItem)) {
                MediaItem mediaItem = (MediaItem) items.get(i);
                mediaItem.selectionMode = false;
                mediaItem.selected = false;
            }
        }
        RecyclerView.Adapter<?> adapter = photoAdapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        selectedCount = 0;
        allChecked = false;
        ivCheckAll.setVisibility(View.GONE);
        updateToolbar(true, false, 0);
    }



    /**
     * Rebuilds `items` from `groupedImages` in key order, adding a header carrying the date key
     * before each non-empty group, sorted by the stored sort mode. Modes 1 to 4 sort the group's
     * own list in place, so `groupedImages` is reordered too. Modes 5 and 6 go through
     * `sortByDate`, newest and oldest first.
     */
    public final void reloadItems() {
        int sortType = PreferenceStore.getSortMode(this);
        // Keys are copied to a list so they can be read by index.
        ArrayList keys = CollectionUtil.toList(groupedImages.keySet());
        items.clear();
        for (int i = 0; i < keys.size(); i++) {
            ArrayList groupItems = groupedImages.get(keys.get(i));
            if (groupItems != null && groupItems.size() != 0) {
                DateHeaderItem dateHeaderItem = new DateHeaderItem();
                dateHeaderItem.date = (String) keys.get(i);
                ArrayList sortedItems = new ArrayList();
                switch (sortType) {
                    case 1:
                        Collections.sort(groupItems, NameAscComparator.INSTANCE);
                        sortedItems = groupItems;
                        break;
                    case 2:
                        Collections.sort(groupItems, NameDescComparator.INSTANCE);
                        sortedItems = groupItems;
                        break;
                    case 3:
                        Collections.sort(groupItems, FileSizeDescComparator.INSTANCE);
                        sortedItems = groupItems;
                        break;
                    case 4:
                        Collections.sort(groupItems, SizeComparator2.INSTANCE);
                        sortedItems = groupItems;
                        break;
                    case 5:
                        sortedItems = sortByDate(true, groupItems);
                        break;
                    case 6:
                        sortedItems = sortByDate(false, groupItems);
                        break;
                }
                // With a sort mode outside 1 to 6, `sortedItems` stays the empty list from above,
                // so that group and its header are not added.
                if (sortedItems.size() != 0) {
                    items.add(dateHeaderItem);
                    items.addAll(sortedItems);
                }
            }
        }
        // Without an adapter the rebuilt list is not displayed yet and the progress bar stays as
        // it is.
        RecyclerView.Adapter<?> adapter = photoAdapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            progressBar.setVisibility(View.GONE);
        }
    }


    /**
     * Shares every selected image in one `SEND_MULTIPLE` chooser. Each path becomes a
     * `FileProvider` content URI whose authority is the package name followed by the
     * `tag_provider` string. With no selection, an empty stream list is still sent.
     */
    public final void shareSelected() {
        ArrayList uris = new ArrayList();
        Intent intent = new Intent("android.intent.action.SEND_MULTIPLE");
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) != null && (items.get(i) instanceof MediaItem)) {
                MediaItem mediaItem = (MediaItem) items.get(i);
                if (mediaItem.selected) {
                    uris.add(FileProvider.getUriForFile(this, getPackageName() + getString(R.string.tag_provider), new File(mediaItem.path)));
                }
            }
        }
        intent.setType(getString(R.string.allType));
        // Flag value 1 is `FLAG_GRANT_READ_URI_PERMISSION`, letting the receiving app open the
        // content URIs.
        intent.addFlags(1);
        intent.putExtra("android.intent.extra.ALLOW_MULTIPLE", true);
        intent.putParcelableArrayListExtra("android.intent.extra.STREAM", uris);
        // 268435456 is `FLAG_ACTIVITY_NEW_TASK`.
        intent.addFlags(268435456);
        startActivity(Intent.createChooser(intent, "Share with..."));
    }


    /**
     * Removes the entries whose paths match the given list from `items`, dropping a date header
     * whose group becomes empty. It then refreshes the grid, toggles the empty view, and prunes
     * `groupedImages` through the path-only branch of `removeFromGroups`. Path matching ignores
     * case. Nothing happens when `items` is null or empty.
     */
    public final void removeFromItems(ArrayList<String> paths) {
        List<Object> list = items;
        if (list != null && list.size() != 0) {
            for (int i = 0; i < paths.size(); i++) {
                for (int i2 = 0; i2 < items.size(); i2++) {
                    if (items.get(i2) instanceof MediaItem) {
                        if (((MediaItem) items.get(i2)).path.equalsIgnoreCase(paths.get(i))) {
                            boolean prevIsHeader = i2 != 0 && (items.get(i2 - 1) instanceof DateHeaderItem);
                            // A header is removed with its item when the item sits alone between
                            // two headers, or is the last entry right after a header. Example: in
                            // [H1, A, H2, B], removing A at 1 also removes H1, leaving [H2, B].
                            boolean nextIsHeader = i2 < items.size() - 2 && (items.get(i2 + 1) instanceof DateHeaderItem);
                            // Drop the date header too when its group is left empty
                            if ((prevIsHeader && nextIsHeader) || (i2 == items.size() - 1 && prevIsHeader)) {
                                items.remove(i2);
                                items.remove(i2 - 1);
                            } else {
                                items.remove(i2);
                            }
                            // Steps back so the loop's increment does not skip the entry that
                            // shifted into the removed slot.
                            if (i2 != 0) {
                                i2--;
                            }
                            // Only while handling the last path does the scan stop at its first
                            // match; for earlier paths it keeps scanning, removing every entry
                            // with that path.
                            if (i == paths.size() - 1) {
                                break;
                            }
                        }
                    }
                }
            }
            RecyclerView.Adapter<?> adapter = photoAdapter;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            List<Object> list2 = items;
            if (list2 == null || list2.size() == 0) {
                recyclerView.setVisibility(View.GONE);
                llEmpty.setVisibility(View.VISIBLE);
            } else {
                recyclerView.setVisibility(View.VISIBLE);
                llEmpty.setVisibility(View.GONE);
            }
            // An empty date list makes `removeFromGroups` search every group for each path.
            removeFromGroups(paths, new ArrayList<>());
        }
    }

    /**
     * Removes images by path from `groupedImages` and drops any group left empty. If either list
     * is empty, each path is looked for in every group, and the first match in each group is
     * removed. Otherwise `paths` and `dateKeys` are read as pairs by index, so `paths` must be at
     * least as long as `dateKeys`, and only the group named by the paired key is searched.
     */
    public void removeFromGroups(ArrayList<String> paths, ArrayList<String> dateKeys) {
        if (paths.size() == 0 || dateKeys.size() == 0) {
            // A copy of the keys, so removing a key from the map inside the loop does not disturb
            // this iteration. A removed key then reads back null and is skipped.
            ArrayList keys = CollectionUtil.toList(groupedImages.keySet());
            for (int i = 0; i < paths.size(); i++) {
                for (int i2 = 0; i2 < keys.size(); i2++) {
                    ArrayList<MediaItem> groupItems = groupedImages.get(keys.get(i2));
                    String key = (String) keys.get(i2);
                    if (groupItems != null && groupItems.size() != 0) {
                        int i3 = 0;
                        while (i3 < groupItems.size()) {
                            try {
                                if (groupItems.get(i3).path.equalsIgnoreCase(paths.get(i))) {
                                    groupItems.remove(i3);
                                    break;
                                }
                                i3++;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        if (groupItems.size() == 0) {
                            groupedImages.remove(key);
                        } else {
                            groupedImages.put(key, groupItems);
                        }
                    }
                }
            }
            return;
        }
        for (int i4 = 0; i4 < dateKeys.size(); i4++) {
            String key = dateKeys.get(i4);
            // Null, empty or unknown date keys are skipped, so a path whose date did not resolve
            // is left in its group.
            if (key != null && !key.equalsIgnoreCase("") && groupedImages.containsKey(key)) {
                ArrayList<MediaItem> groupItems = groupedImages.get(key);
                if (groupItems == null) {
                    groupItems = new ArrayList<>();
                }
                int i5 = 0;
                while (true) {
                    if (i5 >= groupItems.size()) {
                        break;
                    }
                    try {
                        if (groupItems.get(i5).path.equalsIgnoreCase(paths.get(i4))) {
                            groupItems.remove(i5);
                            break;
                        }
                        i5++;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (groupItems.size() == 0) {
                    groupedImages.remove(key);
                } else {
                    groupedImages.put(key, groupItems);
                }
            }
        }
    }

    /**
     * Single entry point for toolbar, selection-header and bottom-bar clicks, dispatching on the
     * view id. The sort menu sits in the final `else`, reached for `iv_more`.
     */
    @OnClick
    public void onClick(View view) {
        int id2 = view.getId();
        if (id2 == R.id.iv_back) {
            onBackPressed();
        } else if (id2 == R.id.iv_close) {
            clearSelection();
          } else if (id2 != R.id.iv_more) {
            // The select-all toggle. Turning it off must also swap the toolbars back, because
            // `setAllSelected(false)` does not touch them.
            if (id2 == R.id.ll_check_all) {
                if (allChecked) {
                    allChecked = false;
                    setAllSelected(false);
                    ivCheckAll.setVisibility(View.GONE);
                    loutSelected.setVisibility(View.GONE);
                    loutToolbar.setVisibility(View.VISIBLE);
                    return;
                }
                allChecked = true;
                setAllSelected(true);
                ivCheckAll.setVisibility(View.VISIBLE);
            } else if (id2 == R.id.ll_favourite) {
                if (selectedCount == 0) {
                    return;
                }
                // Visibility 0 is `VISIBLE`. The filled heart is shown only when every selected
                // image is a favourite, so this branch removes favourites and the other one adds
                // them.
                if (ivFavFill.getVisibility() == 0) {
                    allChecked = false;
                    ivCheckAll.setVisibility(View.GONE);
                    // Favourites are a persisted list of paths; null means none have been saved
                    // yet.
                    ArrayList<String> favourites = PreferenceStore.getFavourites(this);
                    if (favourites == null) {
                        favourites = new ArrayList<>();
                    }
                    int removedCount = 0;
                    for (int i3 = 0; i3 < items.size(); i3++) {
                        if (items.get(i3) != null && (items.get(i3) instanceof MediaItem)) {
                            MediaItem mediaItem = (MediaItem) items.get(i3);
                            if (mediaItem.selected && mediaItem.favourite) {
                                mediaItem.favourite = false;
                                removedCount++;
                                if (favourites.contains(mediaItem.path)) {
                                    favourites.remove(mediaItem.path);
                                }
                            }
                            // Every image leaves selection mode, whether it was selected or not.
                            mediaItem.selectionMode = false;
                            mediaItem.selected = false;
                        }
                    }
                    RecyclerView.Adapter<?> adapter = photoAdapter;
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    selectedCount = 0;
                    allChecked = false;
                    ivCheckAll.setVisibility(View.GONE);
                    updateToolbar(true, false, 0);
                    StringBuilder sb = new StringBuilder();
                    sb.append(removedCount);
                    // The count is prefixed to the message, and a count of 1 picks the singular
                    // string. For example, 3 removals show "3" followed by the plural message.
                    sb.append(removedCount == 1 ? getString(R.string.msg_item_removed_from_fav) : getString(R.string.msg_items_removed_from_fav));
                    Toast.makeText(this, sb.toString(), 0).show();
                    PreferenceStore.saveFavourites(this, favourites);
                    return;
                }
                allChecked = false;
                ivCheckAll.setVisibility(View.GONE);
                ArrayList<String> favourites = PreferenceStore.getFavourites(this);
                if (favourites == null) {
                    favourites = new ArrayList<>();
                }
                int addedCount = 0;
                for (int i5 = 0; i5 < items.size(); i5++) {
                    if (items.get(i5) != null && (items.get(i5) instanceof MediaItem)) {
                        MediaItem mediaItem2 = (MediaItem) items.get(i5);
                        if (mediaItem2.selected) {
                            if (!mediaItem2.favourite) {
                                // New favourites go to the front of the saved list. Images that
                                // were already favourites are not added again, so this path adds
                                // no duplicates.
                                favourites.add(0, mediaItem2.path);
                                addedCount++;
                            }
                            mediaItem2.favourite = true;
                        }
                        mediaItem2.selectionMode = false;
                        mediaItem2.selected = false;
                    }
                }
                RecyclerView.Adapter<?> adapter = photoAdapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                selectedCount = 0;
                allChecked = false;
                ivCheckAll.setVisibility(View.GONE);
                updateToolbar(true, false, 0);
                StringBuilder sb2 = new StringBuilder();
                sb2.append(addedCount);
                sb2.append(addedCount == 1 ? getString(R.string.msg_item_added_from_fav) : getString(R.string.msg_items_added_from_fav));
                Toast.makeText(this, sb2.toString(), 0).show();
                PreferenceStore.saveFavourites(this, favourites);
            } else if (id2 == R.id.lout_compress) {
                // Asks for the archive via a bottom sheet. OK is handled by
                // `ZipCreateClickListener`, and cancel by `ImageDismissClickListener`.
                BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this, R.style.WideDialog);
                bottomSheetDialog.requestWindowFeature(1);
                bottomSheetDialog.setCancelable(true);
                bottomSheetDialog.setContentView(R.layout.dialog_compress);
                bottomSheetDialog.setCanceledOnTouchOutside(true);
                LinearLayout cancelButton = (LinearLayout) DialogUtils.configureDialog(0, bottomSheetDialog.getWindow(), bottomSheetDialog, 17, R.id.btn_cancel);
                ((LinearLayout) bottomSheetDialog.findViewById(R.id.btn_ok)).setOnClickListener(new ZipCreateClickListener(this, bottomSheetDialog));
                cancelButton.setOnClickListener(new ImageDismissClickListener(this, bottomSheetDialog));
                bottomSheetDialog.show();
            } else if (id2 == R.id.lout_copy) {
                // Copy and move share `startCopyOrMove`; the only difference is this flag, true
                // here and false for move.
                SharedFileLists.pendingRefresh = true;
                startCopyOrMove();
            } else if (id2 == R.id.lout_delete) {
                BottomSheetDialog bottomSheetDialog2 = new BottomSheetDialog(this, R.style.WideDialog);
                bottomSheetDialog2.requestWindowFeature(1);
                bottomSheetDialog2.setCancelable(true);
                bottomSheetDialog2.setContentView(R.layout.dialog_delete);
                bottomSheetDialog2.setCanceledOnTouchOutside(true);
                DialogHelpers.showDialogAndFindView(0, bottomSheetDialog2.getWindow(), bottomSheetDialog2, 17, R.id.btn_cancel).setOnClickListener(new ImageSheetDismissListener(this, bottomSheetDialog2));
                // Confirming the delete sheet goes through `ImagePermissionClickListener`; cancel
                // goes through `ImageSheetDismissListener`.
                bottomSheetDialog2.findViewById(R.id.btn_ok).setOnClickListener(new ImagePermissionClickListener(this, bottomSheetDialog2));
             } else if (id2 == R.id.lout_more) {
                PopupMenu popupMenu = new PopupMenu(this, loutMore);
                popupMenu.getMenuInflater().inflate(R.menu.storage_more_menu, popupMenu.getMenu());//pop-up menu 
                // Rename and details are offered only for exactly one selection, because
                // `renameFile` acts on `lastSelectedIndex` alone.
                if (selectedCount == 1) {
                    MenuHelper.setItemsVisible(popupMenu, R.id.menu_rename, true, R.id.menu_details, true);
                } else {
                    MenuHelper.setItemsVisible(popupMenu, R.id.menu_rename, false, R.id.menu_details, false);
                }
                popupMenu.setOnMenuItemClickListener(new ImageMenuClickListener(this));
                popupMenu.show();
            } else if (id2 == R.id.lout_move) {
                SharedFileLists.pendingRefresh = false;
                startCopyOrMove();
            } else if (id2 == R.id.lout_send) {
                shareSelected();
            }
        } else {
            PopupMenu popupMenu2 = new PopupMenu(this, ivMore);
            popupMenu2.getMenuInflater().inflate(R.menu.storage_menu, popupMenu2.getMenu());
            int hiddenId = R.id.menu_hidden;
            int createFolderId = R.id.menu_create_folder;
            // The hidden-files and create-folder items of the shared storage menu are hidden here;
            // the remaining items go to `ImageSortMenuListener`.
            popupMenu2.getMenu().findItem(hiddenId).setVisible(false);
            popupMenu2.getMenu().findItem(createFolderId).setVisible(false);
            popupMenu2.setOnMenuItemClickListener(new ImageSortMenuListener(this));
            popupMenu2.show();
        }
    }

    /**
     * Binds the views, starts a background thread running `ImageLoadRunnable`, and prepares the
     * app's folders and `compressPath`. It then subscribes to the bus events that feed this screen
     * and builds the shared progress dialog and the adaptive banner. `SharedFileLists.isRunning`
     * stays true until `onDestroy`.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (Build.VERSION.SDK_INT != 26) {
            // Orientation 1 is portrait; this lock is skipped only on API level 26.
            setRequestedOrientation(1);
        }
        setContentView(R.layout.activity_audio);
        // ButterKnife must bind the views before any of the view fields below are used.
        ButterKnife.bind(this, getWindow().getDecorView());
        AdManager.showInterstitial(this);
        SharedFileLists.isRunning = true;
        progressBar.setVisibility(0);
        ivUncheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_radio_btn_unseleted));
        ivCheckAll.setImageDrawable(getResources().getDrawable(R.drawable.ic_radio_btn_selected));
        ivFavFill.setImageDrawable(getResources().getDrawable(R.drawable.ic_fav_fill));
        ivFavUnfill.setImageDrawable(getResources().getDrawable(R.drawable.ic_fav_unfill));
        imgMore.setImageDrawable(getResources().getDrawable(R.drawable.ic_more_bottom));
        new Thread(new ImageLoadRunnable(this)).start();

        StringBuilder sb = new StringBuilder();
        PathBuilder.appendRoot(sb);
        sb.append(File.separator);
        sb.append(getString(R.string.app_name));
        File file = new File(sb.toString());
        if (!file.exists()) {
            file.mkdirs();
        }
        file.getPath();
        // `compressPath` is this `compress_file` folder inside the app folder, created if it is
        // absent.
        String str = file.getPath() + File.separator + getString(R.string.compress_file);
        File file2 = new File(str);
        if (!file2.exists()) {
            file2.mkdirs();
        }
        String str2 = file.getPath() + File.separator + getString(R.string.extract_file);
        File file3 = new File(str2);
        if (!file2.exists()) {
            file2.mkdirs();
        }
        compressPath = file2.getPath();
        file3.getPath();
        rootPath = FileExtensions.getRootPath(this, true);
        fileOperator = new SortSheetController(this, this);
        txtHeaderTitle.setText(getString(R.string.images));
        BusManager busManager = BusManager.getInstance();
        Observable<PathListEvent> pathEvents = BusManager.getInstance().observeType(PathListEvent.class);
        // Path lists, check results and file lists each go to their own callback on the main
        // thread. All three are registered under this activity so `onDestroy` can remove them
        // together.
        busManager.register(this, pathEvents.observeOn(AndroidSchedulers.mainThread()).subscribe(new ImagePathsConsumer(this), ErrorCallback.INSTANCE));
        BusManager.getInstance().register(this, BusManager.getInstance().observeType(ItemCheckResult.class).observeOn(AndroidSchedulers.mainThread()).subscribe(new ImageFavouriteCallback(this), ImageErrorHandler.instance));
        BusManager.getInstance().register(this, BusManager.getInstance().observeType(FileListEvent.class).observeOn(AndroidSchedulers.mainThread()).subscribe(new ImageScanCallback(this), ErrorCallback.INSTANCE));
        // Not cancellable by back or outside touch; only code dismisses it.
        ProgressDialog progressDialog2 = new ProgressDialog(this);
        progressDialog = progressDialog2;
        progressDialog2.requestWindowFeature(1);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.delete_file_title));
        progressDialog.setCanceledOnTouchOutside(false);

//-----------------banner
        bannerContainer = findViewById(R.id.banner_container);

        adView = new AdView(this);

        SharedPreferences sharedPref = getSharedPreferences("USER PREFS", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();

        // Retrieve the data
        String adUnitId = sharedPref.getString("admbannerid", "ca");

        adView.setAdUnitId(adUnitId);
        bannerContainer.addView(adView);

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = StringUtils.getDisplayMetrics(display);

        float density = outMetrics.density;
        float adWidthPixels = outMetrics.widthPixels;
        // Adaptive banners take a width in dp, so pixels are divided by density. Example: 1080 px
        // at density 2.75 gives 392.7, truncated to 392.
        int adWidth = (int) (adWidthPixels / density);

        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);


        adView.setAdSize(adSize);
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();

        adView.loadAd(adRequestBuilder.build());

    }


    /**
     * Shows either the normal toolbar or the selection header together with the bottom bar, and
     * writes the count followed by the `tag_space_selected` text into the selection label.
     */
    public final void updateToolbar(boolean showToolbar, boolean showSelection, int count) {
        if (showToolbar) {
            loutToolbar.setVisibility(View.VISIBLE);
        } else {
            loutToolbar.setVisibility(View.GONE);
        }
        if (showSelection) {
            loutSelected.setVisibility(View.VISIBLE);
            llBottomOption.setVisibility(View.VISIBLE);
        } else {
            loutSelected.setVisibility(View.GONE);
            llBottomOption.setVisibility(View.GONE);
        }
        AppCompatTextView appCompatTextView = txtSelect;
        appCompatTextView.setText(count + getString(R.string.tag_space_selected));
    }

    /**
     * Formats a duration in milliseconds as minutes and seconds, or as hours, minutes and seconds
     * when at least one full hour is present. Each value below 10 goes through `NumberPadder.pad`
     * with "0", and parts are joined by the `two_dot` string. Example: 95,000 ms gives 0 hours, so
     * only the minutes and seconds form is built.
     */
    public final String formatDuration(int millis) {
        long toHours = TimeUnit.MILLISECONDS.toHours((long) millis);
        long toMinutes = TimeUnit.MILLISECONDS.toMinutes((long) millis);
        long toSeconds = TimeUnit.MILLISECONDS.toSeconds((long) millis);
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        TimeUnit timeUnit2 = TimeUnit.MINUTES;
        long remainingSeconds = TimeHelpers.remainingSeconds(timeUnit, (long) millis, timeUnit2, toSeconds);
        String minutesText = toMinutes < 10 ? NumberPadder.pad("0", toMinutes) : String.valueOf(toMinutes);
        String secondsText = remainingSeconds < 10 ? NumberPadder.pad("0", remainingSeconds) : String.valueOf(remainingSeconds);
        String hoursText = toHours < 10 ? NumberPadder.pad("0", toHours) : String.valueOf(toHours);
        if (toHours == 0) {
            StringBuilder shortBuilder = new StringBuilder(minutesText);
            shortBuilder.append(getString(R.string.two_dot));
            shortBuilder.append(secondsText);
            return shortBuilder.toString();
        }
        StringBuilder longBuilder = new StringBuilder(hoursText);
        longBuilder.append(getString(R.string.two_dot));
        longBuilder.append(minutesText);
        longBuilder.append(getString(R.string.two_dot));
        longBuilder.append(secondsText);
        return longBuilder.toString();
    }

    /**
     * Sorts the given list in place by `MediaItem.date` and returns the same list. With
     * `newestFirst`, dates 100, 300, 200 become 300, 200, 100; otherwise 100, 200, 300. Comparing
     * boxed `Long` values avoids the overflow a subtraction could cause.
     */
    public final ArrayList<MediaItem> sortByDate(final boolean newestFirst, ArrayList<MediaItem> mediaItems) {
        Collections.sort(mediaItems, new Comparator<Object>() {
            @Override
            public int compare(Object obj, Object obj2) {
                MediaItem mediaItem = (MediaItem) obj;
                MediaItem mediaItem2 = (MediaItem) obj2;
                int i = DEFAULT_SORT;
                if (!newestFirst) {
                    return Long.valueOf(mediaItem.date).compareTo(Long.valueOf(mediaItem2.date));
                }
                try {
                    return Long.valueOf(mediaItem2.date).compareTo(Long.valueOf(mediaItem.date));
                } catch (Exception e) {
                    e.printStackTrace();
                    return 0;
                }
            }
        });
        return mediaItems;
    }


    /**
     * Deletes the selected images on a worker thread behind the progress dialog. Each file's
     * modified date is formatted before deletion, and the deleted paths and dates are kept in step
     * by index so `removeFromGroups` can pair them. The list is then updated on the UI thread, and
     * `ImageDeleteRunnable` is posted last.
     */
    public final void deleteSelected() {
        ProgressDialog progressDialog2 = progressDialog;
        if (progressDialog2 != null && !progressDialog2.isShowing()) {
            progressDialog.setMessage(getString(R.string.delete_file_title));
            progressDialog.show();
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (items != null) {
                    ArrayList<String> deletedPaths = new ArrayList<>();
                    ArrayList<String> deletedDates = new ArrayList<>();
                    for (int i = 0; i < items.size(); i++) {
                        if (items.get(i) != null && (items.get(i) instanceof MediaItem)) {
                            MediaItem mediaItem = (MediaItem) items.get(i);
                            if (mediaItem.selected) {
                                File file = new File(mediaItem.path);
                                // Formatted with the `key_date_formate5` pattern while the file
                                // still exists, before `FileUtils.deleteFile` runs.
                                String formattedModifiedDate = MiscHelpers.formatModifiedDate(file, new SimpleDateFormat(getString(R.string.key_date_formate5)));
                                if (FileUtils.deleteFile(file, ImageActivity.this)) {
                                    deletedPaths.add(mediaItem.path);
                                    deletedDates.add(formattedModifiedDate);
                                    // Tells the media scanner about the removed path so other
                                    // apps' media queries stop listing it.
                                    MediaScannerConnection.scanFile(ImageActivity.this, new String[]{file.getPath()}, null, ImageScanListenerAlt.INSTANCE);
                                }
                            } else {
                                // Unselected images drop out of selection mode as well.
                                mediaItem.selectionMode = false;
                            }
                        }
                    }
                    // `items` is changed only on the UI thread, because the adapter reads it
                    // there.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                    for (int i2 = 0; i2 < items.size(); i2++) {
                        // Removes each selected entry, using the same header-pruning rule as
                        // `removeFromItems`.
                        if (!(items.get(i2) == null || !(items.get(i2) instanceof MediaItem) || !((MediaItem) items.get(i2)).selected)) {
                            boolean prevIsHeader = i2 != 0 && (items.get(i2 - 1) instanceof DateHeaderItem);
                            boolean nextIsHeader = i2 < items.size() - 2 && (items.get(i2 + 1) instanceof DateHeaderItem);
                            if ((prevIsHeader && nextIsHeader) || (i2 == items.size() - 1 && prevIsHeader)) {
                                items.remove(i2);
                                items.remove(i2 - 1);
                            } else {
                                items.remove(i2);
                            }
                            // Steps back so the entry that shifted into the freed slot is checked
                            // on the next pass.
                            if (i2 != 0) {
                                i2--;
                            }
                        }
                    }
                    removeFromGroups(deletedPaths, deletedDates);
                    runOnUiThread(new ImageDeleteRunnable(ImageActivity.this));
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * Renames a file within its own folder. If the target name already exists, a validation dialog
     * is shown and nothing is renamed. On success it rescans the new path, updates the `MediaItem`
     * at `lastSelectedIndex`, refreshes that cell, shows a toast, and posts a `FileRenameEvent`
     * with the old and new files. A failed rename shows nothing.
     */
    public final void renameFile(File file, String str) {
        Dialog dialog;
        File file2 = new File(file.getParent() + File.separator + str);
        int i = 0;
        if (file2.exists()) {
            dialog = new Dialog(this, R.style.WideDialog);
            dialog.requestWindowFeature(1);
            dialog.setCancelable(true);
            dialog.setContentView(R.layout.dialog_rename_same_name_validation);
            dialog.setCanceledOnTouchOutside(true);
            ((LinearLayout) DialogUtils.configureDialog(i, dialog.getWindow(), dialog, 17, R.id.btn_ok)).setOnClickListener(new ImageDialogDismissListener2(this, dialog));
            dialog.show();
            return;
        }
        // Paths under `rootPath` are renamed through `FileUtils.renameFile`. Others, and every
        // path when `rootPath` is null or empty, use `File.renameTo`.
        boolean renamed = (rootPath == null || rootPath.equalsIgnoreCase("") || !file.getPath().contains(rootPath)) ? file.renameTo(file2) : FileUtils.renameFile(file, str, this);
        if (renamed) {
            MediaScannerConnection.scanFile(this, new String[]{file2.getPath()}, null, ImageScanListener3.INSTANCE);
            // The More menu offers rename only for a single selection, so `lastSelectedIndex`
            // points at the renamed image.
            if (items.get(lastSelectedIndex) instanceof MediaItem) {
                MediaItem mediaItem = (MediaItem) items.get(lastSelectedIndex);
                mediaItem.path = file2.getPath();
                mediaItem.name = file2.getName();
            }
            photoAdapter.notifyItemChanged(lastSelectedIndex);
            Toast.makeText(this, getString(R.string.rename_sucess_msg), 0).show();
            BusManager busManager = BusManager.getInstance();
            FileRenameEvent renameEvent = new FileRenameEvent(file, file2);
            busManager.post(renameEvent);
        }
    }

    /**
     * Makes a bottom-bar option unclickable and tints its icon and label with the invisible
     * colour.
     */
    public final void disableOption(LinearLayout linearLayout, ImageView imageView, TextView textView) {
        linearLayout.setClickable(false);
        linearLayout.setEnabled(false);
        imageView.setColorFilter(ContextCompat.getColor(this, R.color.invisible_color), PorterDuff.Mode.SRC_IN);
        textView.setTextColor(getResources().getColor(R.color.invisible_color));
    }

    /**
     * Reverses `disableOption`, restoring clickability and a white icon and label.
     */
    public final void enableOption(LinearLayout linearLayout, ImageView imageView, TextView textView) {
        linearLayout.setClickable(true);
        linearLayout.setEnabled(true);
        imageView.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_IN);
        textView.setTextColor(getResources().getColor(R.color.white));
    }


    /**
     * Builds a zip archive on a worker thread. With several selected images, it copies them into a
     * folder named `zipName` under the app's `tag_zip1` folder and zips that folder. With exactly
     * one, the image file itself is zipped. The archive goes to `compressPath`, and
     * `ImageCompressDoneTask` runs on the UI thread afterwards.
     */
    public final void compressSelected() {
        ProgressDialog progressDialog2 = progressDialog;
        if (progressDialog2 != null && !progressDialog2.isShowing()) {
            progressDialog.setMessage(getString(R.string.tag_compress));
            progressDialog.show();
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                // `selectedCount` and the selection flags are read on this worker thread, so the
                // selection must not change until it finishes.
                if (selectedCount != 1) {
                    StringBuilder sb = new StringBuilder();
                    PathBuilder.appendRoot(sb);
                    sb.append(File.separator);
                    sb.append(getString(R.string.app_name));
                    File file = new File(sb.toString());
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    String str = file.getPath() + File.separator + getString(R.string.tag_zip1);
                    File file2 = new File(str);
                    if (!file2.exists()) {
                        file2.mkdirs();
                    }
                    String str2 = file2.getPath() + File.separator + zipName;
                    File file3 = new File(str2);
                    if (!file3.exists()) {
                        file3.mkdir();
                    }
                    for (int i = 0; i < items.size(); i++) {
                        if (items.get(i) == null || !(items.get(i) instanceof MediaItem)) {
                        } else {
                            MediaItem mediaItem = (MediaItem) items.get(i);
                            if (mediaItem.selected) {
                                File file4 = new File(mediaItem.path);
                                FileUtils.copyFile(file4, new File(file3.getPath() + File.separator + file4.getName()), ImageActivity.this);
                            }
                        }
                    }
                    // The staging folder is remembered in `compressFolder`; it stays null for a
                    // single file.
                    zipFolder = file3;
                    compressFolder = file2;
                } else if (items.get(lastSelectedIndex) instanceof MediaItem) {
                    File file5 = new File(((MediaItem) items.get(lastSelectedIndex)).path);
                    if (!file5.exists()) {
                        file5.mkdir();
                    }
                    compressFolder = null;
                    zipFolder = file5;
                } else {
                    compressFolder = null;
                }
                if (zipFolder != null) {
                    StringBuilder sb2 = new StringBuilder();
                    sb2.append(compressPath);
                    sb2.append(File.separator);
                    // Both branches end up naming the archive after `zipName`, because the staging
                    // folder is itself named `zipName`. Example: `zipName` "photos" gives "photos"
                    // plus the `tag_zip` text under `compressPath`.
                    sb2.append(selectedCount == 1 ? zipName : zipFolder.getName());
                    sb2.append(getString(R.string.tag_zip));
                    compressedPath = sb2.toString();
                    // `lastZipPath` is passed along, then replaced by the new archive path.
                    ZipHelper.zip(zipFolder.getPath(), compressedPath, lastZipPath);
                    lastZipPath = compressedPath;
                }
                runOnUiThread(new ImageCompressDoneTask(ImageActivity.this));
            }
        }).start();
    }


    /**
     * Handles request 300. On success with a returned URI, it stores that URI as the SD card tree,
     * retries the pending delete (1) or compress (3), and then takes persistent access to the URI.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        Uri uri = null;
        Uri savedUri;
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 300) {
            String savedValue = PreferenceStore.getSdCardTreeUri(this);
            if (savedValue != null) {
                savedUri = Uri.parse(savedValue);
            } else {
                savedUri = null;
            }
            if (resultCode == RESULT_OK) {
                uri = intent.getData();
                if (uri != null) {
                    PreferenceStore.saveSdCardTreeUri(this, uri.toString());
                    int action = pendingAction;
                    if (action == 1) {
                        deleteSelected();
                    } else if (action == 3) {
                        compressSelected();
                    }
                }
            }
            // When the result is not OK, nothing is saved or retried, and the method returns
            // before asking for persistent access.
            if (resultCode != RESULT_OK) {
                if (uri != null) {
                    PreferenceStore.saveSdCardTreeUri(this, savedUri.toString());
                    int action = pendingAction;
                    if (action == 1) {
                        deleteSelected();
                    } else if (action == 3) {
                        compressSelected();
                    }
                }
                return;
            }
            try {
                Uri grantedUri = uri;
                // Masking with 3 keeps only the read (1) and write (2) grant bits, the flags
                // `takePersistableUriPermission` accepts. A failure is only printed.
                getContentResolver().takePersistableUriPermission(grantedUri, intent.getFlags() & 3);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * While the selection header is showing, back only leaves selection mode. Otherwise the
     * activity finishes after the back interstitial closes.
     */
    @Override
    public void onBackPressed() {
        if (loutSelected.getVisibility() == View.VISIBLE) {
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

    /**
     * Clears the running flag and drops every bus subscription registered in `onCreate` before the
     * banner is destroyed.
     */
    @Override
    public void onDestroy() {
        SharedFileLists.isRunning = false;
        BusManager.getInstance().unregister(this);
        super.onDestroy();
        AdView bannerAdView = adView;
        if (bannerAdView != null) {
            bannerAdView.destroy();
        }
    }

    @Override
    public void onPause() {
        AdView bannerAdView = adView;
        if (bannerAdView != null) {
            bannerAdView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        AdView bannerAdView = adView;
        if (bannerAdView != null) {
            bannerAdView.resume();
        }
    }

    /**
     * Stores the chosen sort mode and rebuilds `items` at once. When called on the UI thread,
     * `runOnUiThread` shows the progress bar immediately, and `reloadItems` hides it again once it
     * has notified an existing adapter.
     */
    @Override
    public void onSortSelected(int sortType) {
        PreferenceStore.setSortMode(this, sortType);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressBar.setVisibility(0);
            }
        });
        reloadItems();
    }
}
