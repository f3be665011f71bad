/*
 * Loads the device's files once and narrows them to name matches as the user types, keeping the
 * matches in a second list made of the very same item objects. Selection lives on each item's
 * selectable and isSelected flags. updateSelection recounts those flags and records the last
 * selected row in selectedIndex and the path fields, and the more menu and the storage checks read
 * these later. Delete and zip run on plain threads and change the lists only after returning
 * through runOnUiThread. Three bus subscriptions made in onCreate deliver on the main thread and
 * are dropped in onDestroy.
 */
package com.mirorel.myfileassistant.Ui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.text.format.Formatter;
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
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.adapter.StorageAdapter;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import app.ads.AdManager;
import app.callback.CompressCompletionTask;
import app.callback.DialogUtils;
import app.callback.ErrorLogConsumer;
import app.callback.OpenImageCallback;
import app.callback.SearchCancelListener;
import app.callback.SearchDeleteDoneRunnable;
import app.callback.SearchDismissListener;
import app.callback.SearchDismissListener3;
import app.callback.SearchDismissListener4;
import app.callback.SearchEditorActionListener;
import app.callback.SearchErrorHandler;
import app.callback.SearchFilesRunnable;
import app.callback.SearchRenameClickListener;
import app.callback.SearchRescanListener;
import app.callback.SearchResultListener;
import app.callback.SearchResultsConsumer;
import app.callback.SearchSelectionUpdater;
import app.callback.SearchStartListener;
import app.callback.SearchToolbarRefresher;
import app.callback.ShowToolbarRunnable;
import app.callback.ZipNameClickListener;
import app.core.BusManager;
import app.core.FileUtils;
import app.core.PreferenceStore;
import app.core.SharedFileLists;
import app.format.FileDateFormatter;
import app.model.FileItem2;
import archive.ZipHelper;
import butterknife.ButterKnife;
import events.FileListEvent;
import events.FileRenameEvent;
import events.ItemCheckResult;
import events.PathListEvent;
import files.FileExtensions;
import menus.MenuHelper;
import rx.android.schedulers.AndroidSchedulers;
import storage.PathBuilder;
import views.ViewInflater;

/**
 * A search screen of its own (nothing in the app opens it): every file of the media store outside
 * the storage root's Android folder is loaded once (SearchFilesRunnable), and the search box keeps
 * the files whose name contains the query. Results are opened, selected and acted on as on the
 * home screen's search. The views are bound by SearchActivity_ViewBinding.
 */
public class SearchActivity extends AppCompatActivity implements StorageAdapter.OnItemClickListener {
    /** Read by the scan and error callbacks only. */
    public static int currentMode, initMarker, requestCode, scanStatus;

    public EditText edtSearch;
    public ImageView imgCompress, imgCopy, imgDelete, imgExtract, imgMore, imgMove, imgSend;
    public ImageView ivBackSearch, ivCheckAll, ivClear, ivFavFill, ivFavUnfill, ivUncheck;
    public AppCompatImageView ivClose;
    public LinearLayout llBottomOption, llEmpty, loutCompress, loutCopy, loutDelete, loutExtract, loutMore, loutMove, loutSend;
    public RelativeLayout llCheckAll, llFavourite, loutSelected, loutToolbar;
    public ProgressBar progressBar;
    public RecyclerView recyclerView;
    public Toolbar toolbar;
    public AppCompatTextView txtSelect;
    public TextView txtTextCompress, txtTextCopy, txtTextDelete, txtTextExtract, txtTextMore, txtTextMove, txtTextSend;

    /**
     * Every loaded file; searchList holds a subset of these same objects, so a flag or name
     * changed through either list shows in both, and removals must drop an item from both.
     */
    public final ArrayList<FileItem2> allFiles = new ArrayList<>();
    /** The results shown. */
    public final ArrayList<FileItem2> searchList = new ArrayList<>();
    public StorageAdapter adapter;
    public ProgressDialog progressDialog;
    /** Folder new archives go to, and pendingName the archive's name. */
    public String currentPath, pendingName;
    public String sdRoot;
    /** The last selected result: searchRoot is checked before a delete, sdCardRoot before a zip. */
    public String searchRoot, sdCardRoot;
    /** True while the last selected result lies on the SD card. */
    public boolean checkPermission, isSdCardPath;
    /** The action the storage check let through: searchType 1 delete, pendingOperation 3 zip. */
    public int searchType, pendingOperation;
    /** 1 when one file was zipped from its place; otherwise the staging copies go after. */
    public int operationType;
    public int selectedCount, selectedIndex;
    public boolean allChecked;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.fragment_search);
        ButterKnife.bind(this);
        sdRoot = FileExtensions.getRootPath(this, true);
        // Archives made here go to a fixed folder under the app's own folder at the storage root,
        // not beside their sources; startZip creates it when it is missing.
        currentPath = PathBuilder.appendRoot(new StringBuilder()) + File.separator + getString(R.string.app_name) + File.separator + getString(R.string.compress_file);
        progressDialog = new ProgressDialog(this);
        // The user cannot close the dialog while a delete or zip is running.
        progressDialog.setCancelable(false);
        edtSearch.setOnEditorActionListener(new SearchEditorActionListener(this));
        BusManager bus = BusManager.getInstance();
        // Each stream is observed on the main thread so its callback may touch views and lists;
        // all three are registered under this activity.
        bus.register(this, bus.observeType(FileListEvent.class).observeOn(AndroidSchedulers.mainThread()).subscribe(new SearchResultsConsumer(this), ErrorLogConsumer.instance));
        bus.register(this, bus.observeType(PathListEvent.class).observeOn(AndroidSchedulers.mainThread()).subscribe(new SearchResultListener(this), SearchErrorHandler.INSTANCE));
        bus.register(this, bus.observeType(ItemCheckResult.class).observeOn(AndroidSchedulers.mainThread()).subscribe(new SearchSelectionUpdater(this), SearchErrorHandler.INSTANCE));
        // The adapter is bound to searchList before the loading thread starts, so anything that
        // notifies it later finds it in place.
        reloadAdapter();
        progressBar.setVisibility(View.VISIBLE);
        // Loading runs off the UI thread; the progress bar shown above marks it on screen.
        new Thread(new SearchFilesRunnable(this)).start();
    }

    @Override
    public void onDestroy() {
        // Pairs with the three bus.register calls in onCreate, all keyed by this activity.
        BusManager.getInstance().unregister(this);
        super.onDestroy();
    }

    /**
     * Builds a new adapter over the existing searchList and makes this activity its click
     * listener; because the list object is kept, later edits to it need only a notify.
     */
    public void reloadAdapter() {
        adapter = new StorageAdapter(this, searchList, false);
        adapter.listener = this;
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    /** Shows the loaded files whose name contains the query, case ignored; an empty query none. */
    public void searchFiles(String query) {
        // A new query always starts outside selection mode, and the flags are reset on every
        // loaded file, not only on the old results.
        clearSelection();
        searchList.clear();
        // An empty query is skipped on purpose, because contains("") is true for every name. For
        // example, the query "Rep" matches "report.pdf" and "PREP.txt" but not "rap.mp3".
        if (query.length() != 0) {
            for (FileItem2 item : allFiles) {
                if (item.name.toLowerCase().contains(query.toLowerCase())) {
                    searchList.add(item);
                }
            }
        }
        adapter.notifyDataSetChanged();
        // Exactly one of the list and the empty view is visible after each search.
        recyclerView.setVisibility(searchList.isEmpty() ? View.GONE : View.VISIBLE);
        llEmpty.setVisibility(searchList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** Drops the files with these paths (deleted, or moved away), case ignored. */
    public void removeFromItems(ArrayList<String> paths) {
        for (String path : paths) {
            // The scan runs backwards so that removing at i does not shift the items still to be
            // checked; every match is removed, so entries sharing a path all go.
            for (int i = allFiles.size() - 1; i >= 0; i--) {
                if (allFiles.get(i).path.equalsIgnoreCase(path)) {
                    // allFiles.remove(i) returns the removed item, which is then removed from
                    // searchList with remove(Object); nothing changes there if it was not a
                    // current match.
                    searchList.remove(allFiles.remove(i));
                }
            }
        }
        adapter.notifyDataSetChanged();
        recyclerView.setVisibility(searchList.isEmpty() ? View.GONE : View.VISIBLE);
        llEmpty.setVisibility(searchList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onItemClick(int position, View view) {
        FileItem2 item = searchList.get(position);
        // Once a long press has made every result selectable, a tap toggles the row instead of
        // opening it.
        if (item.selectable) {
            item.isSelected = !item.isSelected;
            adapter.notifyItemChanged(position);
            updateSelection();
            return;
        }
        // The loader keeps the extension or the MIME type; the path tells which kind of file it is.
        String type = String.valueOf(FileExtensions.getMimeType(item.path));
        // Images go to the viewer as a one-path list in SharedFileLists.pathList, opened through
        // OpenImageCallback after the interstitial.
        if (type.startsWith("image")) {
            SharedFileLists.pathList = new ArrayList<>();
            SharedFileLists.pathList.add(item.path);
            AdManager.showDialogInterstitial(this, new OpenImageCallback(this, item.path));
            return;
        }
        // The content URI uses this package's name plus tag_provider as its authority;
        // FileProvider throws IllegalArgumentException for a file outside its configured paths,
        // and the read grant lets the chosen app open the file.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + getString(R.string.tag_provider), new File(item.path));
        startActivity(Intent.createChooser(new Intent(Intent.ACTION_VIEW).setDataAndType(uri, FileExtensions.getMimeType(item.path)).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION), "Open with"));
    }

    @Override
    public void onItemLongClick(int position, View view) {
        // Every result becomes selectable, so later taps toggle rows; the pressed row is toggled
        // rather than set, so a long press on a selected row unselects it.
        for (FileItem2 item : searchList) {
            item.selectable = true;
        }
        searchList.get(position).isSelected = !searchList.get(position).isSelected;
        adapter.notifyDataSetChanged();
        updateSelection();
    }

    /**
     * Collects the selected results in list order into a new list on each call, so a caller may
     * keep it while the selection changes.
     */
    public ArrayList<FileItem2> selectedItems() {
        ArrayList<FileItem2> selected = new ArrayList<>();
        for (FileItem2 item : searchList) {
            if (item.isSelected) {
                selected.add(item);
            }
        }
        return selected;
    }

    /** Recounts the selection and sets the selection bar and the favourite toggle to match. */
    public void updateSelection() {
        int favourites = 0;
        selectedCount = 0;
        // After the loop, selectedIndex, searchRoot, sdCardRoot and both SD flags describe the
        // last selected row in list order, which is the row rename and details act on when exactly
        // one is selected.
        for (int i = 0; i < searchList.size(); i++) {
            FileItem2 item = searchList.get(i);
            if (item.isSelected) {
                selectedCount++;
                selectedIndex = i;
                searchRoot = sdCardRoot = item.path;
                // A null sdRoot means no SD card, so both flags stay false.
                checkPermission = isSdCardPath = sdRoot != null && item.path.startsWith(sdRoot);
                favourites += item.isFavourite ? 1 : 0;
            }
        }
        // Unselecting the last row leaves selection mode entirely and resets the flags and bars.
        if (selectedCount == 0) {
            clearSelection();
            return;
        }
        // The toggle shows only when the selection agrees. For example, 3 selected with 1
        // favourite hides it, 0 favourites shows the empty star (add), and 3 favourites shows the
        // filled one (remove).
        llFavourite.setVisibility(favourites == 0 || favourites == selectedCount ? View.VISIBLE : View.GONE);
        ivFavFill.setVisibility(favourites == selectedCount ? View.VISIBLE : View.GONE);
        ivFavUnfill.setVisibility(favourites == 0 ? View.VISIBLE : View.GONE);
        updateSelection(false, true, selectedCount);
    }

    /** Shows the normal toolbar or the selection bar with the bottom bar and the count. */
    public void updateSelection(boolean showToolbar, boolean showSelection, int count) {
        loutToolbar.setVisibility(showToolbar ? View.VISIBLE : View.GONE);
        loutSelected.setVisibility(showSelection ? View.VISIBLE : View.GONE);
        llBottomOption.setVisibility(showSelection ? View.VISIBLE : View.GONE);
        // The number comes first and the tag_space_selected text follows it.
        txtSelect.setText(count + getString(R.string.tag_space_selected));
    }

    /** Leaves selection mode; selectedIndex stays for a rename that follows. */
    public void clearSelection() {
        // Running over allFiles also covers every result, since searchList shares its objects.
        for (FileItem2 item : allFiles) {
            item.selectable = false;
            item.isSelected = false;
        }
        selectedCount = 0;
        allChecked = false;
        ivCheckAll.setVisibility(View.GONE);
        new SearchToolbarRefresher(this).run();
    }

    /** The delete sheet's OK after the storage check (searchType 1): deletes the selection. */
    public void startSearch() {
        progressDialog.setMessage(getString(R.string.delete_file_title));
        progressDialog.show();
        // The selection is taken on the UI thread before the worker starts, so the worker never
        // reads searchList while the UI may change it.
        final ArrayList<FileItem2> selected = selectedItems();
        new Thread(new Runnable() {
            @Override
            public void run() {
                final ArrayList<String> deleted = new ArrayList<>();
                for (FileItem2 item : selected) {
                    // Only paths whose delete reported success are collected; files that failed
                    // stay listed.
                    if (FileUtils.deleteFile(new File(item.path), SearchActivity.this)) {
                        deleted.add(item.path);
                    }
                }
                // The lists behind the adapter are changed only on the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        for (FileItem2 item : selected) {
                            if (deleted.contains(item.path)) {
                                allFiles.remove(item);
                                searchList.remove(item);
                            }
                        }
                        // Selection ends after the rows are gone, so the remaining results come
                        // back unselected.
                        clearSelection();
                        new SearchDeleteDoneRunnable(SearchActivity.this).run();
                    }
                });
            }
        }).start();
    }

    /**
     * Zips the selection as pendingName.zip into currentPath off the UI thread: one file from its
     * place, several from copies in a staging folder that CompressCompletionTask deletes after.
     */
    public void startZip() {
        progressDialog.setMessage(getString(R.string.tag_compress));
        progressDialog.show();
        final ArrayList<FileItem2> selected = selectedItems();
        // pendingName must be set before this call; for example, pendingName "photos" gives
        // currentPath, a separator, "photos", then the tag_zip suffix.
        final String archive = currentPath + File.separator + pendingName + getString(R.string.tag_zip);
        // This is stored on the activity, not in a local, so code that runs after the worker can
        // tell a single-file zip from a staged one.
        operationType = selected.size() == 1 ? 1 : 2;
        new Thread(new Runnable() {
            @Override
            public void run() {
                File source;
                File stagingRoot = null;
                // The output folder may not exist yet on first use.
                new File(currentPath).mkdirs();
                if (operationType == 1) {
                    source = new File(selected.get(0).path);
                } else {
                    // With several items, each one is copied by its name into tag_zip1/pendingName
                    // under the app folder, and that folder becomes the zip source.
                    stagingRoot = new File(PathBuilder.appendRoot(new StringBuilder()) + File.separator + getString(R.string.app_name) + File.separator + getString(R.string.tag_zip1));
                    source = new File(stagingRoot, pendingName);
                    source.mkdirs();
                    for (FileItem2 item : selected) {
                        FileUtils.copyFile(new File(item.path), new File(source, item.name), SearchActivity.this);
                    }
                }
                // A failed zip passes null instead of the archive path, while the source and the
                // staging root are passed either way.
                boolean zipped = ZipHelper.zip(source.getPath(), archive, "");
                final CompressCompletionTask done = new CompressCompletionTask(SearchActivity.this, zipped ? archive : null, source, stagingRoot);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        done.run();
                        // The dialog is dismissed after the completion task runs, and only while
                        // it is still showing.
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }
                });
            }
        }).start();
    }

    /** Renames the result in its folder; a name that is taken is refused. */
    public void renameFile(File file, String name) {
        // The new name is resolved in the old file's parent, so a rename never moves the file to
        // another folder.
        File renamed = new File(file.getParent(), name);
        if (renamed.exists()) {
            Toast.makeText(this, getString(R.string.file_name_used_msg), Toast.LENGTH_SHORT).show();
            return;
        }
        if (FileUtils.renameFile(file, name, this)) {
            for (FileItem2 item : allFiles) {
                // Paths compare exactly here, unlike the case-ignoring removeFromItems; rows in
                // searchList update too because they share the items.
                if (item.path.equals(file.getPath())) {
                    item.file = renamed;
                    item.path = renamed.getPath();
                    item.name = renamed.getName();
                }
            }
            adapter.notifyDataSetChanged();
            // Both the old and the new path are scanned so the media store learns of the removal
            // and the addition.
            MediaScannerConnection.scanFile(this, new String[]{file.getPath(), renamed.getPath()}, null, SearchRescanListener.INSTANCE);
            // Posted so any subscriber to FileRenameEvent can update from the old and new File.
            BusManager.getInstance().post(new FileRenameEvent(file, renamed));
            Toast.makeText(this, getString(R.string.rename_sucess_msg), Toast.LENGTH_SHORT).show();
        }
    }

    /** Adds the selection to the favourites, or removes it when all are favourites. */
    public void toggleFavourites() {
        ArrayList<String> favourites = PreferenceStore.getFavourites(this);
        // No saved favourites yet is treated as an empty list.
        if (favourites == null) {
            favourites = new ArrayList<>();
        }
        // ivFavUnfill is visible only when no selected item is a favourite, so its visibility
        // decides between adding and removing.
        boolean add = ivFavUnfill.getVisibility() == View.VISIBLE;
        for (FileItem2 item : selectedItems()) {
            item.isFavourite = add;
            // Removing first keeps each path once and moves an added one to the front; for
            // example, saved [a, b] with selection b gives [b, a].
            favourites.remove(item.path);
            if (add) {
                favourites.add(0, item.path);
            }
        }
        PreferenceStore.saveFavourites(this, favourites);
        clearSelection();
    }

    /** Sends the selected files as content URIs of the FileProvider. */
    public void shareSelected() {
        ArrayList<Uri> uris = new ArrayList<>();
        for (FileItem2 item : selectedItems()) {
            uris.add(FileProvider.getUriForFile(this, getPackageName() + getString(R.string.tag_provider), new File(item.path)));
        }
        // ACTION_SEND_MULTIPLE is used even for a single file, with every URI in EXTRA_STREAM and
        // a read grant covering all of them.
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        intent.setType(getString(R.string.allType));
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(intent, "Share with..."));
    }

    private BottomSheetDialog sheet(int layout) {
        BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.WideDialog);
        // Feature 1 is Window.FEATURE_NO_TITLE, which must be requested before setContentView.
        dialog.requestWindowFeature(1);
        dialog.setContentView(layout);
        DialogUtils.configureDialog(0, dialog.getWindow(), dialog, 17, R.id.btn_ok);
        return dialog;
    }

    /** Rename, details and share of the selection's more menu. */
    public boolean onMoreItem(int itemId) {
        // The file is taken from selectedIndex before rename clears the selection; clearSelection
        // leaves selectedIndex as it is.
        File file = new File(searchList.get(selectedIndex).path);
        if (itemId == R.id.menu_share) {
            shareSelected();
        } else if (itemId == R.id.menu_rename) {
            // Selection mode ends before the sheet opens, since the file to rename is already held
            // in file.
            clearSelection();
            BottomSheetDialog dialog = sheet(R.layout.dialog_rename);
            AppCompatEditText name = dialog.findViewById(R.id.edt_file_name);
            // The name is offered without its extension.
            name.setText(FileExtensions.removeExtension(file.getName()));
            dialog.findViewById(R.id.btn_cancel).setOnClickListener(new SearchDismissListener4(this, dialog));
            dialog.findViewById(R.id.btn_ok).setOnClickListener(new SearchRenameClickListener(this, file, name, dialog));
            dialog.show();
        } else if (itemId == R.id.menu_details) {
            BottomSheetDialog dialog = sheet(R.layout.dialog_details);
            ViewInflater.bindFileInfo(file, dialog.findViewById(R.id.txt_title), dialog.findViewById(R.id.txt_path), dialog.findViewById(R.id.txt_format));
            ((TextView) dialog.findViewById(R.id.txt_file_size)).setText(Formatter.formatShortFileSize(this, file.length()));
            FileDateFormatter.bindDate(file, new SimpleDateFormat(getString(R.string.key_date_formate7)), dialog.findViewById(R.id.txt_time));
            // The shared details layout has resolution and duration rows that do not apply here,
            // so both are hidden.
            dialog.findViewById(R.id.lout_resolution).setVisibility(View.GONE);
            dialog.findViewById(R.id.lout_duration).setVisibility(View.GONE);
            dialog.findViewById(R.id.btn_ok).setOnClickListener(new SearchDismissListener3(this, dialog));
            dialog.show();
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        // Back first leaves selection mode and closes the screen only when nothing is selected.
        if (selectedCount > 0) {
            clearSelection();
        } else {
            super.onBackPressed();
        }
    }

    /** The one click handler of the bound search bar, selection bar and bottom-bar views. */
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back_search) {
            onBackPressed();
        } else if (id == R.id.iv_clear) {
            edtSearch.setText("");
            // searchFiles("") empties the results, because an empty query shows nothing.
            searchFiles("");
        } else if (id == R.id.iv_close) {
            new ShowToolbarRunnable(this).run();
        } else if (id == R.id.ll_check_all) {
            allChecked = !allChecked;
            for (FileItem2 item : searchList) {
                item.isSelected = allChecked;
            }
            adapter.notifyDataSetChanged();
            updateSelection();
            // This is set after updateSelection, which calls clearSelection when nothing ends up
            // selected and so resets allChecked. For example, a tap with no results shown ends
            // with allChecked false and the mark hidden.
            ivCheckAll.setVisibility(allChecked ? View.VISIBLE : View.GONE);
        } else if (id == R.id.ll_favourite) {
            toggleFavourites();
        } else if (id == R.id.lout_compress) {
            BottomSheetDialog dialog = sheet(R.layout.dialog_compress);
            dialog.findViewById(R.id.btn_cancel).setOnClickListener(new SearchDismissListener(this, dialog));
            dialog.findViewById(R.id.btn_ok).setOnClickListener(new ZipNameClickListener(this, dialog));
            dialog.show();
        } else if (id == R.id.lout_copy || id == R.id.lout_move) {
            // True means copy and false means move; StorageActivity.pasteFiles reads this flag
            // together with tempFiles.
            SharedFileLists.pendingRefresh = id == R.id.lout_copy;
            SharedFileLists.tempFiles = new ArrayList<>();
            for (FileItem2 item : selectedItems()) {
                SharedFileLists.tempFiles.add(new File(item.path));
            }
            // The selection is cleared only after the paths are taken, because clearing resets
            // isSelected.
            clearSelection();
            AdManager.showDialogInterstitial(this, new AdManager.AdCallback() {
                @Override
                public void onAdClosed() {
                    Intent intent = new Intent(SearchActivity.this, StorageActivity.class);
                    // The copy_move type makes StorageActivity show its paste bar, so the user
                    // picks a destination folder there.
                    intent.putExtra(getString(R.string.type_tag), getString(R.string.copy_move));
                    startActivity(intent);
                }
            });
        } else if (id == R.id.lout_delete) {
            BottomSheetDialog dialog = sheet(R.layout.dialog_delete);
            dialog.findViewById(R.id.btn_cancel).setOnClickListener(new SearchCancelListener(this, dialog));
            dialog.findViewById(R.id.btn_ok).setOnClickListener(new SearchStartListener(this, dialog));
            dialog.show();
        } else if (id == R.id.lout_more) {
            PopupMenu popupMenu = new PopupMenu(this, loutMore);
            popupMenu.getMenuInflater().inflate(R.menu.storage_more_menu, popupMenu.getMenu());
            // Rename and details read selectedIndex, so they are offered only when exactly one
            // result is selected.
            MenuHelper.setItemsVisible(popupMenu, R.id.menu_rename, selectedCount == 1, R.id.menu_details, selectedCount == 1);
            popupMenu.setOnMenuItemClickListener(item -> onMoreItem(item.getItemId()));
            popupMenu.show();
        } else if (id == R.id.lout_send) {
            shareSelected();
        }
    }
}
