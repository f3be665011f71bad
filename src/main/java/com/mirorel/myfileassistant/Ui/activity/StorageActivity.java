/*
 * Browses one folder at a time. loadFiles lists the folder into allFiles, sorts it and copies it
 * into fileList for the adapter, while pathList is the breadcrumb trail that the header shows and
 * back walks up. Selection lives on the items' flags: updateSelection rebuilds selectedFiles and
 * records the last selected row in selectedPosition and targetPath for later actions. Delete,
 * paste, zip and extract run on plain threads, come back through runOnUiThread and hand their
 * finish to callback tasks. pendingAction names an action waiting on SD card access, and
 * onActivityResult saves the granted tree and resumes that action once.
 */
package com.mirorel.myfileassistant.Ui.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdManager;
import app.callback.CompressDoneTask;
import app.callback.DialogUtils;
import app.callback.DismissDialogListener2;
import app.callback.FileActionMenuListener;
import app.callback.FileNameComparator;
import app.callback.FileNameComparator4;
import app.callback.FileSizeComparator4;
import app.callback.FileSizeComparator5;
import app.callback.StorageConfirmListener;
import app.callback.StorageDelayedPostRunnable;
import app.callback.StorageDeleteTask;
import app.callback.StorageDismissListener;
import app.callback.StorageDismissListener3;
import app.callback.StorageDismissListener4;
import app.callback.StorageDisplayAction;
import app.callback.StorageErrorHandler;
import app.callback.StorageExtractTask;
import app.callback.StorageMenuItemClickListener;
import app.callback.StorageMoveScheduler;
import app.callback.StorageRemoveItemsCallback;
import app.callback.StorageRenameClickListener;
import app.callback.StorageRenameListener;
import app.callback.StorageScanListener2;
import app.callback.StorageScanListener3;
import app.callback.StorageScanListenerCopy;
import app.callback.StorageSearchActionListener;
import app.callback.StorageSelectionCallback;
import app.core.BusManager;
import app.core.FileUtils;
import app.core.OpenFolderPickerListener;
import app.core.PreferenceStore;
import app.core.SharedFileLists;
import app.core.SortSheetController;
import app.gallery.action.TimeHelpers;
import app.model.FileItem2;
import app.model.MediaItem;
import app.util.PathUtils;
import archive.ZipExtractor;
import archive.ZipHelper;
import butterknife.ButterKnife;
import events.FileRenameEvent;
import events.ItemCheckResult;
import events.PathListEvent;
import files.FileExtensions;
import format.NumberPadder;
import menus.MenuHelper;
import rx.android.schedulers.AndroidSchedulers;
import sorting.SortListener;
import storage.PathBuilder;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.adapter.HeaderListAdapter;
import com.mirorel.myfileassistant.adapter.StorageAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

/**
 * Folder browser over internal storage, the SD card and Downloads (extra type_tag "Internal",
 * "Sd card" or tag_download), and the destination picker of the other screens' copy and move
 * (type_tag copy_move, with the files waiting in SharedFileLists.tempFiles and
 * SharedFileLists.pendingRefresh telling copy from move). pathList holds the opened folders, root
 * first, and fileList the rows shown; allFiles is the whole folder, which the name filter narrows
 * fileList from. The views are bound by StorageActivity_ViewBinding.
 */
public class StorageActivity extends AppCompatActivity implements SortListener, StorageAdapter.OnItemClickListener {

    /** Read by the scan and error callbacks only. */
    public static int classInitTrigger = 0;

    public TextView btnInternalStorage, btnSdCard;
    public EditText edtSearch;
    public ImageView imgCompress, imgCopy, imgDelete, imgExtract, imgMore, imgMove, imgPast, imgSend;
    public ImageView ivCheckAll, ivClear, ivFavFill, ivFavUnfill, ivUncheck;
    public AppCompatImageView ivClose, ivListGrid, ivMore;
    public LinearLayout llBottomOption, llEmpty, llPasteOption, loutStorageOption;
    public LinearLayout loutCompress, loutCopy, loutDelete, loutExtract, loutMore, loutMove, loutPast, loutSend;
    public RelativeLayout llCheckAll, llFavourite, loutSearchBar, loutSelected, loutToolbar;
    public ProgressBar progressBar;
    public RecyclerView recyclerView, rvHeader;
    public AppCompatTextView txtSelect;
    public TextView txtTextCompress, txtTextCopy, txtTextDelete, txtTextExtract, txtTextMore, txtTextMove, txtTextPast, txtTextSend;

    /** The type_tag extra the screen was opened with. */
    public String actionType;
    public String currentPath;
    public String sdRoot;
    /**
     * Breadcrumbs, with the root at index 0 and each opened subfolder after it; the last entry is
     * the open folder.
     */
    public ArrayList<String> pathList = new ArrayList<>();
    /**
     * The rows shown: all of allFiles, or the part matching the search text, made of the same
     * objects.
     */
    public ArrayList<FileItem2> fileList = new ArrayList<>();
    public ArrayList<FileItem2> allFiles = new ArrayList<>();
    /**
     * updateSelection and clearSelection replace this list with a new one and never clear it in
     * place, so a worker holding the old list keeps its contents.
     */
    public ArrayList<FileItem2> selectedFiles = new ArrayList<>();
    /** Single image handed to DisplayImageActivity through SharedFileLists.pathList. */
    public ArrayList<String> imagePaths = new ArrayList<>();
    public StorageAdapter adapter;
    public HeaderListAdapter headerAdapter;
    public ProgressDialog progressDialog;
    public SortSheetController sortHelper;
    public boolean showHidden, gridMode, allChecked;
    /** True while the open folder lies on the SD card, where writes may need the granted tree. */
    public boolean needPermission;
    /** Path of the last selected row: the file checked for write access and the ZIP to extract. */
    public String targetPath;
    public String newFileName, pendingZipName;
    /** 1 delete, 2 paste, 3 compress, 4 extract: resumed once SD card access is granted. */
    public int pendingAction;
    public int selectedCount, selectedPosition;
    /** 1 when the archive was made from one selected item in place, 2 from a staging folder. */
    public int compressMode;
    /**
     * A result arriving with this request code makes onActivityResult list the open folder again.
     */
    public int displayRequestCode = 200;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_storage);
        ButterKnife.bind(this);
        actionType = getIntent().getStringExtra(getString(R.string.type_tag));
        // Opened without the extra, the screen browses internal storage.
        if (actionType == null) {
            actionType = "Internal";
        }
        // Read once here; loadFiles skips dot-names unless this is set.
        showHidden = PreferenceStore.isHiddenFilesShown(this);
        sdRoot = FileExtensions.getRootPath(this, true);
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        sortHelper = new SortSheetController(this, this);
        // Both adapters are created before openRoot, because loadFiles notifies them.
        adapter = new StorageAdapter(this, fileList, false);
        adapter.listener = this;
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // The header adapter shows pathList itself, so changes to that list need only a notify.
        headerAdapter = new HeaderListAdapter(this, pathList);
        // The click handler is a static field of HeaderListAdapter, so the most recently created
        // screen owns it.
        HeaderListAdapter.headerClickListener = new StorageHeaderClickHandler(this);
        rvHeader.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvHeader.setAdapter(headerAdapter);
        edtSearch.setOnEditorActionListener(new StorageSearchActionListener(this));
        BusManager bus = BusManager.getInstance();
        // Both streams deliver on the main thread and are keyed by this activity for the
        // unregister in onDestroy.
        bus.register(this, bus.observeType(ItemCheckResult.class).observeOn(AndroidSchedulers.mainThread()).subscribe(new StorageSelectionCallback(this), StorageErrorHandler.instance));
        bus.register(this, bus.observeType(PathListEvent.class).observeOn(AndroidSchedulers.mainThread()).subscribe(new StorageRemoveItemsCallback(this), StorageErrorHandler.instance));
        boolean copyMove = actionType.equalsIgnoreCase(getString(R.string.copy_move));
        llPasteOption.setVisibility(copyMove ? View.VISIBLE : View.GONE);
        // The internal/SD switch appears only when picking a destination and an SD card root
        // exists.
        loutStorageOption.setVisibility(copyMove && sdRoot != null ? View.VISIBLE : View.GONE);
        String internal = Environment.getExternalStorageDirectory().getPath();
        // Without an SD card root, an "Sd card" request is handled by the branches below.
        if (actionType.equalsIgnoreCase("Sd card") && sdRoot != null) {
            openRoot(sdRoot);
        } else if (actionType.equalsIgnoreCase(getString(R.string.tag_download))) {
            openRoot(internal + File.separator + Environment.DIRECTORY_DOWNLOADS);
        } else {
            openRoot(internal);
        }
    }

    @Override
    public void onDestroy() {
        BusManager.getInstance().unregister(this);
        super.onDestroy();
    }

    /**
     * Starts over at a volume or folder root; on the SD card without a granted tree it first asks
     * for one.
     */
    public void openRoot(String root) {
        pathList.clear();
        pathList.add(root);
        // The folder counts as on the card when its path starts with sdRoot; a null sdRoot means
        // never.
        needPermission = sdRoot != null && root.startsWith(sdRoot);
        // A check result of 2 opens the access prompt, and the listing below runs either way.
        if (needPermission && FileUtils.checkWriteAccess(new File(root), this) == 2) {
            requestSdAccess();
        }
        loadFiles(root);
    }

    /**
     * Lists the folder at path into allFiles and fileList (hidden names only when showHidden),
     * sorted by the saved sort mode, and shows the list or the empty view.
     */
    public void loadFiles(String path) {
        currentPath = path;
        // Favourites are read once per listing and matched by path to set each row's star.
        ArrayList<String> favourites = PreferenceStore.getFavourites(this);
        allFiles.clear();
        fileList.clear();
        // listFiles returns null for a path that is not a readable folder, and that case shows as
        // an empty folder.
        File[] files = new File(path).listFiles();
        if (files != null) {
            for (File file : files) {
                // Names starting with the dot resource are skipped unless hidden files are shown.
                if (!showHidden && file.getName().startsWith(getString(R.string.dot))) {
                    continue;
                }
                FileItem2 item = new FileItem2();
                item.file = file;
                item.path = file.getPath();
                item.name = file.getName();
                item.isDirectory = file.isDirectory();
                // For a folder, File.length() is not the size of its contents.
                item.size = file.length();
                item.mimeType = item.isDirectory ? null : FileExtensions.getFileType(item.path);
                item.isFavourite = favourites != null && favourites.contains(item.path);
                allFiles.add(item);
            }
        }
        // Sorting happens once on allFiles before fileList copies it, so both lists start in the
        // same order.
        sortItems(allFiles, PreferenceStore.getSortMode(this));
        fileList.addAll(allFiles);
        // A fresh listing starts with no selection counted.
        selectedCount = 0;
        adapter.notifyDataSetChanged();
        headerAdapter.notifyDataSetChanged();
        // Keeps the newest breadcrumb in view.
        rvHeader.scrollToPosition(pathList.size() - 1);
        progressBar.setVisibility(View.GONE);
        showListOrEmpty();
    }

    public void showListOrEmpty() {
        recyclerView.setVisibility(fileList.isEmpty() ? View.GONE : View.VISIBLE);
        llEmpty.setVisibility(fileList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Sorts by the mode codes of the sort sheet: 1 name A-Z, 2 name Z-A, 3 largest first,
     * 4 smallest first, 5 newest first, 6 oldest first.
     */
    public void sortItems(ArrayList<FileItem2> list, int sortType) {
        if (sortType == 1) {
            Collections.sort(list, FileNameComparator4.INSTANCE);
        } else if (sortType == 2) {
            Collections.sort(list, FileNameComparator.INSTANCE);
        } else if (sortType == 3) {
            Collections.sort(list, FileSizeComparator4.INSTANCE);
        } else if (sortType == 4) {
            Collections.sort(list, FileSizeComparator5.INSTANCE);
        } else if (sortType == 5 || sortType == 6) {
            final boolean newestFirst = sortType == 5;
            // Dates come from each file's lastModified. For example, a at 100 and b at 200 with
            // mode 5 gives compare(200, 100) > 0, so b comes first. Any other code leaves the
            // order unchanged.
            Collections.sort(list, (a, b) -> newestFirst ? Long.compare(b.file.lastModified(), a.file.lastModified()) : Long.compare(a.file.lastModified(), b.file.lastModified()));
        }
    }

    @Override
    public void onSortSelected(int sortType) {
        PreferenceStore.setSortMode(this, sortType);
        // Both lists are sorted so a filtered view keeps its filter and the full list keeps the
        // same order.
        sortItems(allFiles, sortType);
        sortItems(fileList, sortType);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(int position, View view) {
        FileItem2 item = fileList.get(position);
        // Unlike the search screen, selection mode here is decided by the count, not by the item's
        // selectable flag.
        if (selectedCount > 0) {
            item.isSelected = !item.isSelected;
            adapter.notifyItemChanged(position);
            updateSelection();
        } else if (item.isDirectory) {
            // The folder is pushed onto pathList before it is listed, so back can return to the
            // previous one.
            pathList.add(item.path);
            loadFiles(item.path);
        } else {
            openFile(item);
        }
    }

    @Override
    public void onItemLongClick(int position, View view) {
        // Rows become selectable only when selection starts; a long press during selection just
        // toggles the row.
        if (selectedCount == 0) {
            for (FileItem2 item : fileList) {
                item.selectable = true;
            }
        }
        fileList.get(position).isSelected = !fileList.get(position).isSelected;
        adapter.notifyDataSetChanged();
        updateSelection();
    }

    /**
     * Images go to DisplayImageActivity, videos to VideoPlayActivity, a ZIP to the extract sheet,
     * anything else to another app through the FileProvider.
     */
    public void openFile(FileItem2 item) {
        // A file with no known type matches none of the first branches and goes to the chooser.
        String type = item.mimeType == null ? "" : item.mimeType;
        if (type.startsWith("image")) {
            // imagePaths is replaced rather than appended to, so it holds exactly this image.
            imagePaths = new ArrayList<>();
            imagePaths.add(item.path);
            AdManager.showDialogInterstitial(this, new StorageDisplayAction(this, item.path));
        } else if (type.startsWith("video")) {
            MediaItem video = new MediaItem();
            video.path = item.path;
            video.name = item.name;
            // The player's list is this one item, passed through SharedFileLists.allItems, and pos
            // 0 points at it.
            SharedFileLists.allItems = new ArrayList<>();
            SharedFileLists.allItems.add(video);
            Intent intent = new Intent(this, VideoPlayActivity.class);
            intent.putExtra("pos", 0);
            startActivity(intent);
        } else if (type.contains("zip")) {
            // targetPath names the ZIP that the extract sheet and extractZip act on.
            targetPath = item.path;
            showExtractSheet();
        } else {
            File file = new File(item.path);
            Uri uri = FileProvider.getUriForFile(this, getPackageName() + getString(R.string.tag_provider), file);
            startActivity(Intent.createChooser(PathUtils.setDataAndType(file, new Intent(Intent.ACTION_VIEW), uri, 1), "Open with"));
        }
    }

    /**
     * Recounts the selection and sets the selection bar, the favourite toggle (shown only when the
     * selection is all favourites or none) and the extract option (one ZIP only) to match.
     */
    public void updateSelection() {
        selectedFiles = new ArrayList<>();
        int favourites = 0;
        for (int i = 0; i < fileList.size(); i++) {
            FileItem2 item = fileList.get(i);
            if (item.isSelected) {
                selectedFiles.add(item);
                selectedPosition = i;
                // After the loop, selectedPosition and targetPath hold the last selected row in
                // list order.
                targetPath = item.path;
                favourites += item.isFavourite ? 1 : 0;
            }
        }
        selectedCount = selectedFiles.size();
        if (selectedCount == 0) {
            clearSelection();
            return;
        }
        llFavourite.setVisibility(favourites == 0 || favourites == selectedCount ? View.VISIBLE : View.GONE);
        ivFavFill.setVisibility(favourites == selectedCount ? View.VISIBLE : View.GONE);
        ivFavUnfill.setVisibility(favourites == 0 ? View.VISIBLE : View.GONE);
        String type = selectedFiles.get(0).mimeType;
        // With a count of 1, selectedFiles.get(0) is the only selected item, so its type decides
        // whether extract is offered.
        loutExtract.setVisibility(selectedCount == 1 && type != null && type.contains("zip") ? View.VISIBLE : View.GONE);
        updateToolbar(false, true, selectedCount);
    }

    /**
     * Leaves selection mode: no row selected or selectable, the normal toolbar back.
     */
    public void clearSelection() {
        // Only rows in fileList are reset, and the adapter is notified so the checkmarks
        // disappear.
        for (FileItem2 item : fileList) {
            item.selectable = false;
            item.isSelected = false;
        }
        selectedFiles = new ArrayList<>();
        selectedCount = 0;
        allChecked = false;
        ivCheckAll.setVisibility(View.GONE);
        adapter.notifyDataSetChanged();
        updateToolbar(true, false, 0);
    }

    /**
     * Switches between the normal toolbar and the selection bar with the bottom options, and
     * writes the count into the selection title.
     */
    public void updateToolbar(boolean showToolbar, boolean showSelection, int count) {
        // The normal toolbar stays hidden while the search bar is open, even when selection ends.
        loutToolbar.setVisibility(showToolbar && loutSearchBar.getVisibility() != View.VISIBLE ? View.VISIBLE : View.GONE);
        loutSelected.setVisibility(showSelection ? View.VISIBLE : View.GONE);
        llBottomOption.setVisibility(showSelection ? View.VISIBLE : View.GONE);
        txtSelect.setText(count + getString(R.string.tag_space_selected));
    }

    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            onBackPressed();
        } else if (id == R.id.iv_close) {
            clearSelection();
        } else if (id == R.id.btn_internal_storage) {
            openRoot(Environment.getExternalStorageDirectory().getPath());
        } else if (id == R.id.btn_sd_card) {
            // openRoot asks for access when the card has no granted tree.
            openRoot(sdRoot);
        } else if (id == R.id.iv_search) {
            loutToolbar.setVisibility(View.GONE);
            loutSearchBar.setVisibility(View.VISIBLE);
            edtSearch.requestFocus();
        } else if (id == R.id.iv_back_search) {
            hideKeyboard(edtSearch);
            loutSearchBar.setVisibility(View.GONE);
            loutToolbar.setVisibility(View.VISIBLE);
            edtSearch.setText("");
            // Closing search restores the full folder, because an empty query matches every name.
            performSearch("");
        } else if (id == R.id.iv_clear) {
            edtSearch.setText("");
            performSearch("");
        } else if (id == R.id.iv_list_grid) {
            gridMode = !gridMode;
            adapter.gridMode = gridMode;
            // Grid mode uses three columns; setting the adapter again rebinds its rows for the new
            // layout manager.
            recyclerView.setLayoutManager(gridMode ? new GridLayoutManager(this, 3) : new LinearLayoutManager(this));
            recyclerView.setAdapter(adapter);
            ivListGrid.setImageResource(gridMode ? R.drawable.ic_list : R.drawable.ic_grid);
        } else if (id == R.id.iv_more) {
            PopupMenu menu = new PopupMenu(this, ivMore);
            menu.getMenuInflater().inflate(R.menu.storage_menu, menu.getMenu());
            menu.setOnMenuItemClickListener(new StorageMenuItemClickListener(this));
            menu.show();
        } else if (id == R.id.ll_check_all) {
            allChecked = !allChecked;
            for (FileItem2 item : fileList) {
                item.isSelected = allChecked;
            }
            adapter.notifyDataSetChanged();
            updateSelection();
            ivCheckAll.setVisibility(allChecked ? View.VISIBLE : View.GONE);
        } else if (id == R.id.ll_favourite) {
            toggleFavourites();
        } else if (id == R.id.lout_send) {
            shareFile();
        } else if (id == R.id.lout_copy || id == R.id.lout_move) {
            // True means copy and false means move; pasteFiles reads this flag when it runs.
            SharedFileLists.pendingRefresh = id == R.id.lout_copy;
            SharedFileLists.tempFiles = new ArrayList<>();
            for (FileItem2 item : selectedFiles) {
                SharedFileLists.tempFiles.add(new File(item.path));
            }
            clearSelection();
            // Inside this screen the paste bar appears right away, so the user can browse to a
            // target and paste.
            llPasteOption.setVisibility(View.VISIBLE);
        } else if (id == R.id.lout_past) {
            pasteFiles();
        } else if (id == R.id.lout_past_cancel) {
            // Cancelling empties the clipboard; when the screen was opened as a destination
            // picker, it then closes.
            SharedFileLists.tempFiles = new ArrayList<>();
            llPasteOption.setVisibility(View.GONE);
            if (actionType.equalsIgnoreCase(getString(R.string.copy_move))) {
                finish();
            }
        } else if (id == R.id.lout_delete) {
            // showSheet has already shown the sheet, so only the buttons are wired here.
            BottomSheetDialog sheet = showSheet(R.layout.dialog_delete);
            sheet.findViewById(R.id.btn_cancel).setOnClickListener(new StorageDismissListener(this, sheet));
            sheet.findViewById(R.id.btn_ok).setOnClickListener(new StorageConfirmListener(this, sheet));
        } else if (id == R.id.lout_compress) {
            BottomSheetDialog sheet = showSheet(R.layout.dialog_compress);
            sheet.findViewById(R.id.btn_cancel).setOnClickListener(new StorageDismissListener4(this, sheet));
            sheet.findViewById(R.id.btn_ok).setOnClickListener(new StorageRenameClickListener(this, (AppCompatEditText) sheet.findViewById(R.id.edt_file_name), sheet));
        } else if (id == R.id.lout_extract) {
            showExtractSheet();
        } else if (id == R.id.lout_more) {
            PopupMenu menu = new PopupMenu(this, loutMore);
            menu.getMenuInflater().inflate(R.menu.storage_more_menu, menu.getMenu());
            // Rename and details act on selectedPosition, so they need exactly one row selected.
            MenuHelper.setItemsVisible(menu, R.id.menu_rename, selectedCount == 1, R.id.menu_details, selectedCount == 1);
            menu.setOnMenuItemClickListener(new FileActionMenuListener(this));
            menu.show();
        }
    }

    public BottomSheetDialog showSheet(int layout) {
        BottomSheetDialog sheet = new BottomSheetDialog(this, R.style.WideDialog);
        // Feature 1 is Window.FEATURE_NO_TITLE, which must be requested before setContentView.
        sheet.requestWindowFeature(1);
        sheet.setCancelable(true);
        sheet.setContentView(layout);
        sheet.setCanceledOnTouchOutside(true);
        DialogUtils.configureDialog(0, sheet.getWindow(), sheet, 17, R.id.btn_ok);
        // The sheet is shown here, so callers only attach listeners to it.
        sheet.show();
        return sheet;
    }

    /** Asks for the name of the folder the ZIP at targetPath is extracted into. */
    public void showExtractSheet() {
        BottomSheetDialog sheet = showSheet(R.layout.dialog_create_folder);
        AppCompatEditText name = sheet.findViewById(R.id.edt_file_name);
        // The suggested folder name is the ZIP's name without its extension.
        name.setText(FileExtensions.removeExtension(new File(targetPath).getName()));
        sheet.findViewById(R.id.btn_cancel).setOnClickListener(new DismissDialogListener2(this, sheet));
        sheet.findViewById(R.id.btn_ok).setOnClickListener(new StorageRenameListener(this, name, sheet));
    }

    @Override
    public void onBackPressed() {
        // Back unwinds in order: selection first, then the search bar, then one folder up, and
        // finally leaving after an interstitial.
        if (loutSelected.getVisibility() == View.VISIBLE) {
            clearSelection();
        } else if (loutSearchBar.getVisibility() == View.VISIBLE) {
            onClick(findViewById(R.id.iv_back_search));
        } else if (pathList.size() > 1) {
            // For example, pathList [root, root/DCIM] becomes [root], and root is listed again.
            pathList.remove(pathList.size() - 1);
            loadFiles(pathList.get(pathList.size() - 1));
        } else {
            AdManager.showBackInterstitial(this, this::finish);
        }
    }

    /** Shows the rows of allFiles whose name contains query, ignoring case; all for "". */
    public void performSearch(String query) {
        fileList.clear();
        for (FileItem2 item : allFiles) {
            // For example, "pic" matches "Pictures", because both sides are lowercased before
            // comparing.
            if (item.name.toLowerCase().contains(query.toLowerCase())) {
                fileList.add(item);
            }
        }
        adapter.notifyDataSetChanged();
        showListOrEmpty();
    }

    public void hideKeyboard(EditText editText) {
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * Adds the selection to the favourites when none of it is one, else removes it, then leaves
     * selection mode.
     */
    public void toggleFavourites() {
        ArrayList<String> favourites = PreferenceStore.getFavourites(this);
        if (favourites == null) {
            favourites = new ArrayList<>();
        }
        // ivFavUnfill is visible only when no selected item is a favourite, so its visibility
        // decides between adding and removing.
        boolean add = ivFavUnfill.getVisibility() == View.VISIBLE;
        for (FileItem2 item : selectedFiles) {
            item.isFavourite = add;
            // Removing first keeps each path once and puts an added path at the front.
            favourites.remove(item.path);
            if (add) {
                favourites.add(0, item.path);
            }
        }
        PreferenceStore.saveFavourites(this, favourites);
        // The count is taken before clearSelection, which replaces selectedFiles with an empty
        // list.
        int count = selectedFiles.size();
        clearSelection();
        // The message is singular or plural by the count, and says added or removed by the mode.
        Toast.makeText(this, add ? getString(count == 1 ? R.string.msg_item_added_from_fav : R.string.msg_items_added_from_fav)
                : getString(count == 1 ? R.string.msg_item_removed_from_fav : R.string.msg_items_removed_from_fav), Toast.LENGTH_SHORT).show();
    }

    /** Sends the selected files (folders are left out) as content URIs of the FileProvider. */
    public void shareFile() {
        ArrayList<Uri> uris = new ArrayList<>();
        for (FileItem2 item : selectedFiles) {
            if (!item.isDirectory) {
                uris.add(FileProvider.getUriForFile(this, getPackageName() + getString(R.string.tag_provider), new File(item.path)));
            }
        }
        // A selection of folders only gives no URIs, so nothing is sent.
        if (uris.isEmpty()) {
            Toast.makeText(this, getString(R.string.select_file_msg), Toast.LENGTH_SHORT).show();
            return;
        }
        // One URI uses ACTION_SEND with a single EXTRA_STREAM value; more use ACTION_SEND_MULTIPLE
        // with the whole list.
        Intent intent = new Intent(uris.size() == 1 ? Intent.ACTION_SEND : Intent.ACTION_SEND_MULTIPLE);
        intent.setType(getString(R.string.allType));
        if (uris.size() == 1) {
            intent.putExtra(Intent.EXTRA_STREAM, uris.get(0));
        } else {
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        }
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(intent, "Share with..."));
    }

    /**
     * Renames the file in its folder; a name that is taken gets the same-name notice instead.
     */
    public void renameFile(File file, String name) {
        File renamed = new File(file.getParent(), name);
        // The new name is resolved in the old file's parent; when it is taken, a notice dialog
        // opens and nothing is renamed.
        if (renamed.exists()) {
            Dialog dialog = new Dialog(this, R.style.WideDialog);
            dialog.requestWindowFeature(1);
            dialog.setContentView(R.layout.dialog_rename_same_name_validation);
            DialogUtils.configureDialog(0, dialog.getWindow(), dialog, 17, R.id.btn_ok).setOnClickListener(new StorageDismissListener3(this, dialog));
            dialog.show();
            return;
        }
        if (FileUtils.renameFile(file, name, this)) {
            for (FileItem2 item : allFiles) {
                // Paths compare exactly; fileList rows update too because they share the items.
                if (item.path.equals(file.getPath())) {
                    item.file = renamed;
                    item.path = renamed.getPath();
                    item.name = renamed.getName();
                }
            }
            adapter.notifyDataSetChanged();
            // Both the old and the new path are scanned so the media store learns of the removal
            // and the addition.
            MediaScannerConnection.scanFile(this, new String[]{file.getPath(), renamed.getPath()}, null, StorageScanListener3.instance);
            BusManager.getInstance().post(new FileRenameEvent(file, renamed));
            Toast.makeText(this, getString(R.string.rename_sucess_msg), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Deletes the selection off the UI thread; the rows go, other screens hear of it through a
     * PathListEvent, and StorageDeleteTask resets the bars.
     */
    public void startStorageAction() {
        showProgress(R.string.delete_file_title);
        // The list object is captured here; clearSelection later swaps in a new selectedFiles
        // rather than clearing this one, so the worker's list stays whole.
        final ArrayList<FileItem2> chosen = selectedFiles;
        new Thread(() -> {
            ArrayList<String> deleted = new ArrayList<>();
            for (FileItem2 item : chosen) {
                if (FileUtils.deleteFile(new File(item.path), this)) {
                    deleted.add(item.path);
                    // Each deleted path is scanned so the media store drops it.
                    MediaScannerConnection.scanFile(this, new String[]{item.path}, null, StorageScanListener2.INSTANCE);
                }
            }
            runOnUiThread(() -> {
                // The loop runs backwards so removing at i does not skip the next item, and each
                // removed item leaves fileList too.
                for (int i = allFiles.size() - 1; i >= 0; i--) {
                    if (deleted.contains(allFiles.get(i).path)) {
                        fileList.remove(allFiles.remove(i));
                    }
                }
                clearSelection();
                // The deleted paths go out on the bus; this screen itself subscribes to
                // PathListEvent through StorageRemoveItemsCallback.
                BusManager.getInstance().post(new PathListEvent(deleted));
                new StorageDeleteTask(this).run();
            });
        }).start();
    }

    /**
     * Copies (SharedFileLists.pendingRefresh) or moves the clipboard files into the open folder off
     * the UI thread; a name already there gets a number. PasteFilesRunnable or
     * StorageMoveCompletionTask finishes up.
     */
    public void pasteFiles() {
        if (needPermission) {
            // pendingAction is set before the check, so a grant returned to onActivityResult
            // resumes the paste.
            pendingAction = 2;
            if (FileUtils.checkWriteAccess(new File(currentPath), this) == 2) {
                Toast.makeText(this, getString(R.string.tag_permission_warn), Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // The mode, the sources and the target folder are copied before the thread starts, so
        // later clipboard changes or navigation cannot alter a paste in progress.
        final boolean copy = SharedFileLists.pendingRefresh;
        final ArrayList<File> sources = new ArrayList<>(SharedFileLists.tempFiles);
        final String folder = currentPath;
        showProgress(copy ? R.string.tag_copy : R.string.tag_move);
        new Thread(() -> {
            ArrayList<File> pasted = new ArrayList<>();
            ArrayList<String> oldPaths = new ArrayList<>();
            for (File source : sources) {
                // A folder is never pasted into itself or below itself.
                if ((folder + File.separator).startsWith(source.getPath() + File.separator)) {
                    // For example, source /a/b with folder /a/b/c gives "/a/b/c/", which starts
                    // with "/a/b/", so it is skipped; folder /a/bc gives "/a/bc/", which does not,
                    // because the added separators stop a bare name prefix from matching.
                    continue;
                }
                // A name already in the folder gets a number instead of being overwritten.
                File target = freeName(new File(folder), source.getName());
                // Only items that report success are collected for the completion step.
                if (copy ? FileUtils.copyFile(source, target, this) : FileUtils.moveFile(source, target, this)) {
                    pasted.add(target);
                    oldPaths.add(source.getPath());
                    // The target and the source are both scanned, so the media store sees the new
                    // copy and, after a move, the vanished original.
                    MediaScannerConnection.scanFile(this, new String[]{target.getPath(), source.getPath()}, null, StorageScanListenerCopy.INSTANCE);
                }
            }
            // Copy and move finish in different runnables, and a move also hands over the old
            // paths.
            runOnUiThread(copy ? new StorageDelayedPostRunnable(this, pasted) : new StorageMoveScheduler(this, pasted, oldPaths));
        }).start();
    }

    /** name in folder, or "name (n).ext" with the first n that is free. */
    public static File freeName(File folder, String name) {
        File target = new File(folder, name);
        String base = FileExtensions.removeExtension(name);
        // The extension is whatever follows base, which is everything removeExtension left off.
        String extension = name.substring(base.length());
        // For example, with a.txt and a (1).txt both taken, the loop stops at a (2).txt.
        for (int n = 1; target.exists(); n++) {
            target = new File(folder, base + " (" + n + ")" + extension);
        }
        return target;
    }

    /**
     * Zips the selection into pendingZipName.zip in the open folder: one item straight from its
     * path, several through a staging folder under the app's Zip folder, which CompressDoneTask
     * deletes afterwards.
     */
    public void createArchive() {
        showProgress(R.string.tag_compress);
        final ArrayList<FileItem2> chosen = selectedFiles;
        // The path is built before the thread from the open folder and pendingZipName, which must
        // be set first.
        final String zipPath = currentPath + File.separator + pendingZipName + getString(R.string.tag_zip);
        // This is stored on the activity, so code running after the worker can tell a single-item
        // zip from a staged one.
        compressMode = chosen.size() == 1 ? 1 : 2;
        new Thread(() -> {
            File source;
            File stagingRoot = null;
            if (compressMode == 1) {
                source = new File(chosen.get(0).path);
            } else {
                // Each item is copied by its name into tag_zip1/pendingZipName under the app
                // folder, and that folder is what gets zipped.
                stagingRoot = new File(PathBuilder.appendRoot(new StringBuilder()) + File.separator + getString(R.string.app_name) + File.separator + getString(R.string.tag_zip1));
                source = new File(stagingRoot, pendingZipName);
                source.mkdirs();
                for (FileItem2 item : chosen) {
                    FileUtils.copyFile(new File(item.path), new File(source, item.name), this);
                }
            }
            boolean zipped = ZipHelper.zip(source.getPath(), zipPath, "");
            // A failed zip passes null instead of the path, while the source and the staging root
            // reach CompressDoneTask either way.
            runOnUiThread(new CompressDoneTask(this, zipped ? zipPath : null, source, stagingRoot));
        }).start();
    }

    /**
     * Unpacks the ZIP at targetPath into a new folder newFileName in the open folder, off the UI
     * thread; StorageExtractTask reloads and reports.
     */
    public void extractZip() {
        showProgress(R.string.enter_extract_name);
        final File zip = new File(targetPath);
        // The target folder is the open folder plus newFileName, which must be set first.
        final File folder = new File(currentPath, newFileName);
        new Thread(() -> {
            boolean extracted = ZipExtractor.extract(zip.getPath(), folder);
            runOnUiThread(() -> {
                if (extracted) {
                    new StorageExtractTask(this, folder).run();
                } else {
                    // On failure the dialog is closed here; on success StorageExtractTask takes
                    // over.
                    progressDialog.dismiss();
                    Toast.makeText(this, getString(R.string.error_msg_1), Toast.LENGTH_SHORT).show();
                }
            });
        }).start();
    }

    /**
     * Reuses the one non-cancelable dialog created in onCreate.
     */
    public void showProgress(int message) {
        progressDialog.setMessage(getString(message));
        progressDialog.show();
    }

    /** Asks the user to pick the SD card's root in the system folder picker (result 300). */
    public void requestSdAccess() {
        AlertDialog dialog = new AlertDialog.Builder(this).setMessage(R.string.sd_card_access_msg)
                .setPositiveButton(android.R.string.ok, null).setNegativeButton(android.R.string.cancel, null).show();
        // The positive listener is attached after show(), because getButton returns the button
        // only once the dialog is shown; the null listener given to the builder is a placeholder.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new OpenFolderPickerListener(dialog, this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == displayRequestCode) {
            // Returning from a screen started with code 200, the open folder is listed again so
            // changes made there show.
            loadFiles(currentPath);
        } else if (requestCode == 300 && resultCode == RESULT_OK && intent != null && intent.getData() != null) {
            try {
                // flags & 3 keeps the read and write grant bits (1 and 2) returned by the picker,
                // as takePersistableUriPermission expects; if the call fails, the error is printed
                // and the tree URI is still saved.
                getContentResolver().takePersistableUriPermission(intent.getData(), intent.getFlags() & 3);
            } catch (Exception e) {
                e.printStackTrace();
            }
            PreferenceStore.saveSdCardTreeUri(this, intent.getData().toString());
            // Resumes the action that was waiting for access, using the codes of the pendingAction
            // field.
            if (pendingAction == 1) {
                startStorageAction();
            } else if (pendingAction == 2) {
                pasteFiles();
            } else if (pendingAction == 3) {
                createArchive();
            } else if (pendingAction == 4) {
                extractZip();
            }
            // The reset makes the resumed action run only once.
            pendingAction = 0;
        }
    }

    /**
     * Milliseconds as mm:ss, or hh:mm:ss from one hour up, each part two digits.
     */
    public String formatDuration(int millis) {
        long hours = TimeUnit.MILLISECONDS.toHours(millis);
        // This is the whole minutes minus those inside whole hours; for example, 3,723,000 ms
        // gives 1 hour and 62 - 60 = 2 minutes.
        long minutes = TimeUnit.MILLISECONDS.toMinutes(millis) - TimeUnit.HOURS.toMinutes(hours);
        long seconds = TimeHelpers.remainingSeconds(TimeUnit.MILLISECONDS, millis, TimeUnit.MINUTES, TimeUnit.MILLISECONDS.toSeconds(millis));
        String text = (minutes < 10 ? NumberPadder.pad("0", minutes) : String.valueOf(minutes)) + getString(R.string.two_dot)
                + (seconds < 10 ? NumberPadder.pad("0", seconds) : String.valueOf(seconds));
        return hours == 0 ? text : (hours < 10 ? NumberPadder.pad("0", hours) : String.valueOf(hours)) + getString(R.string.two_dot) + text;
    }
}
