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
import com.mirorel.myfileassistant.adapter.AudioAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import app.ads.AdManager;
import app.callback.AudioCompressTask;
import app.callback.AudioDeleteDoneTask;
import app.callback.AudioDialogDismissListener2;
import app.callback.AudioDismissListener;
import app.callback.AudioItemChangedTask;
import app.callback.AudioLoadCallback;
import app.callback.AudioLoadTask;
import app.callback.AudioMenuListener;
import app.callback.AudioPermissionClickListener;
import app.callback.AudioRefreshTask;
import app.callback.AudioRenameClickListener;
import app.callback.AudioScanListener;
import app.callback.AudioScanListener2;
import app.callback.AudioSortMenuListener;
import app.callback.BottomSheetDismissListener;
import app.callback.DialogUtils;
import app.callback.IgnoringErrorConsumer;
import app.callback.ItemSizeComparator;
import app.callback.PathAscComparator;
import app.callback.PathDescComparator;
import app.callback.ReverseLongComparator;
import app.core.BusManager;
import app.core.FileUtils;
import app.core.PreferenceStore;
import app.core.SortSheetController;
import app.model.AudioItem;
import archive.ZipHelper;
import butterknife.ButterKnife;
import events.FileListEvent;
import events.FileRenameEvent;
import files.FileExtensions;
import menus.MenuHelper;
import rx.android.schedulers.AndroidSchedulers;
import sorting.SortListener;

/**
 * The list of audio files the media store knows, newest first or in the saved sort order. Nothing in
 * the app opens it. A tap plays a file in another app; a long press starts selection, and the bottom
 * bar then shares, moves, copies, deletes or compresses the selection, marks it favourite, or renames
 * it and shows its details.
 */
public class AudioActivity extends AppCompatActivity implements SortListener {
    /**
     * No method of this class reads it.
     */
    public static final int DEFAULT_SORT = 0;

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
     * Selection state lives on these items (selected, selectionMode), and every bottom-bar action
     * scans the whole list for it.
     */
    public ArrayList<AudioItem> audioList = new ArrayList<>();
    public RecyclerView.Adapter adapter;
    public ProgressDialog progressDialog;
    public SortSheetController sortDialog;
    /** Where compressed archives go: the app's Compressed folder. */
    public String zipFolder;
    /** The SD card root, null without a card; files under it may need the card's write access. */
    public String zipSourcePath;
    /** Whether a selected file lies on the SD card. */
    public boolean inRootFolder;
    /**
     * The action waiting for SD card access (3 compress); while a compress runs, how many files it
     * takes: with 1 the file is zipped in place and kept.
     */
    public int pendingAction;
    /** 1 while a delete waits for SD card access. */
    public int pendingOperation;
    /** The last selected position; rename and details act on it when one file is selected. */
    public int selectedIndex;
    /**
     * Set by updateSelectionState and zeroed by clearSelection; the more menu reads it to offer
     * rename and details.
     */
    public int selectedCount;
    /**
     * Flipped by each check-all tap; clearSelection resets it, so the next check-all tap selects
     * everything again.
     */
    public boolean allChecked;
    /**
     * The archive's base name. createArchive adds R.string.tag_zip after it, and a multi-file
     * compress also uses it to name the staging folder.
     */
    public String zipName;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_audio);
        // The binding fills the view fields, so it must come after setContentView and before any
        // field is touched.
        ButterKnife.bind(this);
        txtHeaderTitle.setText(getString(R.string.tab_title_music));
        progressBar.setVisibility(View.VISIBLE);
        zipFolder = ListScreenHelper.appFolder(this, getString(R.string.compress_file)).getPath();
        zipSourcePath = FileExtensions.getRootPath(this, true);
        sortDialog = new SortSheetController(this, this);
        progressDialog = ListScreenHelper.progressDialog(this);
        BusManager bus = BusManager.getInstance();
        // Events are delivered on the main thread. They are keyed to this activity, so onDestroy's
        // unregister ends the subscription.
        bus.register(this, bus.observeType(FileListEvent.class).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AudioLoadCallback(this), IgnoringErrorConsumer.INSTANCE));
        // The progress bar shown above stays until setupAdapter or setLoading(false) hides it.
        new Thread(new AudioLoadTask(this)).start();
    }

    @Override
    public void onDestroy() {
        // Unregistered before super, so no list event reaches the views of a destroyed screen.
        BusManager.getInstance().unregister(this);
        super.onDestroy();
    }

    /** Shows the list, or the empty view when there is no audio file. */
    public void setupAdapter() {
        progressBar.setVisibility(View.GONE);
        // With nothing to show, no adapter is built, and adapter keeps its old value: null before
        // the first list.
        if (audioList == null || audioList.size() == 0) {
            recyclerView.setVisibility(View.GONE);
            llEmpty.setVisibility(View.VISIBLE);
            return;
        }
        recyclerView.setVisibility(View.VISIBLE);
        llEmpty.setVisibility(View.GONE);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // A fresh adapter and fresh click handlers on every call, so a reload replaces whatever
        // the old ones held.
        AudioAdapter audioAdapter = new AudioAdapter(this, audioList, null, null);
        audioAdapter.itemClickListener = new ItemClickHandler(this);
        audioAdapter.itemLongClickListener = new ItemLongClickHandler(this);
        adapter = audioAdapter;
        recyclerView.setAdapter(adapter);
    }

    public void setLoading(boolean loading) {
        progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    /** By path, so files sort by folder first. */
    public void sortByNameAscending() {
        Collections.sort(audioList, PathAscComparator.INSTANCE);
    }

    public void sortByNameDescending() {
        Collections.sort(audioList, PathDescComparator.INSTANCE);
    }

    public void sortByDateDescending() {
        Collections.sort(audioList, ReverseLongComparator.INSTANCE);
    }

    public void sortByDateAscending() {
        // Collections.sort is stable, so items with equal dates come out in the reverse of their
        // descending order.
        sortByDateDescending();
        Collections.reverse(audioList);
    }

    public void sortBySize(boolean largestFirst) {
        // The reverse gives largest first only if ItemSizeComparator puts the smallest first.
        Collections.sort(audioList, ItemSizeComparator.INSTANCE);
        if (largestFirst) {
            Collections.reverse(audioList);
        }
    }

    /** Saves the mode picked in the sort sheet and sorts the list by it. */
    @Override
    public void onSortSelected(int sortType) {
        // Stored before the refresh, which runs synchronously on this thread.
        PreferenceStore.setSortMode(this, sortType);
        new AudioRefreshTask(this).run();
    }

    /** One handler for the toolbar and bottom-bar views the binding routes here. */
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            onBackPressed();
        } else if (id == R.id.iv_close) {
            clearSelection();
        } else if (id == R.id.ll_check_all) {
            // Unchecking all leaves every row unselected, so updateSelectionState finds no
            // selection and calls clearSelection, which ends selection mode.
            allChecked = !allChecked;
            for (AudioItem item : audioList) {
                item.selected = allChecked;
                item.selectionMode = allChecked;
            }
            adapter.notifyDataSetChanged();
            updateSelectionState();
        } else if (id == R.id.iv_more) {
            PopupMenu popupMenu = new PopupMenu(this, ivMore);
            popupMenu.getMenuInflater().inflate(R.menu.storage_menu, popupMenu.getMenu());
            // The shared storage menu is reused here, without its hidden-files and create-folder
            // entries.
            MenuHelper.setItemsVisible(popupMenu, R.id.menu_hidden, false, R.id.menu_create_folder, false);
            popupMenu.setOnMenuItemClickListener(new AudioSortMenuListener(this));
            popupMenu.show();
        } else if (id == R.id.ll_favourite) {
            toggleFavourites();
        } else if (id == R.id.lout_send) {
            shareAudio();
        } else if (id == R.id.lout_copy || id == R.id.lout_move) {
            // The paths are gathered into a new list before clearSelection resets the flags they
            // came from.
            ListScreenHelper.copyOrMove(this, selectedPaths(), id == R.id.lout_copy, inRootFolder);
            clearSelection();
        } else if (id == R.id.lout_more) {
            PopupMenu popupMenu = new PopupMenu(this, loutMore);
            popupMenu.getMenuInflater().inflate(R.menu.storage_more_menu, popupMenu.getMenu());
            // Rename and details act on selectedIndex, so they are offered for one file only.
            MenuHelper.setItemsVisible(popupMenu, R.id.menu_rename, selectedCount == 1, R.id.menu_details, selectedCount == 1);
            popupMenu.setOnMenuItemClickListener(new AudioMenuListener(this));
            popupMenu.show();
        } else if (id == R.id.lout_compress) {
            BottomSheetDialog dialog = sheet(R.layout.dialog_compress);
            dialog.findViewById(R.id.btn_ok).setOnClickListener(new AudioRenameClickListener(this, dialog));
            dialog.findViewById(R.id.btn_cancel).setOnClickListener(new AudioDismissListener(this, dialog));
            dialog.show();
        } else if (id == R.id.lout_delete) {
            BottomSheetDialog dialog = sheet(R.layout.dialog_delete);
            dialog.findViewById(R.id.btn_ok).setOnClickListener(new AudioPermissionClickListener(this, dialog));
            dialog.findViewById(R.id.btn_cancel).setOnClickListener(new BottomSheetDismissListener(this, dialog));
            dialog.show();
        }
    }

    private BottomSheetDialog sheet(int layout) {
        BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.WideDialog);
        // 1 is Window.FEATURE_NO_TITLE; the request has to come before setContentView.
        dialog.requestWindowFeature(1);
        dialog.setCancelable(true);
        dialog.setContentView(layout);
        dialog.setCanceledOnTouchOutside(true);
        DialogUtils.configureDialog(0, dialog.getWindow(), dialog, 17, R.id.btn_ok);
        return dialog;
    }

    private ArrayList<String> selectedPaths() {
        ArrayList<String> paths = new ArrayList<>();
        for (AudioItem item : audioList) {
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
        // inRootFolder and selectedIndex are rebuilt from scratch on each call; selectedIndex ends
        // at the last selected row.
        int count = 0;
        int favourites = 0;
        inRootFolder = false;
        for (int i = 0; i < audioList.size(); i++) {
            AudioItem item = audioList.get(i);
            if (item.selected) {
                count++;
                selectedIndex = i;
                if (item.favourite) {
                    favourites++;
                }
                if (zipSourcePath != null && item.path.startsWith(zipSourcePath)) {
                    inRootFolder = true;
                }
            }
        }
        selectedCount = count;
        // Deselecting the last row leaves selection mode altogether.
        if (count == 0) {
            clearSelection();
            return;
        }
        // The toggle hides on a mixed selection. For example, 3 selected with 1 favourite hides
        // it; 3 of 3 shows the filled icon, which toggleFavourites reads as "remove".
        llFavourite.setVisibility(favourites == 0 || favourites == count ? View.VISIBLE : View.GONE);
        ivFavFill.setVisibility(favourites == count ? View.VISIBLE : View.GONE);
        ivFavUnfill.setVisibility(favourites == count ? View.GONE : View.VISIBLE);
        ivCheckAll.setVisibility(count == audioList.size() ? View.VISIBLE : View.GONE);
        updateSelection(false, true, count);
    }

    /** Switches between the normal toolbar and the selection bar, with the selected count. */
    public void updateSelection(boolean showToolbar, boolean showSelection, int count) {
        loutToolbar.setVisibility(showToolbar ? View.VISIBLE : View.GONE);
        loutSelected.setVisibility(showSelection ? View.VISIBLE : View.GONE);
        llBottomOption.setVisibility(showSelection ? View.VISIBLE : View.GONE);
        txtSelect.setText(count + getString(R.string.tag_space_selected));
    }

    /** Leaves selection mode: no row selected or checkable, the normal toolbar back. */
    public void clearSelection() {
        for (AudioItem item : audioList) {
            item.selected = false;
            item.selectionMode = false;
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        selectedCount = 0;
        allChecked = false;
        ivCheckAll.setVisibility(View.GONE);
        updateSelection(true, false, 0);
    }

    /** Marks the selection favourite, or unmarks it when it is all favourite already. */
    private void toggleFavourites() {
        // A mixed selection never gets here, since updateSelectionState hides the toggle for it.
        boolean remove = ivFavFill.getVisibility() == View.VISIBLE;
        ArrayList<String> favourites = PreferenceStore.getFavourites(this);
        if (favourites == null) {
            favourites = new ArrayList<>();
        }
        int changed = 0;
        for (AudioItem item : audioList) {
            // Only items not yet in the target state change, so changed counts real changes only
            // and a path is never added twice from here.
            if (item.selected && item.favourite == remove) {
                if (remove) {
                    favourites.remove(item.path);
                } else {
                    // New favourites go to the front of the stored list.
                    favourites.add(0, item.path);
                }
                item.favourite = !remove;
                changed++;
            }
        }
        PreferenceStore.saveFavourites(this, favourites);
        clearSelection();
        // Singular or plural text by count: 1 gives the "item" message, 2 or more the "items" one.
        int message = remove ? (changed == 1 ? R.string.msg_item_removed_from_fav : R.string.msg_items_removed_from_fav)
                : (changed == 1 ? R.string.msg_item_added_from_fav : R.string.msg_items_added_from_fav);
        Toast.makeText(this, changed + " " + getString(message), Toast.LENGTH_SHORT).show();
    }

    /** Shares the selected files. */
    public void shareAudio() {
        ListScreenHelper.share(this, selectedPaths());
    }

    /** Deletes the selected files on a worker thread (the delete sheet's OK), then drops them from the list. */
    public void startFileOperation() {
        ListScreenHelper.showProgress(progressDialog, getString(R.string.delete_file_title));
        // The selection is copied on the UI thread, so the worker never reads audioList while the
        // UI changes it.
        final ArrayList<AudioItem> selected = new ArrayList<>();
        for (AudioItem item : audioList) {
            if (item.selected) {
                selected.add(item);
            }
        }
        // Only files whose delete succeeded are rescanned, yet every selected item leaves the list
        // afterwards.
        new Thread(() -> {
            for (AudioItem item : selected) {
                File file = new File(item.path);
                if (FileUtils.deleteFile(file, this)) {
                    MediaScannerConnection.scanFile(this, new String[]{file.getPath()}, null, AudioScanListener.INSTANCE);
                }
            }
            runOnUiThread(() -> {
                // List changes happen on the UI thread, where the adapter reads the list.
                audioList.removeAll(selected);
                for (AudioItem item : audioList) {
                    item.selectionMode = false;
                }
                new AudioDeleteDoneTask(this).run();
            });
        }).start();
    }

    /**
     * Zips the selection into zipFolder as zipName.zip on a worker thread: one file directly, several
     * through a staging folder that the finishing task deletes.
     */
    public void createArchive() {
        ListScreenHelper.showProgress(progressDialog, getString(R.string.tag_compress));
        final ArrayList<String> paths = selectedPaths();
        // Set before the worker starts, so AudioCompressTask can tell a single-file compress (1)
        // from a multi-file one.
        pendingAction = paths.size();
        new Thread(() -> {
            // One file is zipped directly, with no copy; several are first gathered into a staging
            // folder named zipName.
            File source = paths.size() == 1 ? new File(paths.get(0)) : ListScreenHelper.stage(this, paths, zipName);
            // For example, zipName "songs" gives zipFolder, a separator, "songs", then the
            // R.string.tag_zip text.
            String archive = zipFolder + File.separator + zipName + getString(R.string.tag_zip);
            boolean zipped = ZipHelper.zip(source.getPath(), archive, "");
            // A null archive reports failure. The source goes along so the finishing task can
            // handle the staging folder.
            runOnUiThread(new AudioCompressTask(this, zipped ? archive : null, source, null));
        }).start();
    }

    /**
     * Renames the file in its folder; a name already used there only shows a notice. The row at
     * selectedIndex takes the new name.
     */
    public void renameFile(File file, String newName) {
        File renamed = new File(file.getParent() + File.separator + newName);
        // Checked first, so an existing file of that name is never replaced.
        if (renamed.exists()) {
            Dialog dialog = new Dialog(this, R.style.WideDialog);
            dialog.requestWindowFeature(1);
            dialog.setCancelable(true);
            dialog.setContentView(R.layout.dialog_rename_same_name_validation);
            dialog.setCanceledOnTouchOutside(true);
            DialogUtils.configureDialog(0, dialog.getWindow(), dialog, 17, R.id.btn_ok).setOnClickListener(new AudioDialogDismissListener2(this, dialog));
            dialog.show();
            return;
        }
        if (FileUtils.renameFile(file, newName, this)) {
            MediaScannerConnection.scanFile(this, new String[]{renamed.getPath()}, null, AudioScanListener2.INSTANCE);
            // This assumes the renamed file is the row at selectedIndex; the menu offers rename
            // only when one file is selected.
            AudioItem item = audioList.get(selectedIndex);
            item.path = renamed.getPath();
            item.name = renamed.getName();
            new AudioItemChangedTask(this, selectedIndex).run();
            Toast.makeText(this, getString(R.string.rename_sucess_msg), Toast.LENGTH_SHORT).show();
            // Posted only after a successful rename, with the old and the new file, so other
            // screens can update their entries.
            BusManager.getInstance().post(new FileRenameEvent(file, renamed));
        }
    }

    public String formatDuration(int millis) {
        return ListScreenHelper.formatDuration(this, millis);
    }

    @Override
    public void onBackPressed() {
        if (loutSelected.getVisibility() == View.VISIBLE) {
            clearSelection();
        } else {
            // finish is handed over as the callback and runs once the interstitial step ends.
            AdManager.showBackInterstitial(this, this::finish);
        }
    }
}
