/*
 * Keeps two lists of FileItem2: allResults is filled once by the SearchFileTask thread started in
 * onCreateView, and results is the filtered subset the StorageAdapter displays. The event-bus
 * subscriptions made in onCreate deliver SearchEvent, FileListEvent, PathListEvent and
 * ItemCheckResult on the main thread to app.callbacks consumers, each built with this fragment.
 * Selection lives in each item's selectable and isSelected flags, and updateSelection recounts
 * them into selectedCount, selectedIndex, storagePath and permissionNeeded for the bottom-bar
 * actions to read. Delete and compress do their file work on a new thread, then return to the UI
 * thread for the list changes and the completion tasks.
 */
package com.mirorel.myfileassistant.Ui.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.Ui.activity.StorageActivity;
import com.mirorel.myfileassistant.adapter.StorageAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import app.ads.AdManager;
import app.callback.DialogUtils;
import app.callbacks.CompressSearchTask;
import app.callbacks.ImageOpenCallback;
import app.callbacks.SearchDeleteCompletionRunnable;
import app.callbacks.SearchDismissClickListener;
import app.callbacks.SearchEditorActionListener;
import app.callbacks.SearchErrorConsumer;
import app.callbacks.SearchErrorHandler;
import app.callbacks.SearchFileTask;
import app.callbacks.SearchItemUpdateCallback;
import app.callbacks.SearchMenuListener;
import app.callbacks.SearchPathsConsumer;
import app.callbacks.SearchResetTask;
import app.callbacks.SearchResultConsumer;
import app.callbacks.SearchResultConsumer2;
import app.callbacks.SearchScanCompletedListener;
import app.callbacks.SearchSelectClickListener;
import app.callbacks.SearchSheetDismissListener;
import app.callbacks.SearchZipClickListener;
import app.core.BusManager;
import app.core.FileUtils;
import app.core.PreferenceStore;
import app.core.SharedFileLists;
import app.model.FileItem2;
import archive.ZipHelper;
import butterknife.ButterKnife;
import events.FileListEvent;
import events.FileRenameEvent;
import events.ItemCheckResult;
import events.PathListEvent;
import events.SearchEvent;
import files.FileExtensions;
import menus.MenuHelper;
import rx.android.schedulers.AndroidSchedulers;
import storage.PathBuilder;

/**
 * Search of the home screen: every file of the media store outside the storage root's Android
 * folder is loaded once (SearchFileTask); a query from the home screen's search view (a
 * SearchEvent) or from this screen's own search box keeps the files whose name contains it. A tap
 * opens a result, a long press starts selection for the bottom bar (share, move, copy, delete,
 * compress, more) and the favourite toggle. The views are bound by SearchFragment_ViewBinding.
 */
public class SearchFragment extends Fragment implements StorageAdapter.OnItemClickListener {
    /** Read by the scan and error callbacks only. */
    public static int ZERO, defaultFlag, flag, mode, staticValue;

    /**
     * Views assigned by the ButterKnife.bind call in onCreateView, so nothing below may use them
     * before that call; the clickable ones are routed to onClick.
     */
    public EditText edtSearch;
    public ImageView imgCompress, imgCopy, imgDelete, imgExtract, imgMore, imgMove, imgSend;
    public ImageView ivBackSearch, ivCheckAll, ivClear, ivFavFill, ivFavUnfill, ivUncheck;
    public AppCompatImageView ivClose;
    /**
     * llEmpty takes the list's place whenever results is empty (see showListOrEmpty);
     * llBottomOption is the action bar shown only in selection mode.
     */
    public LinearLayout llBottomOption, llEmpty, loutCompress, loutCopy, loutDelete, loutExtract, loutMore, loutMove, loutSend;
    public RelativeLayout llCheckAll, llFavourite, loutSelected, loutToolbar;
    public ProgressBar progressBar;
    public RecyclerView recyclerView;
    public Toolbar toolbar;
    public AppCompatTextView txtSelect;
    public TextView txtTextCompress, txtTextCopy, txtTextDelete, txtTextExtract, txtTextMore, txtTextMove, txtTextSend;

    /** Every file loaded. */
    public final ArrayList<FileItem2> allResults = new ArrayList<>();
    /** The results shown. */
    public final ArrayList<FileItem2> results = new ArrayList<>();
    /**
     * Created once in initAdapter over results; each list change below is followed by a notify
     * call on it.
     */
    public StorageAdapter adapter;
    /**
     * Built in onCreateView as non-cancelable, so a running delete or compress cannot be dismissed
     * by the user; the compress completion dismisses it on the UI thread.
     */
    public ProgressDialog progressDialog;
    /** Folder new archives go to. */
    public String dirPath;
    /** The last selected result, checked for write access before a delete or compress. */
    public String storagePath;
    /**
     * Base name of both the archive and the staging folder; startCompress reads it, so it must be
     * set before that call.
     */
    public String zipName;
    /**
     * Storage root from FileExtensions.getRootPath; when it is null, permissionNeeded stays false
     * for every selection.
     */
    public String sdRoot;
    /** True while the last selected result lies on the SD card. */
    public boolean permissionNeeded;
    /** 1 delete, 3 compress: the action the storage check let through. */
    public int pendingAction;
    /** Count of the last selection; CompressSearchTask keeps a single zipped file by it. */
    public int selectedCount;
    /** Row of the last selected result; rename and details act on it. */
    public int selectedIndex;
    /**
     * State of the check-all toggle; onClick flips it and resetCompressState sets it back to
     * false.
     */
    public boolean allChecked;

    /**
     * Each subscription is delivered on the main thread and registered under this fragment, so the
     * single unregister in onDestroy drops all four.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        BusManager bus = BusManager.getInstance();
        bus.register(this, bus.observeType(SearchEvent.class).observeOn(AndroidSchedulers.mainThread()).subscribe(new SearchResultConsumer(this), SearchErrorConsumer.INSTANCE));
        bus.register(this, bus.observeType(FileListEvent.class).observeOn(AndroidSchedulers.mainThread()).subscribe(new SearchResultConsumer2(this), SearchErrorHandler.instance));
        bus.register(this, bus.observeType(PathListEvent.class).observeOn(AndroidSchedulers.mainThread()).subscribe(new SearchPathsConsumer(this), SearchErrorHandler.instance));
        bus.register(this, bus.observeType(ItemCheckResult.class).observeOn(AndroidSchedulers.mainThread()).subscribe(new SearchItemUpdateCallback(this), SearchErrorHandler.instance));
    }

    /**
     * Order matters here: views are bound before any is used, sdRoot and dirPath are set before
     * any action can run, and the adapter exists before the loader thread starts. dirPath comes
     * out as the storage root, then the app_name folder, then the compress_file folder, joined by
     * File.separator.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View view = inflater.inflate(R.layout.fragment_search, container, false);
        ButterKnife.bind(this, view);
        sdRoot = FileExtensions.getRootPath(getActivity(), true);
        dirPath = PathBuilder.appendRoot(new StringBuilder()) + File.separator + getString(R.string.app_name) + File.separator + getString(R.string.compress_file);
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setCancelable(false);
        edtSearch.setOnEditorActionListener(new SearchEditorActionListener(this));
        initAdapter();
        progressBar.setVisibility(View.VISIBLE);
        new Thread(new SearchFileTask(this)).start();
        return view;
    }

    @Override
    public void onDestroy() {
        // Unregistering before super stops event delivery before the fragment is torn down.
        BusManager.getInstance().unregister(this);
        super.onDestroy();
    }

    /**
     * Sets this fragment as the adapter's listener, so taps and long presses on rows reach
     * onItemClick and onItemLongClick.
     */
    public void initAdapter() {
        adapter = new StorageAdapter(getActivity(), results, false);
        adapter.listener = this;
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
    }

    /** A query of the home screen's search view: it fills the search box and is run. */
    public void applySearch(String query) {
        // The box shows the query as typed while the search uses it trimmed: "  report " is
        // displayed with its spaces and matched as "report", and a query of only spaces becomes
        // empty and shows nothing.
        edtSearch.setText(query);
        performSearch(query.trim());
    }

    /**
     * Shows the loaded files whose name contains the query, case ignored; an empty query shows
     * none.
     */
    public void performSearch(String query) {
        // Selection is cleared first so no row hidden by the new filter stays checked.
        clearSelection();
        results.clear();
        if (query.length() != 0) {
            for (FileItem2 item : allResults) {
                // Both sides are lowercased, so "PDF" matches "report.pdf"; only the name is
                // matched, never the folder part of the path.
                if (item.name.toLowerCase().contains(query.toLowerCase())) {
                    results.add(item);
                }
            }
        }
        adapter.notifyDataSetChanged();
        showListOrEmpty();
    }

    /** The home screen's back arrow: ends selection first, else leaves search. */
    public void performSearch() {
        // A positive selectedCount means selection mode is on, so the first back press only leaves
        // that mode.
        if (selectedCount > 0) {
            clearSelection();
        } else if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    public void showListOrEmpty() {
        // Afterwards exactly one of the list and the empty view is visible.
        recyclerView.setVisibility(results.isEmpty() ? View.GONE : View.VISIBLE);
        llEmpty.setVisibility(results.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** Drops the files with these paths (deleted, or moved away), case ignored. */
    public void removeFiles(ArrayList<String> paths) {
        // For each path every matching entry is removed, compared case-insensitively, so
        // "/docs/A.pdf" removes "/docs/a.pdf". The inner loop runs backward so removing index i
        // does not skip the next entry, and the removed object is also taken out of results.
        for (String path : paths) {
            for (int i = allResults.size() - 1; i >= 0; i--) {
                if (allResults.get(i).path.equalsIgnoreCase(path)) {
                    results.remove(allResults.remove(i));
                }
            }
        }
        adapter.notifyDataSetChanged();
        showListOrEmpty();
    }

    /**
     * In selection mode (item.selectable) a tap only toggles the row and recounts; otherwise the
     * file is opened.
     */
    @Override
    public void onItemClick(int position, View view) {
        FileItem2 item = results.get(position);
        if (item.selectable) {
            item.isSelected = !item.isSelected;
            adapter.notifyItemChanged(position);
            updateSelection();
            return;
        }
        // The loader keeps the extension or the MIME type; the path tells which kind of file it is.
        String type = String.valueOf(FileExtensions.getMimeType(item.path));
        // Images go through an interstitial ad first; SharedFileLists.pathList is reset to hold
        // just this path, and ImageOpenCallback receives the path for after the ad.
        if (type.startsWith("image")) {
            SharedFileLists.pathList = new ArrayList<>();
            SharedFileLists.pathList.add(item.path);
            AdManager.showDialogInterstitial(getActivity(), new ImageOpenCallback(this, item.path));
            return;
        }
        // Other types are offered to external apps through a FileProvider content URI whose
        // authority is the package name followed by tag_provider; the read-grant flag lets the
        // chosen app read it.
        Uri uri = FileProvider.getUriForFile(getActivity(), getActivity().getPackageName() + getString(R.string.tag_provider), new File(item.path));
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(uri, FileExtensions.getMimeType(item.path)).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(intent, "Open with"));
    }

    @Override
    public void onItemLongClick(int position, View view) {
        // A long press makes every shown row selectable, which is what puts the screen into
        // selection mode, then toggles the pressed row; the whole list is refreshed because every
        // row changes.
        for (FileItem2 item : results) {
            item.selectable = true;
        }
        results.get(position).isSelected = !results.get(position).isSelected;
        adapter.notifyDataSetChanged();
        updateSelection();
    }

    /**
     * Returns the checked rows of results only, in display order.
     */
    public ArrayList<FileItem2> selectedItems() {
        ArrayList<FileItem2> selected = new ArrayList<>();
        for (FileItem2 item : results) {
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
        // The loop leaves selectedIndex, storagePath and permissionNeeded describing the last
        // checked row, so they match the selection only when one row is checked.
        for (int i = 0; i < results.size(); i++) {
            FileItem2 item = results.get(i);
            if (item.isSelected) {
                selectedCount++;
                selectedIndex = i;
                storagePath = item.path;
                permissionNeeded = sdRoot != null && item.path.startsWith(sdRoot);
                favourites += item.isFavourite ? 1 : 0;
            }
        }
        // A recount of zero ends selection mode entirely.
        if (selectedCount == 0) {
            clearSelection();
            return;
        }
        // The favourite toggle appears only when the selection is all favourites or none: with 3
        // checked and 1 favourite it hides, with 0 favourites ivFavUnfill shows so a tap adds, and
        // with 3 of 3 ivFavFill shows so a tap removes.
        llFavourite.setVisibility(favourites == 0 || favourites == selectedCount ? View.VISIBLE : View.GONE);
        ivFavFill.setVisibility(favourites == selectedCount ? View.VISIBLE : View.GONE);
        ivFavUnfill.setVisibility(favourites == 0 ? View.VISIBLE : View.GONE);
        updateSelectionState(false, true, selectedCount);
    }

    /** Shows the normal toolbar or the selection bar with the bottom bar and the count. */
    public void updateSelectionState(boolean showToolbar, boolean showSelection, int count) {
        loutToolbar.setVisibility(showToolbar ? View.VISIBLE : View.GONE);
        loutSelected.setVisibility(showSelection ? View.VISIBLE : View.GONE);
        llBottomOption.setVisibility(showSelection ? View.VISIBLE : View.GONE);
        // The count is put in front of the tag_space_selected text, e.g. 3 followed by that
        // string.
        txtSelect.setText(count + getString(R.string.tag_space_selected));
    }

    /** Leaves selection mode; selectedIndex stays for the rename that may follow. */
    public void clearSelection() {
        // resetCompressState does the flag and view work; only the count is zeroed here.
        resetCompressState();
        selectedCount = 0;
    }

    /**
     * First step of CompressSearchTask: no row is checked or checkable and the normal toolbar is
     * back, but selectedCount stays for the task to read.
     */
    public void resetCompressState() {
        // allResults is walked rather than results, so rows filtered out by the current query lose
        // their flags too.
        for (FileItem2 item : allResults) {
            item.selectable = false;
            item.isSelected = false;
        }
        allChecked = false;
        ivCheckAll.setVisibility(View.GONE);
        // SearchResetTask runs directly on the calling thread; it is not posted.
        new SearchResetTask(this).run();
    }

    /** Adds the selection to the favourites, or removes it when all are favourites. */
    public void toggleFavourites() {
        // A missing favourites list starts empty.
        ArrayList<String> favourites = PreferenceStore.getFavourites(getActivity());
        if (favourites == null) {
            favourites = new ArrayList<>();
        }
        // ivFavUnfill visible means no selected file is a favourite yet, as set by
        // updateSelection.
        boolean add = ivFavUnfill.getVisibility() == View.VISIBLE;
        for (FileItem2 item : selectedItems()) {
            item.isFavourite = add;
            // Removing first keeps each path at most once; when adding, each path goes to the
            // front, so selecting a then b leaves b, a at the head of the list.
            favourites.remove(item.path);
            if (add) {
                favourites.add(0, item.path);
            }
        }
        PreferenceStore.saveFavourites(getActivity(), favourites);
        clearSelection();
    }

    /** The delete sheet's OK after the storage check: pendingAction 1 deletes, 3 compresses. */
    public void performPendingAction() {
        // Any value other than 3 takes the delete path.
        if (pendingAction == 3) {
            startCompress();
            return;
        }
        progressDialog.setMessage(getString(R.string.delete_file_title));
        progressDialog.show();
        // The selection is read here on the UI thread before the worker starts, so later flag
        // changes do not alter which files are deleted.
        final ArrayList<FileItem2> selected = selectedItems();
        new Thread(new Runnable() {
            @Override
            public void run() {
                final ArrayList<String> deleted = new ArrayList<>();
                for (FileItem2 item : selected) {
                    // Only files that FileUtils.deleteFile reports as deleted are recorded; the
                    // rest stay in both lists.
                    if (FileUtils.deleteFile(new File(item.path), getActivity())) {
                        deleted.add(item.path);
                    }
                }
                // The lists and adapter change back on the UI thread; each deleted entry leaves
                // both lists, and the completion runnable runs after selection is cleared.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        for (FileItem2 item : selected) {
                            if (deleted.contains(item.path)) {
                                allResults.remove(item);
                                results.remove(item);
                            }
                        }
                        clearSelection();
                        new SearchDeleteCompletionRunnable(SearchFragment.this).run();
                    }
                });
            }
        }).start();
    }

    /**
     * Zips the selection as zipName.zip into dirPath off the UI thread: one file from its place,
     * several from copies in a staging folder that CompressSearchTask deletes after.
     */
    public void startCompress() {
        progressDialog.setMessage(getString(R.string.tag_compress));
        progressDialog.show();
        final ArrayList<FileItem2> selected = selectedItems();
        // The archive path is the dirPath folder, then zipName with the tag_zip suffix appended.
        final String archive = dirPath + File.separator + zipName + getString(R.string.tag_zip);
        new Thread(new Runnable() {
            @Override
            public void run() {
                File source;
                File stagingRoot = null;
                // The output folder is created on every run; mkdirs does nothing when it already
                // exists.
                new File(dirPath).mkdirs();
                if (selected.size() == 1) {
                    source = new File(selected.get(0).path);
                } else {
                    // Staging layout: storage root, app_name, tag_zip1, then a subfolder named
                    // zipName that receives a copy of each selected file under its own name.
                    stagingRoot = new File(PathBuilder.appendRoot(new StringBuilder()) + File.separator + getString(R.string.app_name) + File.separator + getString(R.string.tag_zip1));
                    source = new File(stagingRoot, zipName);
                    source.mkdirs();
                    for (FileItem2 item : selected) {
                        FileUtils.copyFile(new File(item.path), new File(source, item.name), getActivity());
                    }
                }
                // When ZipHelper.zip returns false the completion task gets null instead of the
                // archive path; it also receives the source and the staging root.
                boolean zipped = ZipHelper.zip(source.getPath(), archive, "");
                final CompressSearchTask done = new CompressSearchTask(SearchFragment.this, zipped ? archive : null, source, stagingRoot);
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        done.run();
                        // selectedCount is zeroed only after the completion task has run, because
                        // that task reads it.
                        selectedCount = 0;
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
        // The new name is placed in the same folder as the old file.
        File renamed = new File(file.getParent(), name);
        if (renamed.exists()) {
            Toast.makeText(getActivity(), getString(R.string.file_name_used_msg), Toast.LENGTH_SHORT).show();
            return;
        }
        if (FileUtils.renameFile(file, name, getActivity())) {
            // Entries are matched here by exact path, and file, path and name are all updated so
            // later actions use the new location.
            for (FileItem2 item : allResults) {
                if (item.path.equals(file.getPath())) {
                    item.file = renamed;
                    item.path = renamed.getPath();
                    item.name = renamed.getName();
                }
            }
            adapter.notifyDataSetChanged();
            // Both the old and the new path are scanned so the media store can drop the first and
            // index the second.
            android.media.MediaScannerConnection.scanFile(getActivity(), new String[]{file.getPath(), renamed.getPath()}, null, SearchScanCompletedListener.INSTANCE);
            // Other screens learn of the rename through the FileRenameEvent on the bus.
            BusManager.getInstance().post(new FileRenameEvent(file, renamed));
            Toast.makeText(getActivity(), getString(R.string.rename_sucess_msg), Toast.LENGTH_SHORT).show();
        }
    }

    /** Sends the selected files as content URIs of the FileProvider. */
    public void shareSelected() {
        // Each selected file becomes a FileProvider content URI with the same authority used for
        // opening; the MIME type is the allType string, and the read grant covers every URI in the
        // stream list.
        ArrayList<Uri> uris = new ArrayList<>();
        for (FileItem2 item : selectedItems()) {
            uris.add(FileProvider.getUriForFile(getActivity(), getActivity().getPackageName() + getString(R.string.tag_provider), new File(item.path)));
        }
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        intent.setType(getString(R.string.allType));
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(intent, "Share with..."));
    }

    /** Milliseconds as mm:ss, or h:mm:ss from one hour up. */
    public String formatDuration(int millis) {
        // Minutes and seconds are taken modulo 60 so the larger units are not counted twice:
        // 3,725,000 ms gives 1 hour, 62 % 60 = 2 minutes and 3,725 % 60 = 5 seconds, so "1:02:05",
        // while 65,000 ms gives "01:05".
        long hours = TimeUnit.MILLISECONDS.toHours(millis);
        long minutes = TimeUnit.MILLISECONDS.toMinutes(millis) % 60;
        long seconds = TimeUnit.MILLISECONDS.toSeconds(millis) % 60;
        return hours == 0 ? String.format("%02d:%02d", minutes, seconds) : String.format("%d:%02d:%02d", hours, minutes, seconds);
    }

    /**
     * Shared builder of the bottom sheets: it removes the title bar (window feature 1 is
     * Window.FEATURE_NO_TITLE), sets the layout and runs DialogUtils.configureDialog before the
     * caller wires the buttons.
     */
    private BottomSheetDialog sheet(int layout) {
        BottomSheetDialog dialog = new BottomSheetDialog(getActivity(), R.style.WideDialog);
        dialog.requestWindowFeature(1);
        dialog.setContentView(layout);
        DialogUtils.configureDialog(0, dialog.getWindow(), dialog, 17, R.id.btn_ok);
        return dialog;
    }

    /** The one click handler of the bound search bar, selection bar and bottom-bar views. */
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back_search) {
            performSearch();
        } else if (id == R.id.iv_clear) {
            // Clearing runs an empty search, which empties the result list instead of bringing
            // back all files.
            edtSearch.setText("");
            performSearch("");
        } else if (id == R.id.iv_close) {
            clearSelection();
        } else if (id == R.id.ll_check_all) {
            // Check-all sets every shown row to the same state; updateSelection then shows the
            // bar, or, when nothing ends up checked, clears selection, which also resets
            // allChecked.
            allChecked = !allChecked;
            for (FileItem2 item : results) {
                item.isSelected = allChecked;
            }
            adapter.notifyDataSetChanged();
            updateSelection();
            ivCheckAll.setVisibility(allChecked ? View.VISIBLE : View.GONE);
        } else if (id == R.id.ll_favourite) {
            toggleFavourites();
        } else if (id == R.id.lout_compress) {
            // The compress sheet's OK goes to SearchZipClickListener and its cancel to
            // SearchDismissClickListener.
            BottomSheetDialog dialog = sheet(R.layout.dialog_compress);
            dialog.findViewById(R.id.btn_cancel).setOnClickListener(new SearchDismissClickListener(this, dialog));
            dialog.findViewById(R.id.btn_ok).setOnClickListener(new SearchZipClickListener(this, dialog));
            dialog.show();
        } else if (id == R.id.lout_copy || id == R.id.lout_move) {
            // pendingRefresh is true for copy and false for move. The files are collected before
            // clearSelection because clearing wipes the isSelected flags that selectedItems reads.
            SharedFileLists.pendingRefresh = id == R.id.lout_copy;
            SharedFileLists.tempFiles = new ArrayList<>();
            for (FileItem2 item : selectedItems()) {
                SharedFileLists.tempFiles.add(new File(item.path));
            }
            clearSelection();
            // The copy/move screen of StorageActivity opens only after the interstitial closes.
            AdManager.showDialogInterstitial(getActivity(), new AdManager.AdCallback() {
                @Override
                public void onAdClosed() {
                    Intent intent = new Intent(getActivity(), StorageActivity.class);
                    intent.putExtra(getString(R.string.type_tag), getString(R.string.copy_move));
                    startActivity(intent);
                }
            });
        } else if (id == R.id.lout_delete) {
            BottomSheetDialog dialog = sheet(R.layout.dialog_delete);
            // The delete sheet's OK goes to SearchSelectClickListener and its cancel to
            // SearchSheetDismissListener.
            dialog.findViewById(R.id.btn_cancel).setOnClickListener(new SearchSheetDismissListener(this, dialog));
            dialog.findViewById(R.id.btn_ok).setOnClickListener(new SearchSelectClickListener(this, dialog));
            dialog.show();
        } else if (id == R.id.lout_more) {
            PopupMenu popupMenu = new PopupMenu(getActivity(), loutMore);
            popupMenu.getMenuInflater().inflate(R.menu.storage_more_menu, popupMenu.getMenu());
            // Rename and details are shown only for a single selection, the only case where
            // selectedIndex names that one row.
            MenuHelper.setItemsVisible(popupMenu, R.id.menu_rename, selectedCount == 1, R.id.menu_details, selectedCount == 1);
            popupMenu.setOnMenuItemClickListener(new SearchMenuListener(this));
            popupMenu.show();
        } else if (id == R.id.lout_send) {
            shareSelected();
        }
    }
}
