package com.mirorel.myfileassistant.Ui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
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
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.adapter.FavouriteAdapter;
import com.mirorel.myfileassistant.adapter.FavouriteHeaderListAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.concurrent.TimeUnit;

import app.ads.AdManager;
import app.callback.DialogUtils;
import app.callback.DismissFavouriteListener;
import app.callback.FavouriteCompressTask;
import app.callback.FavouriteDeleteTask;
import app.callback.FavouriteDismissListener;
import app.callback.FavouriteDismissListener2;
import app.callback.FavouriteExtractTask;
import app.callback.FavouriteLoadTask;
import app.callback.FavouriteMenuClickListener;
import app.callback.FavouriteMenuListener;
import app.callback.FavouriteOpenCallback;
import app.callback.FavouriteRefreshTask;
import app.callback.FavouriteRemovedCallback;
import app.callback.FavouriteRenameListener;
import app.callback.FavouriteResultCallback;
import app.callback.FavouriteScanErrorCallback;
import app.callback.FavouriteScanListener4;
import app.callback.FavouriteSheetClickListener;
import app.callback.ZipNameConfirmListener2;
import app.core.BusManager;
import app.core.FileUtils;
import app.core.PreferenceStore;
import app.core.SharedFileLists;
import app.core.SortSheetController;
import app.model.FileItem2;
import archive.ZipExtractor;
import archive.ZipHelper;
import butterknife.ButterKnife;
import events.FileRenameEvent;
import events.ItemCheckResult;
import events.PathListEvent;
import files.FileExtensions;
import menus.MenuHelper;
import rx.android.schedulers.AndroidSchedulers;
import sorting.SortListener;
import storage.PathBuilder;

/**
 * The favourites screen: the files and folders marked favourite (paths stored in PreferenceStore),
 * and, once a favourite folder is opened, that folder's contents under a breadcrumb whose first
 * entry is the favourites list. A tap opens a folder or file, a long press starts selection for
 * the bottom bar (share, move, copy, delete, compress, extract, more) and the favourite toggle.
 * The views are bound by FavouriteActivity_ViewBinding.
 */
public class FavouriteActivity extends AppCompatActivity implements SortListener {
    /** Read by the scan and error callbacks only. */
    public static int DEFAULT_SORT, REQUEST_CODE, classInitTrigger, currentMode, requestCode;

    public ImageView imgCompress, imgCopy, imgDelete, imgExtract, imgMore, imgMove, imgSend;
    public ImageView ivCheckAll, ivFavFill, ivFavUnfill, ivUncheck;
    public AppCompatImageView ivClose, ivMore;
    public LinearLayout llBottomOption, llEmpty, loutCompress, loutCopy, loutDelete, loutExtract, loutMore, loutMove, loutSend;
    public RelativeLayout llCheckAll, llFavourite, loutSelected, loutToolbar;
    public ProgressBar progressBar;
    public RecyclerView recyclerView, rvHeader;
    public AppCompatTextView txtSelect;
    public TextView txtTextCompress, txtTextCopy, txtTextDelete, txtTextExtract, txtTextMore, txtTextMove, txtTextSend;

    /** The rows shown. */
    public final ArrayList<FileItem2> favouriteList = new ArrayList<>();
    /** The breadcrumb: currentFolder (the favourites list), then the folders opened from it. */
    public final ArrayList<String> pathList = new ArrayList<>();
    /** The image handed to DisplayImageActivity through SharedFileLists.pathList. */
    public ArrayList<String> imagePaths = new ArrayList<>();
    public FavouriteAdapter adapter;
    public FavouriteHeaderListAdapter headerAdapter;
    public SortSheetController sortSheet;
    public ProgressDialog progressDialog;
    /** The breadcrumb label of the favourites list; loadFiles of it reloads the favourites. */
    public String currentFolder;
    /** The breadcrumb entry shown: currentFolder or an opened folder's path. */
    public String currentPath;
    public String sdRoot;
    public boolean showHidden;
    /** True while the selection lies on the SD card, where writes are checked first. */
    public boolean needPermission;
    /** Folder a new archive goes to: the folder of the last selected item. */
    public String folderPath;
    /** The selected ZIP to extract, and the selected item's path checked before deleting. */
    public String zipPath, storagePath;
    public String zipName, newFileName;
    /** 1 delete, 3 compress, 4 extract: the action that met the storage check. */
    public int pendingAction;
    /** 1 when one item was zipped in place; otherwise the staging copies are deleted after. */
    public int actionType;
    public int selectedCount, selectedPosition;
    public boolean allChecked;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_favourite);
        ButterKnife.bind(this);
        AdManager.showInterstitial(this);
        // Read once per screen, so a change of the hidden-files setting shows on the next visit.
        showHidden = PreferenceStore.isHiddenFilesShown(this);
        sdRoot = FileExtensions.getRootPath(this, true);
        currentFolder = getString(R.string.stoaragefvourites);
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        sortSheet = new SortSheetController(this, this);
        BusManager bus = BusManager.getInstance();
        // Both subscriptions deliver on the main thread, and onDestroy removes them through
        // unregister(this).
        bus.register(this, bus.observeType(PathListEvent.class).observeOn(AndroidSchedulers.mainThread()).subscribe(new FavouriteRemovedCallback(this), FavouriteScanErrorCallback.instance));
        bus.register(this, bus.observeType(ItemCheckResult.class).observeOn(AndroidSchedulers.mainThread()).subscribe(new FavouriteResultCallback(this), FavouriteScanErrorCallback.instance));
        loadFiles(currentFolder);
    }

    @Override
    public void onDestroy() {
        BusManager.getInstance().unregister(this);
        super.onDestroy();
    }

    /** Creates the list adapter over favouriteList, with this screen's tap and long-press handlers. */
    public void setupMainAdapter() {
        adapter = new FavouriteAdapter(this, favouriteList, false, null, null);
        // These listeners are class-wide fields of FavouriteAdapter, so from here on they call
        // this screen's handlers.
        FavouriteAdapter.clickListener = new FavouriteClickListener();
        FavouriteAdapter.longClickListener = new FavouriteLongClickListener();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    /** Creates the breadcrumb adapter over pathList. */
    public void setupHeaderAdapter() {
        headerAdapter = new FavouriteHeaderListAdapter(this, pathList);
        // Class-wide, like the row listeners above.
        FavouriteHeaderListAdapter.headerClickListener = new FavouriteHeaderClickHandler(this);
        rvHeader.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvHeader.setAdapter(headerAdapter);
    }

    /**
     * Shows a breadcrumb entry: currentFolder reloads the favourites off the UI thread
     * (FavouriteLoadTask), a folder is listed here. The caller empties favouriteList first.
     */
    public void loadFiles(String path) {
        currentPath = path;
        progressBar.setVisibility(View.VISIBLE);
        selectedCount = 0;
        // currentFolder is a label, not a folder on disk. Reaching it restarts the breadcrumb and
        // reloads the favourites on a new thread.
        if (path.equals(currentFolder)) {
            pathList.clear();
            new Thread(new FavouriteLoadTask(this)).start();
            return;
        }
        ArrayList<String> favourites = PreferenceStore.getFavourites(this);
        File[] files = new File(path).listFiles();
        if (files != null) {
            for (File file : files) {
                // A name starting with R.string.dot is skipped unless hidden files are shown.
                if (!showHidden && file.getName().startsWith(getString(R.string.dot))) {
                    continue;
                }
                FileItem2 item = new FileItem2();
                item.file = file;
                item.path = file.getPath();
                item.name = file.getName();
                item.isDirectory = file.isDirectory();
                // File.length of a folder is not the size of its contents, so folders sort and
                // show by their own entry.
                item.size = file.length();
                item.mimeType = FileExtensions.getFileType(item.path);
                // getFavourites may return null when nothing has been stored.
                item.isFavourite = favourites != null && favourites.contains(item.path);
                favouriteList.add(item);
            }
        }
        // Sorted before the refresh task shows the rows.
        sortItems(PreferenceStore.getSortMode(this));
        new FavouriteRefreshTask(this).run();
    }

    /** Sorts favouriteList by the sort sheet's codes, as FavouriteLoadTask does. */
    public void sortItems(int sortType) {
        // Codes: 2 name Z-A, 3 largest first, 4 smallest first, 5 newest first, 6 oldest first.
        // Any other code sorts by name A-Z.
        if (sortType == 2) {
            sortByNameDesc();
        } else if (sortType == 3) {
            sortBySizeDesc();
        } else if (sortType == 4) {
            sortBySize();
        } else if (sortType == 5 || sortType == 6) {
            sortByDate(sortType == 5);
        } else {
            sortByDefault();
        }
    }

    /** Name A-Z, case ignored. */
    public void sortByDefault() {
        Collections.sort(favouriteList, new Comparator<FileItem2>() {
            @Override
            public int compare(FileItem2 a, FileItem2 b) {
                return a.name.compareToIgnoreCase(b.name);
            }
        });
    }

    public void sortByNameDesc() {
        sortByDefault();
        // Reversing the A-Z order also reverses the order of names that compare equal.
        Collections.reverse(favouriteList);
    }

    /** Smallest first (a folder counts by the size of its own entry). */
    public void sortBySize() {
        Collections.sort(favouriteList, new Comparator<FileItem2>() {
            @Override
            public int compare(FileItem2 a, FileItem2 b) {
                return Long.compare(a.file.length(), b.file.length());
            }
        });
    }

    public void sortBySizeDesc() {
        sortBySize();
        Collections.reverse(favouriteList);
    }

    public void sortByDate(final boolean newestFirst) {
        Collections.sort(favouriteList, new Comparator<FileItem2>() {
            @Override
            public int compare(FileItem2 a, FileItem2 b) {
                long first = a.file.lastModified();
                long second = b.file.lastModified();
                // Swapping the arguments gives newest first. Long.compare avoids the overflow a
                // subtraction of two times could hit.
                return newestFirst ? Long.compare(second, first) : Long.compare(first, second);
            }
        });
    }

    /** The sort sheet's choice: saved, and the shown entry is listed again in that order. */
    @Override
    public void onSortSelected(int sortType) {
        PreferenceStore.setSortMode(this, sortType);
        favouriteList.clear();
        loadFiles(currentPath);
    }

    /** Row taps of FavouriteAdapter: check or uncheck in selection mode, else open the row. */
    public class FavouriteClickListener implements FavouriteAdapter.OnItemClickListener {
        public void onItemClick(int position, View view) {
            // A negative position is ignored.
            if (position < 0) {
                return;
            }
            FileItem2 item = favouriteList.get(position);
            // A non-zero count means selection mode, where a tap only checks or unchecks the row.
            if (selectedCount > 0) {
                item.isSelected = !item.isSelected;
                adapter.notifyItemChanged(position);
                updateSelection();
            } else if (item.isDirectory) {
                // The breadcrumb grows before the listing, and back removes this entry again.
                pathList.add(item.path);
                favouriteList.clear();
                loadFiles(item.path);
            } else {
                openFile(item);
            }
        }
    }

    /** Row long presses of FavouriteAdapter: every row shows its check and this one is checked. */
    public class FavouriteLongClickListener implements FavouriteAdapter.OnItemLongClickListener {
        public void onItemLongClick(int position, View view) {
            if (position < 0) {
                return;
            }
            for (FileItem2 item : favouriteList) {
                item.selectable = true;
            }
            // A long press on a row that is already checked unchecks it. If that leaves nothing
            // checked, updateSelection ends the mode.
            favouriteList.get(position).isSelected = !favouriteList.get(position).isSelected;
            adapter.notifyDataSetChanged();
            updateSelection();
        }
    }

    /** Images open in DisplayImageActivity; other files in the app the user picks. */
    public void openFile(FileItem2 item) {
        // A null type is read as empty here, so startsWith cannot throw.
        String type = item.mimeType == null ? "" : item.mimeType;
        if (type.startsWith("image")) {
            imagePaths = new ArrayList<>();
            imagePaths.add(item.path);
            AdManager.showDialogInterstitial(this, new FavouriteOpenCallback(this, item.path));
            return;
        }
        // The authority is the package name plus tag_provider, and must match the FileProvider the
        // app declares.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + getString(R.string.tag_provider), new File(item.path));
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(uri, item.mimeType).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(intent, "Open with"));
    }

    /**
     * Recounts the selection and sets the selection bar, the favourite toggle (shown when the
     * selection is all favourites or none) and the extract option (one ZIP only).
     */
    public void updateSelection() {
        int count = 0;
        int favourites = 0;
        for (int i = 0; i < favouriteList.size(); i++) {
            FileItem2 item = favouriteList.get(i);
            if (item.isSelected) {
                count++;
                // The last selected row wins for selectedPosition, zipPath, storagePath,
                // folderPath and needPermission; with rows 2 and 5 checked, everything follows row
                // 5.
                selectedPosition = i;
                favourites += item.isFavourite ? 1 : 0;
                zipPath = storagePath = item.path;
                folderPath = new File(item.path).getParent();
                // sdRoot may be null; then no selection counts as on the SD card.
                needPermission = sdRoot != null && item.path.startsWith(sdRoot);
            }
        }
        selectedCount = count;
        // With nothing checked, selection mode ends and the toggles above are left as they were.
        if (count == 0) {
            setSelectionMode(false);
            return;
        }
        // The toggle hides on a mixed selection: with 3 selected and 1 favourite it is gone.
        llFavourite.setVisibility(favourites == 0 || favourites == count ? View.VISIBLE : View.GONE);
        ivFavFill.setVisibility(favourites == count ? View.VISIBLE : View.GONE);
        ivFavUnfill.setVisibility(favourites == 0 ? View.VISIBLE : View.GONE);
        String type = favouriteList.get(selectedPosition).mimeType;
        // Extract is offered only for a single selection whose type contains "zip".
        loutExtract.setVisibility(count == 1 && type != null && type.contains("zip") ? View.VISIBLE : View.GONE);
        updateSelection(false, true, count);
    }

    /** Leaves selection mode (false): no row checked or checkable, the normal toolbar back. */
    public void setSelectionMode(boolean selecting) {
        // Only false does anything; true returns at once.
        if (selecting) {
            return;
        }
        for (FileItem2 item : favouriteList) {
            item.selectable = false;
            item.isSelected = false;
        }
        selectedCount = 0;
        allChecked = false;
        ivCheckAll.setVisibility(View.GONE);
        // The adapter is null until setupMainAdapter has run.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        updateSelection(true, false, 0);
    }

    /** Shows the normal toolbar or the selection bar with the bottom bar and the count. */
    public void updateSelection(boolean showToolbar, boolean showSelection, int count) {
        loutToolbar.setVisibility(showToolbar ? View.VISIBLE : View.GONE);
        loutSelected.setVisibility(showSelection ? View.VISIBLE : View.GONE);
        llBottomOption.setVisibility(showSelection ? View.VISIBLE : View.GONE);
        txtSelect.setText(count + getString(R.string.tag_space_selected));
    }

    /** Before the rename dialog of the more menu: selection ends, selectedPosition stays. */
    public void prepareRename() {
        setSelectionMode(false);
    }

    public ArrayList<FileItem2> selectedItems() {
        ArrayList<FileItem2> selected = new ArrayList<>();
        for (FileItem2 item : favouriteList) {
            if (item.isSelected) {
                selected.add(item);
            }
        }
        return selected;
    }

    /**
     * Adds the selection to the favourites, or removes it when all are favourites; on the
     * favourites list itself the removed rows go.
     */
    public void toggleFavourites() {
        ArrayList<String> favourites = PreferenceStore.getFavourites(this);
        if (favourites == null) {
            favourites = new ArrayList<>();
        }
        // The unfilled heart shows only when no selected item is a favourite, so this decides
        // between adding and removing.
        boolean add = ivFavUnfill.getVisibility() == View.VISIBLE;
        // The selection is captured before setSelectionMode clears every isSelected, so removeAll
        // below still knows which rows to drop.
        ArrayList<FileItem2> selected = selectedItems();
        for (FileItem2 item : selected) {
            item.isFavourite = add;
            // Removing first keeps each path in the list once; on add it goes back to the front.
            // With [a, b] and b added again, the list becomes [b, a].
            favourites.remove(item.path);
            if (add) {
                favourites.add(0, item.path);
            }
        }
        PreferenceStore.saveFavourites(this, favourites);
        setSelectionMode(false);
        // Only the favourites list drops rows that are no longer favourites. Inside a folder they
        // stay, with an unfilled heart.
        if (!add && currentPath.equals(currentFolder)) {
            favouriteList.removeAll(selected);
            new FavouriteRefreshTask(this).run();
        }
        int count = selected.size();
        Toast.makeText(this, add ? getString(count == 1 ? R.string.msg_item_added_from_fav : R.string.msg_items_added_from_fav)
                : getString(count == 1 ? R.string.msg_item_removed_from_fav : R.string.msg_items_removed_from_fav), Toast.LENGTH_SHORT).show();
    }

    /** Sends the selected files (folders are left out) as content URIs of the FileProvider. */
    public void shareFile() {
        ArrayList<Uri> uris = new ArrayList<>();
        for (FileItem2 item : selectedItems()) {
            // Folders are left out, and nothing is sent when only folders were selected.
            if (!item.isDirectory) {
                uris.add(FileProvider.getUriForFile(this, getPackageName() + getString(R.string.tag_provider), new File(item.path)));
            }
        }
        if (uris.isEmpty()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        intent.setType(getString(R.string.allType));
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(intent, "Share with..."));
    }

    /** Renames the row at selectedPosition in its folder; a name that is taken is refused. */
    public void renameFile(File file, String name) {
        File renamed = new File(file.getParent(), name);
        // Rename is refused if any file or folder already has the new name in that folder.
        if (renamed.exists()) {
            Toast.makeText(this, getString(R.string.file_name_used_msg), Toast.LENGTH_SHORT).show();
            return;
        }
        if (FileUtils.renameFile(file, name, this)) {
            ArrayList<String> favourites = PreferenceStore.getFavourites(this);
            // The favourite entry is replaced in place, so it keeps its position in the stored
            // order.
            if (favourites != null && favourites.contains(file.getPath())) {
                favourites.set(favourites.indexOf(file.getPath()), renamed.getPath());
                PreferenceStore.saveFavourites(this, favourites);
            }
            // Relies on selectedPosition left by updateSelection; prepareRename ends the selection
            // but leaves this index unchanged.
            FileItem2 item = favouriteList.get(selectedPosition);
            item.file = renamed;
            item.path = renamed.getPath();
            item.name = renamed.getName();
            adapter.notifyItemChanged(selectedPosition);
            // Both the old and the new path are scanned, so the media index drops the old entry
            // and picks up the new one.
            MediaScannerConnection.scanFile(this, new String[]{file.getPath(), renamed.getPath()}, null, FavouriteScanListener4.INSTANCE);
            BusManager.getInstance().post(new FileRenameEvent(file, renamed));
            Toast.makeText(this, getString(R.string.rename_sucess_msg), Toast.LENGTH_SHORT).show();
        }
    }

    /** The delete sheet's OK (pendingAction 1): deletes the selection off the UI thread. */
    public void runPendingAction() {
        progressDialog.setMessage(getString(R.string.delete_file_title));
        progressDialog.show();
        // The selection is read on the UI thread before the worker starts. The list is changed
        // only in the runOnUiThread block.
        final ArrayList<FileItem2> selected = selectedItems();
        new Thread(new Runnable() {
            @Override
            public void run() {
                final ArrayList<String> deleted = new ArrayList<>();
                for (FileItem2 item : selected) {
                    if (FileUtils.deleteFile(new File(item.path), FavouriteActivity.this)) {
                        deleted.add(item.path);
                    }
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        for (FileItem2 item : selected) {
                            // Only rows whose delete succeeded leave the list; failed ones stay
                            // and are simply unchecked.
                            if (deleted.contains(item.path)) {
                                favouriteList.remove(item);
                            }
                        }
                        setSelectionMode(false);
                        // This screen also receives this event, through the PathListEvent
                        // subscription made in onCreate.
                        BusManager.getInstance().post(new PathListEvent(deleted));
                        new FavouriteDeleteTask(FavouriteActivity.this).run();
                    }
                });
            }
        }).start();
    }

    /**
     * Zips the selection as zipName.zip into folderPath off the UI thread: one item from its
     * place, several from copies in a staging folder that FavouriteCompressTask deletes after.
     */
    public void startZipping() {
        progressDialog.setMessage(getString(R.string.tag_compress));
        progressDialog.show();
        final ArrayList<FileItem2> selected = selectedItems();
        // For example, folderPath "/sdcard/Docs" and zipName "notes" give "/sdcard/Docs/notes"
        // followed by the tag_zip suffix.
        final String archive = folderPath + File.separator + zipName + getString(R.string.tag_zip);
        // 1 zips the single item where it lies; 2 zips copies gathered in a staging folder.
        actionType = selected.size() == 1 ? 1 : 2;
        new Thread(new Runnable() {
            @Override
            public void run() {
                File source;
                File stagingRoot = null;
                if (actionType == 1) {
                    source = new File(selected.get(0).path);
                } else {
                    // Several items are copied into a folder named zipName under this staging
                    // root, and that folder is zipped.
                    stagingRoot = new File(PathBuilder.appendRoot(new StringBuilder()) + File.separator + getString(R.string.app_name) + File.separator + getString(R.string.tag_zip1));
                    source = new File(stagingRoot, zipName);
                    source.mkdirs();
                    for (FileItem2 item : selected) {
                        FileUtils.copyFile(new File(item.path), new File(source, item.name), FavouriteActivity.this);
                    }
                }
                boolean zipped = ZipHelper.zip(source.getPath(), archive, "");
                // The archive path is passed as null when zipping failed. stagingRoot stays null
                // for a single item.
                runOnUiThread(new FavouriteCompressTask(FavouriteActivity.this, zipped ? archive : null, source, stagingRoot));
            }
        }).start();
    }

    /** First step of FavouriteCompressTask: selection ends and progress closes. */
    public void prepareFileAction() {
        hideLoading();
    }

    /** Unpacks the ZIP at zipPath into a new folder newFileName beside it, off the UI thread. */
    public void extractZip() {
        progressDialog.setMessage(getString(R.string.enter_extract_name));
        progressDialog.show();
        final File zip = new File(zipPath);
        // Extraction goes into a new folder named newFileName beside the ZIP.
        final File folder = new File(zip.getParent(), newFileName);
        new Thread(new Runnable() {
            @Override
            public void run() {
                final boolean extracted = ZipExtractor.extract(zip.getPath(), folder);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (extracted) {
                            new FavouriteExtractTask(FavouriteActivity.this, folder).run();
                        } else {
                            hideLoading();
                            Toast.makeText(FavouriteActivity.this, getString(R.string.error_msg_1), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        }).start();
    }

    /** First step of FavouriteExtractTask: selection ends and progress closes. */
    public void hideLoading() {
        setSelectionMode(false);
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /** Hands the selection to StorageActivity to copy or move it (flag set by the caller). */
    public void copyOrMove() {
        // A new list each time replaces whatever the last hand-over left.
        SharedFileLists.tempFiles = new ArrayList<>();
        for (FileItem2 item : selectedItems()) {
            SharedFileLists.tempFiles.add(new File(item.path));
        }
        setSelectionMode(false);
        AdManager.showDialogInterstitial(this, new AdManager.AdCallback() {
            @Override
            public void onAdClosed() {
                Intent intent = new Intent(FavouriteActivity.this, StorageActivity.class);
                intent.putExtra(getString(R.string.type_tag), getString(R.string.copy_move));
                startActivity(intent);
            }
        });
    }

    /** Milliseconds as mm:ss, or h:mm:ss from one hour up. */
    public String formatDuration(int millis) {
        // 3,725,000 ms is 1 h 2 min 5 s and gives "1:02:05"; 65,000 ms gives "01:05".
        long hours = TimeUnit.MILLISECONDS.toHours(millis);
        long minutes = TimeUnit.MILLISECONDS.toMinutes(millis) % 60;
        long seconds = TimeUnit.MILLISECONDS.toSeconds(millis) % 60;
        return hours == 0 ? String.format("%02d:%02d", minutes, seconds) : String.format("%d:%02d:%02d", hours, minutes, seconds);
    }

    private BottomSheetDialog sheet(int layout) {
        BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.WideDialog);
        // Feature 1 is Window.FEATURE_NO_TITLE, and it has to be requested before setContentView.
        dialog.requestWindowFeature(1);
        dialog.setContentView(layout);
        DialogUtils.configureDialog(0, dialog.getWindow(), dialog, 17, R.id.btn_ok);
        return dialog;
    }

    @Override
    public void onBackPressed() {
        // Back first ends a selection, then climbs one breadcrumb entry, and finishes only after
        // the back ad.
        if (selectedCount > 0) {
            setSelectionMode(false);
        } else if (pathList.size() > 1) {
            pathList.remove(pathList.size() - 1);
            favouriteList.clear();
            // Lists the new last entry; when that is currentFolder, the favourites are reloaded.
            loadFiles(pathList.get(pathList.size() - 1));
        } else {
            AdManager.showBackInterstitial(this, new AdManager.AdCallback() {
                @Override
                public void onAdClosed() {
                    finish();
                }
            });
        }
    }

    /** The one click handler of the bound toolbar and bottom-bar views. */
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            onBackPressed();
        } else if (id == R.id.iv_close) {
            setSelectionMode(false);
        } else if (id == R.id.iv_more) {
            PopupMenu popupMenu = new PopupMenu(this, ivMore);
            popupMenu.getMenuInflater().inflate(R.menu.storage_menu, popupMenu.getMenu());
            popupMenu.getMenu().findItem(R.id.menu_create_folder).setVisible(false);
            popupMenu.setOnMenuItemClickListener(new FavouriteMenuListener(this));
            popupMenu.show();
        } else if (id == R.id.ll_check_all) {
            allChecked = !allChecked;
            for (FileItem2 item : favouriteList) {
                item.isSelected = allChecked;
            }
            adapter.notifyDataSetChanged();
            updateSelection();
            // Set after updateSelection. Unchecking everything ends selection mode, and allChecked
            // is then false anyway.
            ivCheckAll.setVisibility(allChecked ? View.VISIBLE : View.GONE);
        } else if (id == R.id.ll_favourite) {
            toggleFavourites();
        } else if (id == R.id.lout_compress) {
            BottomSheetDialog dialog = sheet(R.layout.dialog_compress);
            dialog.findViewById(R.id.btn_cancel).setOnClickListener(new FavouriteDismissListener2(this, dialog));
            dialog.findViewById(R.id.btn_ok).setOnClickListener(new ZipNameConfirmListener2(this, dialog));
            dialog.show();
        } else if (id == R.id.lout_extract) {
            BottomSheetDialog dialog = sheet(R.layout.dialog_compress);
            EditText name = dialog.findViewById(R.id.edt_file_name);
            // The name field starts as the ZIP's name without its extension.
            name.setText(FileExtensions.removeExtension(new File(zipPath).getName()));
            dialog.findViewById(R.id.btn_cancel).setOnClickListener(new FavouriteDismissListener(this, dialog));
            dialog.findViewById(R.id.btn_ok).setOnClickListener(new FavouriteRenameListener(this, (AppCompatEditText) dialog.findViewById(R.id.edt_file_name), dialog));
            dialog.show();
        } else if (id == R.id.lout_copy || id == R.id.lout_move) {
            // True for copy, false for move; it is set before copyOrMove hands over the files.
            SharedFileLists.pendingRefresh = id == R.id.lout_copy;
            copyOrMove();
        } else if (id == R.id.lout_delete) {
            BottomSheetDialog dialog = sheet(R.layout.dialog_delete);
            dialog.findViewById(R.id.btn_cancel).setOnClickListener(new DismissFavouriteListener(this, dialog));
            dialog.findViewById(R.id.btn_ok).setOnClickListener(new FavouriteSheetClickListener(this, dialog));
            dialog.show();
        } else if (id == R.id.lout_more) {
            PopupMenu popupMenu = new PopupMenu(this, loutMore);
            popupMenu.getMenuInflater().inflate(R.menu.storage_more_menu, popupMenu.getMenu());
            // Rename and details appear only for a single selection.
            MenuHelper.setItemsVisible(popupMenu, R.id.menu_rename, selectedCount == 1, R.id.menu_details, selectedCount == 1);
            popupMenu.setOnMenuItemClickListener(new FavouriteMenuClickListener(this));
            popupMenu.show();
        } else if (id == R.id.lout_send) {
            shareFile();
        }
    }
}
