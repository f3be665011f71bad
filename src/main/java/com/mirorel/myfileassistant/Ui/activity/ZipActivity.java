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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.adapter.ZipListAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import app.ads.AdManager;
import app.callback.CancelDialogListener;
import app.callback.DialogUtils;
import app.callback.DismissClickListener2;
import app.callback.FileNameComparator;
import app.callback.FileSizeComparator2;
import app.callback.NameComparator3;
import app.callback.SizeComparator;
import app.callback.ZipCompleteTask;
import app.callback.ZipConfirmClickListener;
import app.callback.ZipCreateClickListener2;
import app.callback.ZipDeleteFinishedTask;
import app.callback.ZipDismissListener2;
import app.callback.ZipErrorHandler;
import app.callback.ZipExtractDoneTask;
import app.callback.ZipFileLoadTask;
import app.callback.ZipMediaScanListener;
import app.callback.ZipMenuListener;
import app.callback.ZipMenuListener2;
import app.callback.ZipRenameClickListener;
import app.callback.ZipScanListener;
import app.callback.ZipScanResultCallback;
import app.callback.ZipSortRunnable;
import app.core.BusManager;
import app.core.FileUtils;
import app.core.PreferenceStore;
import app.core.SortSheetController;
import app.model.FileItem2;
import archive.ZipExtractor;
import archive.ZipHelper;
import butterknife.ButterKnife;
import events.FileListEvent;
import events.FileRenameEvent;
import files.FileExtensions;
import menus.MenuHelper;
import rx.android.schedulers.AndroidSchedulers;
import sorting.SortListener;

/**
 * The archive list that home's "Compress" opens: every ZIP file the media store knows outside the
 * Android folder, in the saved sort order. A tap opens an archive in OpenZipFileActivity. A long press
 * starts selection; the bottom bar then shares, moves, copies, deletes, re-compresses or extracts the
 * selection, marks it favourite, or renames it and shows its details.
 */
public class ZipActivity extends AppCompatActivity implements SortListener {
    public static final int REQUEST_CODE = 0;
    public static final int requestCode = 0;
    public static final int classInitTrigger = 0;

    public ImageView imgCompress, imgCopy, imgDelete, imgExtract, imgMore, imgMove, imgSend;
    public ImageView ivCheckAll, ivFavFill, ivFavUnfill, ivUncheck;
    public AppCompatImageView ivMore;
    public LinearLayout llBottomOption, llEmpty, loutCompress, loutCopy, loutDelete, loutExtract, loutMore, loutMove, loutSend;
    public RelativeLayout llFavourite, loutSelected, loutToolbar;
    public ProgressBar progressBar;
    public RecyclerView recyclerView;
    public TextView txtHeaderTitle, txtTextCompress, txtTextCopy, txtTextDelete, txtTextExtract, txtTextMore, txtTextMove, txtTextSend;
    public AppCompatTextView txtSelect;

    public ArrayList<FileItem2> zipList = new ArrayList<>();
    public RecyclerView.Adapter adapter;
    public ProgressDialog progressDialog;
    public SortSheetController sorter;
    /** Where compressed archives go: the app's Compressed folder. */
    public String currentDir;
    /** The SD card root, null without a card; files under it may need the card's write access. */
    public String storagePath;
    /** Whether a selected archive lies on the SD card. */
    public boolean onExternalSd;
    /** The action waiting for SD card access: 1 delete, 3 compress, 4 extract. */
    public int pendingAction;
    /** How many archives the running compress takes; with 1 the archive is zipped in place and kept. */
    public int compressMode;
    /** The last selected position; rename, details and extract act on it. */
    public int selectedPosition;
    /** The path of the archive at selectedPosition. */
    public String selectedPath;
    /**
     * Selected rows as of the last recount; clearSelection sets it to 0.
     */
    public int selectedCount;
    /**
     * Flipped by check-all; clearSelection resets it.
     */
    public boolean allChecked;
    /**
     * Base name for the next compress; compressFiles appends the zip extension.
     */
    public String zipName;
    /**
     * Name of the folder the next extract creates beside the archive.
     */
    public String extractFolderName;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_zip);
        ButterKnife.bind(this);
        txtHeaderTitle.setText(getString(R.string.compress));
        progressBar.setVisibility(View.VISIBLE);
        currentDir = ListScreenHelper.appFolder(this, getString(R.string.compress_file)).getPath();
        storagePath = FileExtensions.getRootPath(this, true);
        sorter = new SortSheetController(this, this);
        progressDialog = ListScreenHelper.progressDialog(this);
        BusManager bus = BusManager.getInstance();
        // Subscribed before the loading thread starts, so an event that thread posts cannot arrive
        // before the callback is in place. Results are handled on the main thread.
        bus.register(this, bus.observeType(FileListEvent.class).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ZipScanResultCallback(this), ZipErrorHandler.instance));
        new Thread(new ZipFileLoadTask(this)).start();
    }

    @Override
    public void onDestroy() {
        // Unsubscribed before super.onDestroy, so no bus callback reaches a destroyed activity.
        BusManager.getInstance().unregister(this);
        super.onDestroy();
    }

    /** Shows the list, or the empty view when there is no archive. */
    public void setAdapter() {
        progressBar.setVisibility(View.GONE);
        // A null or empty list shows the empty view and leaves adapter unset.
        if (zipList == null || zipList.size() == 0) {
            recyclerView.setVisibility(View.GONE);
            llEmpty.setVisibility(View.VISIBLE);
            return;
        }
        recyclerView.setVisibility(View.VISIBLE);
        llEmpty.setVisibility(View.GONE);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // A new adapter is built on every call over the same zipList.
        adapter = new ZipListAdapter(this, zipList);
        recyclerView.setAdapter(adapter);
    }

    public void showProgress(boolean show) {
        progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void sortByName() {
        Collections.sort(zipList, NameComparator3.INSTANCE);
    }

    public void sortByNameReverse() {
        Collections.sort(zipList, FileNameComparator.INSTANCE);
    }

    /** Largest first. */
    public void sortBySize() {
        Collections.sort(zipList, SizeComparator.instance);
    }

    public void sortBySizeReverse() {
        Collections.sort(zipList, FileSizeComparator2.INSTANCE);
    }

    /**
     * Archives without a date count as time 0, so they sort as oldest: first when oldest-first,
     * last when newest-first. Long.compare avoids the overflow that subtracting two times could
     * give.
     */
    public void sortByDate(boolean newestFirst) {
        Collections.sort(zipList, (first, second) -> {
            long a = first.date == null ? 0 : first.date.getTime();
            long b = second.date == null ? 0 : second.date.getTime();
            return newestFirst ? Long.compare(b, a) : Long.compare(a, b);
        });
    }

    /** Saves the mode picked in the sort sheet and sorts the list by it. */
    @Override
    public void onSortSelected(int sortType) {
        // The mode is saved before sorting. The runnable is run directly on this thread, not
        // started on a new one.
        PreferenceStore.setSortMode(this, sortType);
        new ZipSortRunnable(this).run();
    }

    /** One handler for the toolbar and bottom-bar views the binding routes here. */
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            onBackPressed();
        } else if (id == R.id.iv_close) {
            clearSelection();
        } else if (id == R.id.ll_check_all) {
            // Each press flips the state. Rows also become selectable, so their checkboxes show.
            // Unchecking all takes the count to 0, and updateSelectionState then clears selection
            // mode.
            allChecked = !allChecked;
            for (FileItem2 item : zipList) {
                item.isSelected = allChecked;
                item.selectable = allChecked;
            }
            adapter.notifyDataSetChanged();
            updateSelectionState();
        } else if (id == R.id.iv_more) {
            PopupMenu popupMenu = new PopupMenu(this, ivMore);
            popupMenu.getMenuInflater().inflate(R.menu.storage_menu, popupMenu.getMenu());
            MenuHelper.setItemsVisible(popupMenu, R.id.menu_hidden, false, R.id.menu_create_folder, false);
            popupMenu.setOnMenuItemClickListener(new ZipMenuListener(this));
            popupMenu.show();
        } else if (id == R.id.ll_favourite) {
            toggleFavourites();
        } else if (id == R.id.lout_send) {
            shareFile();
        } else if (id == R.id.lout_copy || id == R.id.lout_move) {
            // The paths are read before clearSelection resets isSelected.
            ListScreenHelper.copyOrMove(this, selectedPaths(), id == R.id.lout_copy, onExternalSd);
            clearSelection();
        } else if (id == R.id.lout_more) {
            PopupMenu popupMenu = new PopupMenu(this, loutMore);
            popupMenu.getMenuInflater().inflate(R.menu.storage_more_menu, popupMenu.getMenu());
            // Rename and details act on selectedPosition, so they are offered for one archive only.
            MenuHelper.setItemsVisible(popupMenu, R.id.menu_rename, selectedCount == 1, R.id.menu_details, selectedCount == 1);
            popupMenu.setOnMenuItemClickListener(new ZipMenuListener2(this));
            popupMenu.show();
        } else if (id == R.id.lout_compress) {
            BottomSheetDialog dialog = sheet(R.layout.dialog_compress);
            dialog.findViewById(R.id.btn_ok).setOnClickListener(new ZipCreateClickListener2(this, dialog));
            dialog.findViewById(R.id.btn_cancel).setOnClickListener(new ZipDismissListener2(this, dialog));
            dialog.show();
        } else if (id == R.id.lout_delete) {
            BottomSheetDialog dialog = sheet(R.layout.dialog_delete);
            dialog.findViewById(R.id.btn_ok).setOnClickListener(new ZipConfirmClickListener(this, dialog));
            dialog.findViewById(R.id.btn_cancel).setOnClickListener(new CancelDialogListener(this, dialog));
            dialog.show();
        } else if (id == R.id.lout_extract) {
            BottomSheetDialog dialog = sheet(R.layout.dialog_create_folder);
            AppCompatEditText name = dialog.findViewById(R.id.edt_file_name);
            name.setText(FileExtensions.removeExtension(new File(selectedPath).getName()));
            dialog.findViewById(R.id.btn_ok).setOnClickListener(new ZipRenameClickListener(this, name, dialog));
            dialog.findViewById(R.id.btn_cancel).setOnClickListener(new DismissClickListener2(this, dialog));
            dialog.show();
        }
    }

    private BottomSheetDialog sheet(int layout) {
        BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.WideDialog);
        // Feature 1 is Window.FEATURE_NO_TITLE. It has to be requested before setContentView, or
        // the window throws.
        dialog.requestWindowFeature(1);
        dialog.setCancelable(true);
        dialog.setContentView(layout);
        dialog.setCanceledOnTouchOutside(true);
        DialogUtils.configureDialog(0, dialog.getWindow(), dialog, 17, R.id.btn_ok);
        return dialog;
    }

    private ArrayList<String> selectedPaths() {
        ArrayList<String> paths = new ArrayList<>();
        for (FileItem2 item : zipList) {
            if (item.isSelected) {
                paths.add(item.path);
            }
        }
        return paths;
    }

    /**
     * Recounts the selection after a tap: the toolbar, the bottom bar, the extract option (one
     * archive only) and the favourite toggle, which shows only when the selected archives are all
     * favourites or all not.
     */
    public void updateSelectionState() {
        int count = 0;
        int favourites = 0;
        onExternalSd = false;
        for (int i = 0; i < zipList.size(); i++) {
            FileItem2 item = zipList.get(i);
            if (item.isSelected) {
                count++;
                // In list order, so these end on the last selected row, not the last one tapped.
                // Only with one selection is that the selected archive.
                selectedPosition = i;
                selectedPath = item.path;
                if (item.isFavourite) {
                    favourites++;
                }
                // One selected archive under the card root is enough to mark the whole selection
                // as on the SD card. The match is a plain path prefix.
                if (storagePath != null && item.path.startsWith(storagePath)) {
                    onExternalSd = true;
                }
            }
        }
        selectedCount = count;
        // Unchecking the last row leaves selection mode entirely.
        if (count == 0) {
            clearSelection();
            return;
        }
        ListScreenHelper.setOption(this, count == 1, loutExtract, imgExtract, txtTextExtract);
        // Mixed selections hide the toggle. With 3 selected and 1 favourite it is gone; with 0 or
        // 3 it shows.
        llFavourite.setVisibility(favourites == 0 || favourites == count ? View.VISIBLE : View.GONE);
        ivFavFill.setVisibility(favourites == count ? View.VISIBLE : View.GONE);
        ivFavUnfill.setVisibility(favourites == count ? View.GONE : View.VISIBLE);
        ivCheckAll.setVisibility(count == zipList.size() ? View.VISIBLE : View.GONE);
        updateToolbar(false, true, count);
    }

    /** Switches between the normal toolbar and the selection bar, with the selected count. */
    public void updateToolbar(boolean showToolbar, boolean showSelection, int count) {
        loutToolbar.setVisibility(showToolbar ? View.VISIBLE : View.GONE);
        loutSelected.setVisibility(showSelection ? View.VISIBLE : View.GONE);
        llBottomOption.setVisibility(showSelection ? View.VISIBLE : View.GONE);
        txtSelect.setText(count + getString(R.string.tag_space_selected));
    }

    /** Leaves selection mode: no row selected or checkable, the normal toolbar back. */
    public void clearSelection() {
        for (FileItem2 item : zipList) {
            item.isSelected = false;
            item.selectable = false;
        }
        // Adapter is null until setAdapter has shown a non-empty list.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        selectedCount = 0;
        allChecked = false;
        ivCheckAll.setVisibility(View.GONE);
        updateToolbar(true, false, 0);
    }

    /** Marks the selection favourite, or unmarks it when it is all favourite already. */
    private void toggleFavourites() {
        // The filled icon shows only when every selected archive is a favourite
        // (updateSelectionState), so it decides add or remove.
        boolean remove = ivFavFill.getVisibility() == View.VISIBLE;
        ArrayList<String> favourites = PreferenceStore.getFavourites(this);
        if (favourites == null) {
            favourites = new ArrayList<>();
        }
        int changed = 0;
        for (FileItem2 item : zipList) {
            // Only archives not yet in the target state change, so "changed" counts real changes
            // and no path is added twice.
            if (item.isSelected && item.isFavourite == remove) {
                if (remove) {
                    favourites.remove(item.path);
                } else {
                    // New favourites go to the front, so the newest ones come first.
                    favourites.add(0, item.path);
                }
                item.isFavourite = !remove;
                changed++;
            }
        }
        PreferenceStore.saveFavourites(this, favourites);
        clearSelection();
        // The singular message is used when exactly one archive changed.
        int message = remove ? (changed == 1 ? R.string.msg_item_removed_from_fav : R.string.msg_items_removed_from_fav)
                : (changed == 1 ? R.string.msg_item_added_from_fav : R.string.msg_items_added_from_fav);
        Toast.makeText(this, changed + " " + getString(message), Toast.LENGTH_SHORT).show();
    }

    /** Shares the selected archives. */
    public void shareFile() {
        ListScreenHelper.share(this, selectedPaths());
    }

    /** Deletes the selected archives on a worker thread (the delete sheet's OK), then drops them from the list. */
    public void createArchive() {
        ListScreenHelper.showProgress(progressDialog, getString(R.string.delete_file_title));
        // The items are copied on the UI thread before the worker starts. Later taps or
        // clearSelection can then change isSelected without changing what gets deleted.
        final ArrayList<FileItem2> selected = new ArrayList<>();
        for (FileItem2 item : zipList) {
            if (item.isSelected) {
                selected.add(item);
            }
        }
        new Thread(() -> {
            for (FileItem2 item : selected) {
                File file = new File(item.path);
                if (FileUtils.deleteFile(file, this)) {
                    // Only files the delete reported as removed are rescanned.
                    MediaScannerConnection.scanFile(this, new String[]{file.getPath()}, null, ZipScanListener.instance);
                }
            }
            // The list and adapter are touched only on the UI thread.
            runOnUiThread(() -> {
                zipList.removeAll(selected);
                for (FileItem2 item : zipList) {
                    item.selectable = false;
                }
                new ZipDeleteFinishedTask(this).run();
            });
        }).start();
    }

    /**
     * Zips the selection into currentDir as zipName.zip on a worker thread: one archive directly,
     * several through a staging folder that the finishing task deletes.
     */
    public void compressFiles() {
        ListScreenHelper.showProgress(progressDialog, getString(R.string.tag_compress));
        // The paths are read here, before the worker thread, while the selection is still set.
        final ArrayList<String> paths = selectedPaths();
        // Set before the thread starts; the completion task runs later and reads it.
        compressMode = paths.size();
        new Thread(() -> {
            File source = paths.size() == 1 ? new File(paths.get(0)) : ListScreenHelper.stage(this, paths, zipName);
            String archive = currentDir + File.separator + zipName + getString(R.string.tag_zip);
            boolean zipped = ZipHelper.zip(source.getPath(), archive, "");
            // A failed zip hands null as the archive to the completion task.
            runOnUiThread(new ZipCompleteTask(this, zipped ? archive : null, source, null));
        }).start();
    }

    /** Extracts the archive at selectedPath into the folder extractFolderName beside it, on a worker thread. */
    public void startExtract() {
        ListScreenHelper.showProgress(progressDialog, getString(R.string.enter_extract_name));
        // The folder sits beside the archive: /sdcard/Download/a.zip with the name "b" extracts
        // into /sdcard/Download/b.
        final File folder = new File(new File(selectedPath).getParent(), extractFolderName);
        new Thread(() -> {
            ZipExtractor.extract(selectedPath, folder);
            runOnUiThread(new ZipExtractDoneTask(this, folder));
        }).start();
    }

    /**
     * Renames the archive in its folder; a name already used there only shows a notice. The row at
     * selectedPosition takes the new name.
     */
    public void renameFile(File file, String newName) {
        File renamed = new File(file.getParent() + File.separator + newName);
        // The existing name is checked before any rename, so an existing file is never overwritten
        // here.
        if (renamed.exists()) {
            Dialog dialog = new Dialog(this, R.style.WideDialog);
            dialog.requestWindowFeature(1);
            dialog.setCancelable(true);
            dialog.setContentView(R.layout.dialog_rename_same_name_validation);
            dialog.setCanceledOnTouchOutside(true);
            DialogUtils.configureDialog(0, dialog.getWindow(), dialog, 17, R.id.btn_ok).setOnClickListener(v -> dialog.dismiss());
            dialog.show();
            return;
        }
        if (FileUtils.renameFile(file, newName, this)) {
            MediaScannerConnection.scanFile(this, new String[]{renamed.getPath()}, null, ZipMediaScanListener.instance);
            // The row is updated in place, so the list keeps its position and is not re-sorted.
            FileItem2 item = zipList.get(selectedPosition);
            item.path = renamed.getPath();
            item.name = renamed.getName();
            item.file = renamed;
            adapter.notifyItemChanged(selectedPosition);
            Toast.makeText(this, getString(R.string.rename_sucess_msg), Toast.LENGTH_SHORT).show();
            // Posted with both the old and the new file.
            BusManager.getInstance().post(new FileRenameEvent(file, renamed));
        }
    }

    public String formatDuration(int millis) {
        return ListScreenHelper.formatDuration(this, millis);
    }

    @Override
    public void onBackPressed() {
        // The first back leaves selection mode. Only a back press with nothing selected leaves the
        // screen, and then only after the interstitial call finishes the activity.
        if (loutSelected.getVisibility() == View.VISIBLE) {
            clearSelection();
        } else {
            AdManager.showBackInterstitial(this, this::finish);
        }
    }
}
