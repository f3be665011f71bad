/*
 * Activity that loads APK files, sorts them, and acts on the files the user multi-selects.
 * onCreate subscribes ApkScanResultCallback to FileListEvent on the main thread and then starts
 * ApkScanTask on its own thread. The selection is kept in each ApkItem's selected and
 * selectionMode flags. updateSelectionState recomputes selectedCount, selectedIndex and isSdCard
 * after every change, and clearSelection resets all of them. Delete and compress do their file
 * work on worker threads and return through runOnUiThread before they touch apkList or the
 * adapter.
 */
package com.mirorel.myfileassistant.Ui.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.adapter.ApkAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import app.ads.AdManager;
import app.callback.ApkDeleteRefreshTask;
import app.callback.ApkDialogDismissListener;
import app.callback.ApkDialogDismissListener3;
import app.callback.ApkDismissListener;
import app.callback.ApkMenuListener;
import app.callback.ApkRefreshTask;
import app.callback.ApkScanErrorHandler;
import app.callback.ApkScanListener;
import app.callback.ApkScanListenerCopy;
import app.callback.ApkScanResultCallback;
import app.callback.ApkScanTask;
import app.callback.ApkZipCreateListener;
import app.callback.CompressCompleteRunnable;
import app.callback.DialogUtils;
import app.callback.ModifiedComparator;
import app.callback.NameComparator;
import app.callback.NameComparator2;
import app.callback.SizeDescComparator;
import app.core.BusManager;
import app.core.FileUtils;
import app.core.PreferenceStore;
import app.core.SortSheetController;
import app.model.ApkItem;
import archive.ZipHelper;
import butterknife.ButterKnife;
import events.FileListEvent;
import events.FileRenameEvent;
import files.FileExtensions;
import menus.MenuHelper;
import rx.android.schedulers.AndroidSchedulers;
import sorting.SortListener;

/**
 * The APK list that home's "APK" opens: every .apk file the media store knows, with the app's icon,
 * in the saved sort order. A long press starts selection; the bottom bar then shares, moves, copies,
 * deletes or compresses the selection, marks it favourite, or renames it and shows its details.
 */
public class ApkActivity extends AppCompatActivity implements SortListener {
    public static final int DEFAULT_SORT = 0;
    public static final int REQUEST_CODE = 0;
    public static final int requestCode = 0;
    public static final int classInitTrigger = 0;

    public ImageView imgCompress, imgCopy, imgDelete, imgMore, imgMove, imgSend;
    public ImageView ivCheckAll, ivFavFill, ivFavUnfill, ivUncheck;
    public AppCompatImageView ivMore;
    public LinearLayout llBottomOption, llEmpty, loutCompress, loutCopy, loutDelete, loutMore, loutMove, loutSend;
    public RelativeLayout llFavourite, loutSelected, loutToolbar;
    public ProgressBar progressBar;
    public RecyclerView recyclerView;
    public TextView txtHeaderTitle, txtTextCompress, txtTextCopy, txtTextDelete, txtTextMore, txtTextMove, txtTextSend;
    public AppCompatTextView txtSelect;

    /**
     * The sort methods reorder this list in place, and delete and rename edit it. setupAdapter
     * builds the adapter from it.
     */
    public ArrayList<ApkItem> apkList = new ArrayList<>();
    /**
     * Null until setupAdapter finds at least one APK, which is why clearSelection checks it.
     */
    public RecyclerView.Adapter adapter;
    public ProgressDialog progressDialog;
    public SortSheetController sorter;
    /** Where compressed archives go: the app's Compressed folder. */
    public String outputPath;
    /** The SD card root, null without a card; files under it may need the card's write access. */
    public String selectedPath;
    /** Whether a selected file lies on the SD card. */
    public boolean isSdCard;
    /** The action waiting for SD card access: 1 delete, 3 compress. */
    public int actionType;
    /** How many files the running compress takes; with 1 the file is zipped in place and kept. */
    public int operationType;
    /** The last selected position; rename and details act on it when one file is selected. */
    public int selectedIndex;
    /**
     * Written by updateSelectionState; the more menu offers rename and details only when it is 1.
     */
    public int selectedCount;
    /**
     * Flipped by the check-all row; clearSelection sets it back to false, so the next tap selects
     * all again.
     */
    public boolean allChecked;
    /**
     * Archive base name without extension; it must be set before createZip runs.
     */
    public String zipName;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_apk);
        ButterKnife.bind(this);
        txtHeaderTitle.setText(getString(R.string.apk));
        progressBar.setVisibility(View.VISIBLE);
        outputPath = ListScreenHelper.appFolder(this, getString(R.string.compress_file)).getPath();
        selectedPath = FileExtensions.getRootPath(this, true);
        sorter = new SortSheetController(this, this);
        progressDialog = ListScreenHelper.progressDialog(this);
        BusManager bus = BusManager.getInstance();
        // The subscription is registered under this activity, so onDestroy's unregister removes
        // it. observeOn moves delivery to the main thread, because the scan runs on another
        // thread.
        bus.register(this, bus.observeType(FileListEvent.class).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApkScanResultCallback(this), ApkScanErrorHandler.instance));
        // The scan starts only after the subscription exists, so a result it posts already has a
        // subscriber.
        new Thread(new ApkScanTask(this)).start();
    }

    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy so that no bus result reaches this activity after it
        // is torn down.
        BusManager.getInstance().unregister(this);
        super.onDestroy();
    }

    /** Shows the list, or the empty view when there is no APK. */
    public void setupAdapter() {
        progressBar.setVisibility(View.GONE);
        // apkList is public, so a null list is handled the same as an empty one.
        if (apkList == null || apkList.size() == 0) {
            recyclerView.setVisibility(View.GONE);
            llEmpty.setVisibility(View.VISIBLE);
            return;
        }
        recyclerView.setVisibility(View.VISIBLE);
        llEmpty.setVisibility(View.GONE);
        // A new layout manager and adapter are made on each call, so a later call rebuilds the
        // list from apkList.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ApkAdapter(this, apkList);
        recyclerView.setAdapter(adapter);
    }

    public void showProgress(boolean show) {
        progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void sortByNameAsc() {
        // Ascending name order uses NameComparator2; sortByNameDesc uses NameComparator.
        Collections.sort(apkList, NameComparator2.instance);
    }

    public void sortByNameDesc() {
        Collections.sort(apkList, NameComparator.instance);
    }

    public void sortByDateNewest() {
        // Newest first is oldest first reversed. For example, dates 1, 3, 2 sort to 1, 2, 3 and
        // then become 3, 2, 1.
        sortByDateOldest();
        Collections.reverse(apkList);
    }

    public void sortByDateOldest() {
        Collections.sort(apkList, ModifiedComparator.INSTANCE);
    }

    public void sortBySize(boolean largestFirst) {
        // SizeDescComparator puts the largest first; reversing the result gives smallest first, so
        // one comparator serves both orders.
        Collections.sort(apkList, SizeDescComparator.INSTANCE);
        if (!largestFirst) {
            Collections.reverse(apkList);
        }
    }

    /** Saves the mode picked in the sort sheet and sorts the list by it. */
    @Override
    public void onSortSelected(int sortType) {
        // The mode is stored before the refresh, which runs here on the calling thread because
        // run() is called directly.
        PreferenceStore.setSortMode(this, sortType);
        new ApkRefreshTask(this).run();
    }

    /** One handler for the toolbar and bottom-bar views the binding routes here. */
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            onBackPressed();
        } else if (id == R.id.iv_close) {
            clearSelection();
        } else if (id == R.id.ll_check_all) {
            // Check-all switches between all and none. Unchecking also clears selectionMode, so
            // updateSelectionState counts 0 and leaves selection mode.
            allChecked = !allChecked;
            for (ApkItem item : apkList) {
                item.selected = allChecked;
                item.selectionMode = allChecked;
            }
            adapter.notifyDataSetChanged();
            updateSelectionState();
        } else if (id == R.id.iv_more) {
            PopupMenu popupMenu = new PopupMenu(this, ivMore);
            popupMenu.getMenuInflater().inflate(R.menu.storage_menu, popupMenu.getMenu());
            // Hides two items of the shared storage menu; of the remaining items, only menu_sort
            // is handled.
            MenuHelper.setItemsVisible(popupMenu, R.id.menu_hidden, false, R.id.menu_create_folder, false);
            popupMenu.setOnMenuItemClickListener(item -> {
                if (item.getItemId() == R.id.menu_sort) {
                    sorter.show();
                }
                // Returning false leaves the item click unconsumed.
                return false;
            });
            popupMenu.show();
        } else if (id == R.id.ll_favourite) {
            toggleFavourites();
        } else if (id == R.id.lout_send) {
            shareFile();
        } else if (id == R.id.lout_copy || id == R.id.lout_move) {
            // The paths are gathered before clearSelection runs, because clearing drops the
            // selected flags that selectedPaths reads.
            ListScreenHelper.copyOrMove(this, selectedPaths(), id == R.id.lout_copy, isSdCard);
            clearSelection();
        } else if (id == R.id.lout_more) {
            PopupMenu popupMenu = new PopupMenu(this, loutMore);
            popupMenu.getMenuInflater().inflate(R.menu.storage_more_menu, popupMenu.getMenu());
            // Rename and details act on selectedIndex, so they are offered for one file only.
            MenuHelper.setItemsVisible(popupMenu, R.id.menu_rename, selectedCount == 1, R.id.menu_details, selectedCount == 1);
            popupMenu.setOnMenuItemClickListener(new ApkMenuListener(this));
            popupMenu.show();
        } else if (id == R.id.lout_compress) {
            BottomSheetDialog dialog = sheet(R.layout.dialog_compress);
            dialog.findViewById(R.id.btn_ok).setOnClickListener(new ApkZipCreateListener(this, dialog));
            dialog.findViewById(R.id.btn_cancel).setOnClickListener(new ApkDialogDismissListener(this, dialog));
            dialog.show();
        } else if (id == R.id.lout_delete) {
            BottomSheetDialog dialog = sheet(R.layout.dialog_delete);
            dialog.findViewById(R.id.btn_cancel).setOnClickListener(new ApkDismissListener(this, dialog));
            dialog.findViewById(R.id.btn_ok).setOnClickListener(v -> {
                // The sheet closes first. With a selected file on the SD card, actionType 1
                // records the pending delete, and a check result of 2 stops with a notice and no
                // delete.
                dialog.dismiss();
                if (isSdCard) {
                    actionType = 1;
                    if (FileUtils.checkWriteAccess(new File(selectedPath), this) == 2) {
                        Toast.makeText(this, getString(R.string.permission_msg), Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                deleteFiles();
            });
            dialog.show();
        }
    }

    /**
     * Builds the compress and delete sheets the same way, with R.id.btn_ok passed to
     * DialogUtils.configureDialog.
     */
    private BottomSheetDialog sheet(int layout) {
        BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.WideDialog);
        dialog.requestWindowFeature(1);
        dialog.setCancelable(true);
        dialog.setContentView(layout);
        dialog.setCanceledOnTouchOutside(true);
        DialogUtils.configureDialog(0, dialog.getWindow(), dialog, 17, R.id.btn_ok);
        return dialog;
    }

    /**
     * Paths of the selected rows in list order; empty when nothing is selected.
     */
    private ArrayList<String> selectedPaths() {
        ArrayList<String> paths = new ArrayList<>();
        for (ApkItem item : apkList) {
            if (item.selected) {
                paths.add(item.path);
            }
        }
        return paths;
    }

    /**
     * Recounts the selection after a tap: the toolbar, the bottom bar and the favourite toggle,
     * which shows only when the selected files are all favourites or all not.
     */
    public void updateSelectionState() {
        int count = 0;
        int favourites = 0;
        // Reset on every call, so it stays true only while at least one selected path starts with
        // the SD card root.
        isSdCard = false;
        for (int i = 0; i < apkList.size(); i++) {
            ApkItem item = apkList.get(i);
            if (item.selected) {
                count++;
                // Overwritten for each selected row, so it ends at the last selected position;
                // with one selection it is that row.
                selectedIndex = i;
                if (item.isFavourite) {
                    favourites++;
                }
                // Without a card selectedPath is null and the SD check is skipped.
                if (selectedPath != null && item.path.startsWith(selectedPath)) {
                    isSdCard = true;
                }
            }
        }
        selectedCount = count;
        // With nothing selected, the screen leaves selection mode completely.
        if (count == 0) {
            clearSelection();
            return;
        }
        // With 3 selected and 1 favourite the toggle hides, because one tap can't both add and
        // remove. With 0 or 3 favourites it shows, filled only for 3.
        llFavourite.setVisibility(favourites == 0 || favourites == count ? View.VISIBLE : View.GONE);
        ivFavFill.setVisibility(favourites == count ? View.VISIBLE : View.GONE);
        ivFavUnfill.setVisibility(favourites == count ? View.GONE : View.VISIBLE);
        // The check-all mark shows only when every row in the list is selected.
        ivCheckAll.setVisibility(count == apkList.size() ? View.VISIBLE : View.GONE);
        updateSelectionState(false, true, count);
    }

    /** Switches between the normal toolbar and the selection bar, with the selected count. */
    public void updateSelectionState(boolean showToolbar, boolean showSelection, int count) {
        loutToolbar.setVisibility(showToolbar ? View.VISIBLE : View.GONE);
        loutSelected.setVisibility(showSelection ? View.VISIBLE : View.GONE);
        llBottomOption.setVisibility(showSelection ? View.VISIBLE : View.GONE);
        // The count is joined to the string resource, so 2 becomes "2" followed by that text.
        txtSelect.setText(count + getString(R.string.tag_space_selected));
    }

    /** Leaves selection mode: no row selected or checkable, the normal toolbar back. */
    public void clearSelection() {
        for (ApkItem item : apkList) {
            item.selected = false;
            item.selectionMode = false;
        }
        // The adapter is null when setupAdapter found no APKs.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        selectedCount = 0;
        allChecked = false;
        ivCheckAll.setVisibility(View.GONE);
        updateSelectionState(true, false, 0);
    }

    /** Marks the selection favourite, or unmarks it when it is all favourite already. */
    private void toggleFavourites() {
        // The filled icon shows only when every selected file is a favourite, so its visibility
        // decides between removing and adding.
        boolean remove = ivFavFill.getVisibility() == View.VISIBLE;
        ArrayList<String> favourites = PreferenceStore.getFavourites(this);
        // A null result is treated as an empty list.
        if (favourites == null) {
            favourites = new ArrayList<>();
        }
        int changed = 0;
        for (ApkItem item : apkList) {
            // Only rows whose state differs from the target change, and changed counts them.
            // Adding with 2 selected non-favourites gives 2.
            if (item.selected && item.isFavourite == remove) {
                if (remove) {
                    favourites.remove(item.path);
                } else {
                    // New favourites go to the front of the saved list.
                    favourites.add(0, item.path);
                }
                item.isFavourite = !remove;
                changed++;
            }
        }
        PreferenceStore.saveFavourites(this, favourites);
        clearSelection();
        // Picks the singular text for a count of 1 and the plural text otherwise, for both adding
        // and removing.
        int message = remove ? (changed == 1 ? R.string.msg_item_removed_from_fav : R.string.msg_items_removed_from_fav)
                : (changed == 1 ? R.string.msg_item_added_from_fav : R.string.msg_items_added_from_fav);
        Toast.makeText(this, changed + " " + getString(message), Toast.LENGTH_SHORT).show();
    }

    /** Shares the selected files. */
    public void shareFile() {
        ListScreenHelper.share(this, selectedPaths());
    }

    /** Deletes the selected files on a worker thread, then drops them from the list. */
    public void deleteFiles() {
        ListScreenHelper.showProgress(progressDialog, getString(R.string.delete_file_title));
        // The selection is copied on the UI thread before the worker starts, so the worker never
        // reads apkList itself.
        final ArrayList<ApkItem> selected = new ArrayList<>();
        for (ApkItem item : apkList) {
            if (item.selected) {
                selected.add(item);
            }
        }
        new Thread(() -> {
            for (ApkItem item : selected) {
                File file = new File(item.path);
                // A file is rescanned only when its delete succeeded, so that the media store
                // drops it.
                if (FileUtils.deleteFile(file, this)) {
                    MediaScannerConnection.scanFile(this, new String[]{file.getPath()}, null, ApkScanListener.instance);
                }
            }
            // List and adapter changes go back to the UI thread.
            runOnUiThread(() -> {
                // Removes the same item objects that were gathered before the worker started.
                apkList.removeAll(selected);
                for (ApkItem item : apkList) {
                    item.selectionMode = false;
                }
                new ApkDeleteRefreshTask(this).run();
            });
        }).start();
    }

    /**
     * Zips the selection into outputPath as zipName.zip on a worker thread: one file directly,
     * several through a staging folder that the finishing task deletes.
     */
    public void createZip() {
        ListScreenHelper.showProgress(progressDialog, getString(R.string.tag_compress));
        final ArrayList<String> paths = selectedPaths();
        // Set before the worker starts, so it holds this run's count when the finishing runnable
        // runs.
        operationType = paths.size();
        new Thread(() -> {
            // A single file is zipped from its own path. Several files are first gathered by
            // ListScreenHelper.stage, and ZipHelper then adds that folder's children under their
            // relative paths.
            File source = paths.size() == 1 ? new File(paths.get(0)) : ListScreenHelper.stage(this, paths, zipName);
            // An outputPath of /x/Compressed with zipName photos gives /x/Compressed/photos
            // followed by the tag_zip string.
            String archive = outputPath + File.separator + zipName + getString(R.string.tag_zip);
            boolean zipped = ZipHelper.zip(source.getPath(), archive, "");
            // A null archive path tells CompressCompleteRunnable that the zip failed; source is
            // passed to it as well.
            runOnUiThread(new CompressCompleteRunnable(this, zipped ? archive : null, source, null));
        }).start();
    }

    /**
     * Renames the file in its folder; a name already used there only shows a notice. The row at
     * selectedIndex takes the new name.
     */
    public void renameFile(File file, String newName) {
        // The new file stays in the old file's folder; only the name changes.
        File renamed = new File(file.getParent() + File.separator + newName);
        // An existing name stops the rename and only shows the same-name dialog.
        if (renamed.exists()) {
            Dialog dialog = new Dialog(this, R.style.WideDialog);
            dialog.requestWindowFeature(1);
            dialog.setCancelable(true);
            dialog.setContentView(R.layout.dialog_rename_same_name_validation);
            dialog.setCanceledOnTouchOutside(true);
            DialogUtils.configureDialog(0, dialog.getWindow(), dialog, 17, R.id.btn_ok).setOnClickListener(new ApkDialogDismissListener3(this, dialog));
            dialog.show();
            return;
        }
        // The list is left unchanged when FileUtils.renameFile returns false.
        if (FileUtils.renameFile(file, newName, this)) {
            MediaScannerConnection.scanFile(this, new String[]{renamed.getPath()}, null, ApkScanListenerCopy.INSTANCE);
            // Relies on selectedIndex still pointing at this file's row, as the last
            // updateSelectionState set it.
            ApkItem item = apkList.get(selectedIndex);
            item.path = renamed.getPath();
            item.name = renamed.getName();
            adapter.notifyItemChanged(selectedIndex);
            Toast.makeText(this, getString(R.string.rename_sucess_msg), Toast.LENGTH_SHORT).show();
            // Posts the old and new File as a FileRenameEvent on the shared bus.
            BusManager.getInstance().post(new FileRenameEvent(file, renamed));
        }
    }

    public String formatDuration(int millis) {
        return ListScreenHelper.formatDuration(this, millis);
    }

    @Override
    public void onBackPressed() {
        // Back first leaves selection mode. Only from the normal toolbar does it go to
        // AdManager.showBackInterstitial, with finish passed as the callback.
        if (loutSelected.getVisibility() == View.VISIBLE) {
            clearSelection();
        } else {
            AdManager.showBackInterstitial(this, this::finish);
        }
    }
}
