/*
 * Lists presentation files, loaded by a background PptMediaLoader thread, and runs bulk actions on
 * the entries the user selects: copy or move through StorageActivity, share, delete, zip, rename
 * and sort. fileList is the shared state: each FileItem carries a selected flag and a
 * selectionMode flag, and the adapter shows that same list. updateBottomOptions recounts the
 * selection after every tap and stores selectedCount, selectedIndex and inStoragePath, which the
 * later actions read. Bus events subscribed in onCreate arrive on the main thread. Delete and
 * compress work on their own threads and post their results back with runOnUiThread.
 */
package com.mirorel.myfileassistant.Ui.fragment;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dialogs.DialogHelper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.Ui.activity.DocumentActivity;
import com.mirorel.myfileassistant.Ui.activity.StorageActivity;
import com.mirorel.myfileassistant.adapter.Document.PptAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import archive.ZipHelper;

import app.util.PathUtils;

import format.NumberPadder;

import events.FavoriteEvent;
import events.FavoriteUpdateEvent;
import events.FileListEvent;
import events.FileRenameEvent;
import events.FileTypeChangeEvent;
import app.event.ListUpdateEvent;
import events.SelectAllEvent;
import events.TagListEvent;

import storage.PathBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.concurrent.TimeUnit;

import app.util.MiscHelpers;

import app.callback.DialogUtils;

import app.core.BusManager;
import rx.android.schedulers.AndroidSchedulers;
import app.core.FileUtils;
import app.core.PreferenceStore;
import app.core.SharedFileLists;

import app.ads.AdManager;
import androidx.core.content.ContextCompat;
import listeners.DocumentHost;
import menus.MenuHelper;
import app.gallery.action.DialogHelpers;
import app.gallery.action.TimeHelpers;
import model.FileItem;
import files.FileExtensions;

import app.callbacks.NameAscComparator;
import app.callbacks.PptErrorLogger;
import app.callbacks.PptMediaLoader;
import app.callbacks.PptErrorConsumer;
import app.callbacks.PptDismissClickListener;
import app.callbacks.NameDescComparator;
import app.callbacks.PptListUpdater;
import app.callbacks.PptScanListener;
import app.callbacks.PptRefreshListener;
import app.callbacks.PptErrorHandler;
import app.callbacks.PptFavoriteConsumer;
import app.callbacks.PptSelectionConsumer;
import app.callbacks.PptErrorConsumer2;
import app.callbacks.ZipNameConfirmListener;
import app.callbacks.PptDismissClickListener2;
import app.callbacks.PptErrorConsumer3;
import app.callbacks.PptCompressTask;
import app.callbacks.PptErrorHandler2;
import app.callbacks.PptDismissListener;
import app.callbacks.PptErrorHandlerAlt;
import app.callbacks.PptSheetClickListener;
import app.callbacks.PptDeleteTask;
import app.callbacks.PptTypeHandler;
import app.callbacks.PptResultHandler;
import app.callbacks.PptSelectAllConsumer;
import app.callbacks.PptClearSelectionConsumer;
import app.callbacks.PptErrorConsumer4;
import app.callbacks.PptMenuItemListener;
import app.callbacks.FileSizeComparator2;
import app.callbacks.PptMediaScanListener;
import app.callbacks.FileSizeDescComparator2;

/**
 * Fields are public, and every event consumer and click listener built with this receives the
 * fragment itself, so the fragment's state is shared with those objects.
 */
public class PptFragment extends Fragment {

    /**
     * Built anew by showFileList. clearSelection and sortBy call it only after finding fileList
     * non-empty, so they assume showFileList has already run for that list.
     */
    public PptAdapter adapter;

    /**
     * Bottom action bar; updateBottomOptions shows it while any item is selected and hides it at a
     * count of zero.
     */
    @BindView(R.id.llBottomOption)
    public LinearLayout llBottomOption;

    /**
     * Shown in place of recyclerView when fileList is null or empty.
     */
    @BindView(R.id.llEmpty)
    public LinearLayout llEmpty;

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    /**
     * The same list object is handed to PptAdapter. Removals and flag changes here reach the
     * screen once notifyDataSetChanged runs, and indexes into it are what selectedIndex refers to.
     */
    public ArrayList<FileItem> fileList = new ArrayList<>();

    @BindView(R.id.progressBar)
    public ProgressBar progressBar;

    /**
     * Set only by the one-argument constructor; the no-argument constructor leaves it null.
     */
    public DocumentHost listener;

    @BindView(R.id.imgMore)
    public ImageView imgMore;

    @BindView(R.id.imgCompress)
    public ImageView imgCompress;

    @BindView(R.id.imgCopy)
    public ImageView imgCopy;

    @BindView(R.id.imgDelete)
    public ImageView imgDelete;

    @BindView(R.id.imgMove)
    public ImageView imgMove;

    @BindView(R.id.imgSend)
    public ImageView imgSend;

    @BindView(R.id.txtTextCompress)
    public TextView txtTextCompress;

    @BindView(R.id.txtTextCopy)
    public TextView txtTextCopy;

    @BindView(R.id.txtTextDelete)
    public TextView txtTextDelete;

    @BindView(R.id.txtTextMore)
    public TextView txtTextMore;

    @BindView(R.id.txtTextMove)
    public TextView txtTextMove;

    @BindView(R.id.txtTextSend)
    public TextView txtTextSend;

    @BindView(R.id.lout_compress)
    public LinearLayout loutCompress;

    @BindView(R.id.lout_copy)
    public LinearLayout loutCopy;

    @BindView(R.id.lout_delete)
    public LinearLayout loutDelete;

    @BindView(R.id.lout_more)
    public LinearLayout loutMore;

    @BindView(R.id.lout_move)
    public LinearLayout loutMove;

    @BindView(R.id.lout_send)
    public LinearLayout loutSend;

    /**
     * One dialog shared by delete and compress. Each of them swaps the message before showing it.
     */
    public ProgressDialog progressDialog;

    /**
     * True when any selected path contains storagePath. moveOrCopySelected copies it into
     * SharedFileLists.isLoading.
     */
    public boolean inStoragePath = false;

    /**
     * Index of the last selected entry found by updateBottomOptions. With exactly one selection it
     * is that entry, which compress and rename rely on.
     */
    public int selectedIndex = 0;

    /**
     * Read by onActivityResult to rerun an action after folder access is granted: 1 reruns
     * deleteSelected and 3 reruns compressSelected.
     */
    public int pendingAction = 0;

    /**
     * Root path from FileExtensions.getRootPath. In renameFile, paths containing it are renamed
     * through FileUtils instead of File.renameTo.
     */
    public String storagePath;

    /**
     * Number of selected entries, kept by updateBottomOptions and reset to 0 by clearSelection.
     */
    public int selectedCount = 0;

    /**
     * Directory, made in onCreateView, where every zip archive is written.
     */
    public String compressPath;
    /**
     * compressSelected reads this as the archive base name, and as the staging folder name when
     * several files are selected, so it must be set before that call.
     */
    public String zipFolderName;
    public static final int ZERO = 0;
    public static int mode;
    public static int permssionDEnied;

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them. listener
     * stays null in that case.
     */
    public PptFragment() {
    }

    public PptFragment(DocumentHost listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Each line observes one event type on the main thread, gives events to a consumer built
        // around this fragment and errors to a separate handler. Registering with this ties each
        // subscription to the fragment inside BusManager.
        BusManager.getInstance().register(this, BusManager.getInstance().observeType(FileTypeChangeEvent.class).observeOn(AndroidSchedulers.mainThread()).subscribe(new PptClearSelectionConsumer(this), PptErrorConsumer.INSTANCE));
        BusManager.getInstance().register(this, BusManager.getInstance().observeType(SelectAllEvent.class).observeOn(AndroidSchedulers.mainThread()).subscribe(new PptSelectAllConsumer(this), PptErrorConsumer4.INSTANCE));
        BusManager.getInstance().register(this, BusManager.getInstance().observeType(FileRenameEvent.class).observeOn(AndroidSchedulers.mainThread()).subscribe(new PptListUpdater(this), PptErrorHandler2.instance));
        BusManager.getInstance().register(this, BusManager.getInstance().observeType(FileListEvent.class).observeOn(AndroidSchedulers.mainThread()).subscribe(new PptResultHandler(this), PptErrorHandler.INSTANCE));
        BusManager.getInstance().register(this, BusManager.getInstance().observeType(ListUpdateEvent.class).observeOn(AndroidSchedulers.mainThread()).subscribe(new PptRefreshListener(this), PptErrorConsumer3.instance));
        BusManager.getInstance().register(this, BusManager.getInstance().observeType(TagListEvent.class).observeOn(AndroidSchedulers.mainThread()).subscribe(new PptTypeHandler(this), PptErrorLogger.INSTANCE));
        BusManager.getInstance().register(this, BusManager.getInstance().observeType(FavoriteEvent.class).observeOn(AndroidSchedulers.mainThread()).subscribe(new PptFavoriteConsumer(this), PptErrorConsumer2.INSTANCE));
        BusManager.getInstance().register(this, BusManager.getInstance().observeType(FavoriteUpdateEvent.class).observeOn(AndroidSchedulers.mainThread()).subscribe(new PptSelectionConsumer(this), PptErrorHandlerAlt.instance));
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated without attaching, because the fragment manager adds the returned view itself.
        View view = layoutInflater.inflate(R.layout.fragment_document, viewGroup, false);
        // Binds every @BindView field and the @OnClick method. Any use of those fields before this
        // line would find them null.
        ButterKnife.bind(this, view);
        // 0 is View.VISIBLE; the spinner stays up until showFileList hides it.
        this.progressBar.setVisibility(0);
        imgMore.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_more_bottom));
        // The media query runs on a plain thread so loading does not block the UI.
        new Thread(new PptMediaLoader(this)).start();
        StringBuilder builder = new StringBuilder();
        PathBuilder.appendRoot(builder);
        // Builds the app folder path as the root from PathBuilder, a separator and the app name.
        // mkdirs also creates any missing parents and leaves an existing folder alone.
        File file = new File(builder.append(File.separator).append(getString(R.string.app_name)).toString());
        if (!file.exists()) {
            file.mkdirs();
        }
        // Subfolder for archives; compressPath below is taken from it.
        File compressDir = new File(file.getPath() + File.separator + getString(R.string.compress_file));
        if (!compressDir.exists()) {
            compressDir.mkdirs();
        }
        compressPath = compressDir.getPath();
        storagePath = FileExtensions.getRootPath(getActivity(), true);
        progressDialog = new ProgressDialog(getActivity());
        // 1 is Window.FEATURE_NO_TITLE, which must be requested before the dialog is shown.
        progressDialog.requestWindowFeature(1);
        // Back and outside touches cannot dismiss the dialog while a delete or compress thread is
        // still running.
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.delete_file_title));
        progressDialog.setCanceledOnTouchOutside(false);
        return view;
    }

    /**
     * Copy and move break out of the switch into the shared moveOrCopySelected call and differ
     * only by SharedFileLists.pendingRefresh; every other case returns on its own.
     */
    @OnClick({R.id.lout_copy, R.id.lout_move, R.id.lout_delete, R.id.lout_more, R.id.lout_compress, R.id.lout_send})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lout_compress:
                BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getActivity(), R.style.WideDialog);
                // Compress asks for a name first: cancel dismisses the sheet, and OK goes to
                // ZipNameConfirmListener with the sheet.
                LinearLayout cancelButton = (LinearLayout) DialogUtils.configureDialog(0, DialogHelper.setupDialog(bottomSheetDialog, 1, true, R.layout.dialog_compress, true), bottomSheetDialog, 17, R.id.btn_cancel);
                cancelButton.setOnClickListener(new PptDismissClickListener2(this, bottomSheetDialog));
                ((LinearLayout) bottomSheetDialog.findViewById(R.id.btn_ok)).setOnClickListener(new ZipNameConfirmListener(this, bottomSheetDialog));
                bottomSheetDialog.show();
                return;
            case R.id.lout_copy:
                // true marks a copy; the move case below sets false.
                SharedFileLists.pendingRefresh = true;
                break;
            case R.id.lout_delete:
                BottomSheetDialog deleteDialog = new BottomSheetDialog(getActivity(), R.style.WideDialog);
                // Confirmation sheet for delete. Its OK button goes to PptSheetClickListener.
                View deleteCancelButton = DialogHelpers.showDialogAndFindView(0, DialogHelper.setupDialog(deleteDialog, 1, true, R.layout.dialog_delete, true), deleteDialog, 17, R.id.btn_cancel);
                deleteCancelButton.setOnClickListener(new PptDismissListener(this, deleteDialog));
                deleteDialog.findViewById(R.id.btn_ok).setOnClickListener(new PptSheetClickListener(this, deleteDialog));
                return;
            case R.id.lout_more:
                PopupMenu popupMenu = new PopupMenu(getActivity(), loutMore);
                popupMenu.getMenuInflater().inflate(R.menu.storage_more_menu, popupMenu.getMenu());
                // Rename and details act on selectedIndex alone, so they are offered only when
                // exactly one entry is selected.
                if (selectedCount == 1) {
                    MenuHelper.setItemsVisible(popupMenu, R.id.menu_rename, true, R.id.menu_details, true);
                } else {
                    MenuHelper.setItemsVisible(popupMenu, R.id.menu_rename, false, R.id.menu_details, false);
                }
                popupMenu.setOnMenuItemClickListener(new PptMenuItemListener(this));
                popupMenu.show();
                return;
            case R.id.lout_move:
                SharedFileLists.pendingRefresh = false;
                break;
            case R.id.lout_send:
                shareSelected();
                return;
            default:
                return;
        }
        // Reached only from the copy and move cases.
        moveOrCopySelected();
    }

    /**
     * Gathers the selected files that still exist on disk into the static
     * SharedFileLists.tempFiles, clears the selection and opens StorageActivity in copy/move mode
     * once the interstitial closes. Selected entries whose file is gone are skipped, and if none
     * remain a toast is shown and nothing opens.
     */
    public final void moveOrCopySelected() {
        SharedFileLists.isLoading = inStoragePath;
        // A fresh list on each call, so files picked earlier do not carry over.
        SharedFileLists.tempFiles = new ArrayList<>();
        if (fileList != null && fileList.size() != 0) {
            for (int i = 0; i < fileList.size(); i++) {
                if (fileList.get(i).selected) {
                    File file = new File(fileList.get(i).path);
                    if (file.exists()) {
                        SharedFileLists.tempFiles.add(file);
                    }
                }
            }
        }
        if (SharedFileLists.tempFiles == null || SharedFileLists.tempFiles.size() == 0) {
            Toast.makeText(getActivity(), getString(R.string.select_file_msg), Toast.LENGTH_SHORT).show();
            return;
        }
        // Runs after collection because it resets every selected flag that the loop above reads.
        clearSelection();
        // StorageActivity starts only from the ad's close callback.
        AdManager.showDialogInterstitial(getActivity(), new AdManager.AdCallback() {
            @Override
            public void onAdClosed() {
                Intent intent = new Intent(getActivity(), StorageActivity.class);
                intent.putExtra(getString(R.string.type_tag), getString(R.string.copy_move));
                getActivity().startActivity(intent);
            }
        });
    }

    /**
     * Turns each selected entry into a content URI from FileProvider, whose authority is the
     * package name plus the tag_provider suffix, and offers all of them through a SEND_MULTIPLE
     * chooser.
     */
    public final void shareSelected() {
        ArrayList<Uri> uris = new ArrayList<>();
        Intent intent = new Intent("android.intent.action.SEND_MULTIPLE");
        int i = 0;
        while (i < fileList.size()) {
            if (fileList.get(i).selected) {
                uris.add(FileProvider.getUriForFile(getActivity(), getActivity().getPackageName() + getString(R.string.tag_provider), new File(fileList.get(i).path)));
            }
            i++;
        }
        intent.setType(getString(R.string.allType));
        // 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, which lets the receiving app read the
        // content URIs.
        intent.addFlags(1);
        intent.putExtra("android.intent.extra.ALLOW_MULTIPLE", true);
        intent.putParcelableArrayListExtra("android.intent.extra.STREAM", uris);
        // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(268435456);
        getActivity().startActivity(Intent.createChooser(intent, "Share with..."));
    }

    /**
     * The selected count when the running compress started; the completion task keeps the source
     * file when it is 1, since clearing the selection resets selectedCount first.
     */
    public int compressType;

    /**
     * With one selection the selected file itself is zipped. With several, each selected file is
     * first copied into a staging folder that is then zipped. The archive goes to compressPath,
     * and PptCompressTask receives the archive path, the source and the staging parent on the UI
     * thread.
     */
    public final void compressSelected() {
        // Captured on the calling thread, before anything can reset selectedCount.
        compressType = selectedCount;
        ProgressDialog dialog = progressDialog;
        // Shows the dialog only if it is not already up, with the compress message in place of the
        // delete one.
        if (dialog != null && !dialog.isShowing()) {
            progressDialog.setMessage(getString(R.string.tag_compress));
            progressDialog.show();
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                String folderName = zipFolderName;
                File source;
                File zipDir;
                // Uses selectedIndex from the last updateBottomOptions pass.
                if (selectedCount == 1) {
                    source = new File(fileList.get(selectedIndex).path);
                    if (!source.exists()) {
                        source.mkdir();
                    }
                    // There is no staging folder in the single-file case; null is passed on to
                    // PptCompressTask as it is.
                    zipDir = null;
                } else {
                    // Several files are first copied into a new folder, which is then zipped
                    StringBuilder builder = new StringBuilder();
                    PathBuilder.appendRoot(builder);
                    File appDir = new File(builder.append(File.separator).append(getString(R.string.app_name)).toString());
                    if (!appDir.exists()) {
                        appDir.mkdirs();
                    }
                    zipDir = new File(appDir.getPath() + File.separator + getString(R.string.tag_zip1));
                    if (!zipDir.exists()) {
                        zipDir.mkdirs();
                    }
                    // Staging folder: app folder, then the tag_zip1 folder, then zipFolderName.
                    source = new File(zipDir.getPath() + File.separator + folderName);
                    if (!source.exists()) {
                        source.mkdir();
                    }
                    for (int i = 0; i < fileList.size(); i++) {
                        // Null entries are skipped; only entries with selected set are copied,
                        // each keeping its file name.
                        if (fileList.get(i) != null) {
                            FileItem item = fileList.get(i);
                            if (item.selected) {
                                File selectedFile = new File(item.path);
                                FileUtils.copyFile(selectedFile, new File(source.getPath() + File.separator + selectedFile.getName()), getActivity());
                            }
                        }
                    }
                }
                String zipPath;
                if (selectedCount == 1) {
                    // Path of the archive: compressPath, a separator, zipFolderName and the
                    // tag_zip suffix.
                    zipPath = compressPath + File.separator + folderName + getString(R.string.tag_zip);
                } else {
                    // source was built from folderName, so its name equals folderName and both
                    // branches produce the same archive name.
                    zipPath = compressPath + File.separator + source.getName() + getString(R.string.tag_zip);
                }
                ZipHelper.zip(source.getPath(), zipPath, "");
                // getActivity returns null once the fragment is detached; then the result is not
                // posted.
                if (getActivity() != null) {
                getActivity().runOnUiThread(new PptCompressTask(PptFragment.this, zipPath, source, zipDir));
                }
            }
        }).start();
    }

    /**
     * On a worker thread, deletes each selected file through FileUtils.deleteFile, keeps the paths
     * that succeeded and asks the media scanner to rescan them. On the UI thread it then drops
     * selected entries from fileList and hands the deleted paths to PptDeleteTask.
     */
    public final void deleteSelected() {
        ProgressDialog dialog = progressDialog;
        if (dialog != null && !dialog.isShowing()) {
            progressDialog.setMessage(getString(R.string.delete_file_title));
            progressDialog.show();
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                ArrayList deletedPaths = new ArrayList();
                if (fileList != null) {
                    int i = 0;
                    while (true) {
                        if (i >= fileList.size()) {
                            break;
                        } else if (fileList.get(i).selected) {
                            File file = new File(fileList.get(i).path);
                            // Only successful deletes are recorded in deletedPaths. The UI pass
                            // below removes entries by their selected flag, not by this result.
                            if (FileUtils.deleteFile(file, getActivity())) {
                                deletedPaths.add(file.getPath());
                                // Rescanning the deleted path lets the media index drop it.
                                MediaScannerConnection.scanFile(getActivity(), new String[]{file.getPath()}, null, PptScanListener.INSTANCE);
                            }
                        }
                        i++;
                    }
                }
                // The list edits happen on the UI thread because the adapter reads the same list.
                getActivity().runOnUiThread(() -> {
                if (fileList != null) {
                    int i = 0;
                    // Trace with [A*, B*, C], where * marks selected: at i=0 A is removed, i stays
                    // 0, then i++ makes it 1, so B, now at index 0, is passed over and C is
                    // checked. The checks after the loop handle that case.
                    while (i < fileList.size()) {
                        fileList.get(i).selectionMode = false;
                        if (fileList.get(i).selected) {
                            fileList.remove(i);
                            if (i != 0) {
                                i--;
                            }
                        }
                        i++;
                    }
                    try {
                        // The loop above can skip entries at the start of the list
                        if (!(fileList.size() == 1 || 1 >= fileList.size() || !fileList.get(1).selected)) {
                            fileList.remove(1);
                        }
                        if (!(fileList.size() == 0 || !fileList.get(0).selected)) {
                            fileList.remove(0);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // PptDeleteTask receives only the paths that were deleted.
                getActivity().runOnUiThread(new PptDeleteTask(PptFragment.this, deletedPaths));
                });
            }
        }).start();
    }

    /**
     * Hides the spinner and shows either the empty view or a new adapter over fileList. It also
     * installs the tap and long-press handlers.
     */
    public final void showFileList() {
        progressBar.setVisibility(8);
        ArrayList<FileItem> items = fileList;
        if (items == null || items.size() == 0) {
            recyclerView.setVisibility(8);
            llEmpty.setVisibility(0);
            return;
        }
        recyclerView.setVisibility(0);
        llEmpty.setVisibility(8);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        PptAdapter newAdapter = new PptAdapter(getActivity(), fileList);
        this.adapter = newAdapter;
        recyclerView.setAdapter(newAdapter);
        // Assigned through the class name, so this is a static field shared by every PptAdapter
        // and replaced on the next call.
        PptAdapter.itemClickListener = new PptAdapter.OnItemClickListener() {
            public void onItemClick(int position, View view) {
                // In selection mode a tap toggles the entry and recounts. Outside it, the file
                // opens through a chooser with a FileProvider URI.
                if (fileList.get(position).selectionMode) {
                    if (fileList.get(position).selected) {
                        fileList.get(position).selected = false;
                    } else {
                        fileList.get(position).selected = true;
                    }
                    adapter.notifyDataSetChanged();
                    updateBottomOptions();
                    return;
                }
                File file = new File(fileList.get(position).path);
                Uri uri = FileProvider.getUriForFile(getContext().getApplicationContext(), getContext().getPackageName() + getString(R.string.tag_provider), file);
                Intent viewIntent = MiscHelpers.createActionIntent("android.intent.action.VIEW");
                PathUtils.setDataAndType(file, viewIntent, uri, 1);
                startActivity(Intent.createChooser(viewIntent, "Open with"));
            }
        };
        PptAdapter.itemLongClickListener = new PptAdapter.OnItemLongClickListener() {
            public void onItemLongClick(int position, View view) {
                // A long press selects the entry and switches every entry into selection mode, so
                // later taps toggle instead of open.
                fileList.get(position).selected = true;
                if (!fileList.get(position).selectionMode) {
                    for (int i = 0; i < fileList.size(); i++) {
                        fileList.get(i).selectionMode = true;
                    }
                }
                adapter.notifyDataSetChanged();
                updateBottomOptions();
            }
        };
    }

    /**
     * Compares the dates as longs, so large values do not overflow. descending=true puts the
     * newest first, and a failed comparison counts as equal.
     */
    public final void sortBySize(final boolean descending) {
        Collections.sort(this.fileList, new Comparator() {
            @Override
            public final int compare(Object first, Object second) {
                FileItem firstItem = (FileItem) first;
                FileItem secondItem = (FileItem) second;
                int result;
                if (!descending) {
                    // Ascending example: dates 100 and 200 compare to -1, so the older item comes
                    // first.
                    result = Long.valueOf(firstItem.dateModified).compareTo(Long.valueOf(secondItem.dateModified));
                } else {
                    try {
                        result = Long.valueOf(secondItem.dateModified).compareTo(Long.valueOf(firstItem.dateModified));
                    } catch (Exception e) {
                        e.printStackTrace();
                        result = 0;
                    }
                }
                return result;
            }
        });
    }

    /**
     * Sorts in place only; callers must notify the adapter.
     */
    public final void sortByName() {
        Collections.sort(this.fileList, NameAscComparator.INSTANCE);
    }

    /**
     * Stops clicks and tints the icon and label with invisible_color; enableOption below reverses
     * both with white.
     */
    public final void disableOption(LinearLayout linearLayout, ImageView imageView, TextView textView) {
        linearLayout.setClickable(false);
        linearLayout.setEnabled(false);
        imageView.setColorFilter(ContextCompat.getColor(getContext(), R.color.invisible_color), PorterDuff.Mode.SRC_IN);
        textView.setTextColor(getResources().getColor(R.color.invisible_color));
    }

    public final void enableOption(LinearLayout linearLayout, ImageView imageView, TextView textView) {
        linearLayout.setClickable(true);
        linearLayout.setEnabled(true);
        imageView.setColorFilter(ContextCompat.getColor(getContext(), R.color.white), PorterDuff.Mode.SRC_IN);
        textView.setTextColor(getResources().getColor(R.color.white));
    }

    /**
     * Recounts the selection, records the last selected index and whether any selected path lies
     * under storagePath, then shows or hides the bottom bar, reports the count to DocumentActivity
     * and enables or disables all six actions together.
     */
    public final void updateBottomOptions() {
        int count;
        String path;
        boolean inStorage;
        ArrayList directories = new ArrayList();
        ArrayList files = new ArrayList();
        ArrayList<FileItem> items = this.fileList;
        if (items == null || items.size() == 0) {
            inStorage = false;
            count = 0;
        } else {
            boolean found = false;
            count = 0;
            for (int i = 0; i < this.fileList.size(); i++) {
                if (this.fileList.get(i).selected) {
                    count++;
                    if (this.fileList.get(i).isDirectory) {
                        // Only the sizes of these two lists are used; the values added are never
                        // read.
                        directories.add(1);
                    } else {
                        files.add(0);
                    }
                    // Overwritten on every selected entry, so it ends at the last one in list
                    // order.
                    this.selectedIndex = i;
                    // found latches true on the first selected path containing storagePath; a null
                    // or empty storagePath leaves it false.
                    if (!(found || (path = this.storagePath) == null || path.equalsIgnoreCase("") || !this.fileList.get(i).path.contains(this.storagePath))) {
                        found = true;
                    }
                }
            }
            inStorage = found;
        }
        // Runs unless only folders are selected, which a document list never holds.
        if (files.size() != 0 || directories.size() == 0) {
            this.inStoragePath = inStorage;
            this.selectedCount = count;
            this.llBottomOption.setVisibility(0);
                // With nothing selected, the bar hides and clearSelection drops selectionMode on
                // every entry, leaving selection mode altogether.
                if (count == 0) {
                    this.llBottomOption.setVisibility(8);
                    ((DocumentActivity) getActivity()).updateSelectionMode(true, false, count);
                    clearSelection();
                } else {
                    this.llBottomOption.setVisibility(0);
                    ((DocumentActivity) getActivity()).updateSelectionMode(false, true, count, false, true, count == fileList.size());
                }
                LinearLayout sendLayout = this.loutSend;
                ImageView sendImage = this.imgSend;
                if (count == 0) {
                    disableOption(sendLayout, sendImage, this.txtTextSend);
                    disableOption(this.loutMove, this.imgMove, this.txtTextMove);
                    disableOption(this.loutDelete, this.imgDelete, this.txtTextDelete);
                    disableOption(this.loutCopy, this.imgCopy, this.txtTextCopy);
                    disableOption(this.loutMore, this.imgMore, this.txtTextMore);
                    disableOption(this.loutCompress, this.imgCompress, this.txtTextCompress);
                    return;
                }
                enableOption(sendLayout, sendImage, this.txtTextSend);
                enableOption(this.loutMove, this.imgMove, this.txtTextMove);
                enableOption(this.loutDelete, this.imgDelete, this.txtTextDelete);
                enableOption(this.loutCopy, this.imgCopy, this.txtTextCopy);
                enableOption(this.loutMore, this.imgMore, this.txtTextMore);
                enableOption(this.loutCompress, this.imgCompress, this.txtTextCompress);
                return;
        }
        // Reached only when every selected entry is a directory: the fields are stored and the bar
        // shown, with no change to the action buttons.
        this.inStoragePath = inStorage;
        this.selectedCount = count;
        this.llBottomOption.setVisibility(0);
    }

    /**
     * Resets both flags on each entry, hides the bar and zeroes selectedCount. DocumentActivity is
     * told to leave selection mode even when the list is empty.
     */
    public void clearSelection() {
        ArrayList<FileItem> items = this.fileList;
        if (!(items == null || items.size() == 0)) {
            for (int i = 0; i < this.fileList.size(); i++) {
                this.fileList.get(i).selected = false;
                this.fileList.get(i).selectionMode = false;
            }
            this.adapter.notifyDataSetChanged();
            this.llBottomOption.setVisibility(8);
            this.selectedCount = 0;
        }
        ((DocumentActivity) getActivity()).updateSelectionMode(true, false, 0);
    }

    /**
     * Mode 1 is name ascending, 2 is name descending, 3 and 4 use the size comparators, 5 is date
     * descending and 6 is date ascending. Empty or null lists, and unknown modes, are left alone.
     */
    public void sortBy(int sortMode) {
        // Each case sorts fileList in place and refreshes the adapter.
        switch (sortMode) {
            case 1:
                ArrayList<FileItem> items1 = this.fileList;
                if (items1 != null && items1.size() != 0) {
                    sortByName();
                    this.adapter.notifyDataSetChanged();
                    return;
                }
                return;
            case 2:
                ArrayList<FileItem> items2 = this.fileList;
                if (items2 != null && items2.size() != 0) {
                    Collections.sort(this.fileList, NameDescComparator.INSTANCE);
                    this.adapter.notifyDataSetChanged();
                    return;
                }
                return;
            case 3:
                ArrayList<FileItem> items3 = this.fileList;
                if (items3 != null && items3.size() != 0) {
                    Collections.sort(this.fileList, FileSizeDescComparator2.instance);
                    this.adapter.notifyDataSetChanged();
                    return;
                }
                return;
            case 4:
                ArrayList<FileItem> items4 = this.fileList;
                if (items4 != null && items4.size() != 0) {
                    Collections.sort(this.fileList, FileSizeComparator2.INSTANCE);
                    this.adapter.notifyDataSetChanged();
                    return;
                }
                return;
            case 5:
                ArrayList<FileItem> items5 = this.fileList;
                if (items5 != null && items5.size() != 0) {
                    sortBySize(true);
                    this.adapter.notifyDataSetChanged();
                    return;
                }
                return;
            case 6:
                ArrayList<FileItem> items6 = this.fileList;
                if (items6 != null && items6.size() != 0) {
                    sortBySize(false);
                    this.adapter.notifyDataSetChanged();
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * endsWith is case-sensitive, so a name ending in .PPTX matches none of these.
     */
    public String[] pptExtensions = {".ppt", ".pptx", ".ppsx", ".pptm"};

    /**
     * Returns on the first suffix that matches. An empty array gives false, and a null name throws
     * NullPointerException.
     */
    public boolean hasExtension(String[] extensions, String name) {
        for (String extension : extensions) {
            if (name.endsWith(extension)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds hours, minutes and seconds joined by the two_dot string, leaving out the hours part
     * when it is zero; values under 10 go through NumberPadder with "0". For 125000 ms toHours is
     * 0 and toMinutes is 2, so the result starts with the padded minutes and has no hours part.
     */
    public final String formatDuration(int millis) {
        StringBuilder sb;
        long duration = (long) millis;
        long toHours = TimeUnit.MILLISECONDS.toHours(duration);
        long toMinutes = TimeUnit.MILLISECONDS.toMinutes(duration);
        long toSeconds = TimeUnit.MILLISECONDS.toSeconds(duration);
        long remainingSeconds = TimeHelpers.remainingSeconds(TimeUnit.MILLISECONDS, duration, TimeUnit.MINUTES, toSeconds);
        String minutes = toMinutes < 10 ? NumberPadder.pad("0", toMinutes) : String.valueOf(toMinutes);
        String seconds = remainingSeconds < 10 ? NumberPadder.pad("0", remainingSeconds) : String.valueOf(remainingSeconds);
        String hours = toHours < 10 ? NumberPadder.pad("0", toHours) : String.valueOf(toHours);
        if (toHours == 0) {
            sb = new StringBuilder(minutes);
        } else {
            StringBuilder hoursBuilder = new StringBuilder(hours);
            hoursBuilder.append(getString(R.string.two_dot));
            hoursBuilder.append(minutes);
            sb = hoursBuilder;
        }
        sb.append(getString(R.string.two_dot));
        sb.append(seconds);
        return sb.toString();
    }

    /**
     * For each path, removes the first entry whose path matches, ignoring case, then refreshes the
     * adapter and toggles the empty view. A null or empty paths list changes nothing, not even the
     * views.
     */
    public final void removeFiles(ArrayList<String> paths) {
        if (paths != null && paths.size() != 0) {
            if (this.fileList != null) {
                for (int i = 0; i < paths.size(); i++) {
                    for (int j = 0; j < this.fileList.size(); j++) {
                        if (paths.get(i).equalsIgnoreCase(this.fileList.get(j).path)) {
                            // The break stops after one match, so one path removes at most one
                            // entry even if duplicates exist.
                            this.fileList.remove(j);
                            break;
                        }
                    }
                }
            }
            RecyclerView.Adapter currentAdapter = this.adapter;
            if (currentAdapter != null) {
                currentAdapter.notifyDataSetChanged();
            }
            ArrayList<FileItem> items = this.fileList;
            if (items == null || items.size() == 0) {
                this.recyclerView.setVisibility(8);
                this.llEmpty.setVisibility(0);
                return;
            }
            this.recyclerView.setVisibility(0);
            this.llEmpty.setVisibility(8);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        Uri uri;
        super.onActivityResult(requestCode, resultCode, intent);
        // 300 is the request code this fragment handles; other codes only reach super.
        if (requestCode == 300) {
            // The earlier SD card tree URI is read before a new one can overwrite it.
            String sdCardTreeUri = PreferenceStore.getSdCardTreeUri(getActivity());
            Uri savedUri = sdCardTreeUri != null ? Uri.parse(sdCardTreeUri) : null;
            // -1 is Activity.RESULT_OK; any other result leaves uri null.
            if (resultCode != -1) {
                uri = null;
            } else {
                // On success, the granted tree URI is stored and the action waiting in
                // pendingAction runs again.
                uri = intent.getData();
                if (uri != null) {
                    PreferenceStore.saveSdCardTreeUri(getActivity(), uri.toString());
                    int action = this.pendingAction;
                    if (action == 1) {
                        deleteSelected();
                    } else if (action == 3) {
                        compressSelected();
                    }
                }
            }
            if (resultCode != -1) {
                if (uri != null) {
                    PreferenceStore.saveSdCardTreeUri(getActivity(), savedUri.toString());
                    int action = this.pendingAction;
                    if (action == 1) {
                        deleteSelected();
                    } else if (action == 3) {
                        compressSelected();
                    }
                }
                return;
            }
            try {
                // getFlags() & 3 keeps only the read and write grant flags. A failure is printed
                // and the action already started goes on.
                getActivity().getContentResolver().takePersistableUriPermission(uri, intent.getFlags() & 3);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Renames within the same parent folder. If the target name is already taken, a validation
     * dialog is shown and nothing changes. On success the entry at selectedIndex gets the new path
     * and name, a FileRenameEvent is posted with the old and new files, and the list is sorted
     * again by the saved mode.
     */
    public final void renameFile(File file, String newName) {
        String newPath = file.getParent() + File.separator + newName;
        File renamedFile = new File(newPath);
        if (renamedFile.exists()) {
            final Dialog dialog = new Dialog(getActivity(), R.style.WideDialog);
            ((LinearLayout) DialogUtils.configureDialog(0, DialogHelper.setupDialog(dialog, 1, true, R.layout.dialog_rename_same_name_validation, true), dialog, 17, R.id.btn_ok)).setOnClickListener(new PptDismissClickListener(this, dialog));
            dialog.show();
            return;
        }
        String path = this.storagePath;
        // A path under a non-empty storagePath goes through FileUtils.renameFile with the
        // activity; any other path uses File.renameTo.
        boolean renamed = (path == null || path.equalsIgnoreCase("") || !file.getPath().contains(this.storagePath)) ? file.renameTo(renamedFile) : FileUtils.renameFile(file, newName, getActivity());
        if (renamed) {
            MediaScannerConnection.scanFile(getActivity(), new String[]{renamedFile.getPath()}, null, PptMediaScanListener.instance);
            // Assumes selectedIndex points at the renamed entry, which holds when rename is
            // offered only for a single selection.
            this.fileList.get(this.selectedIndex).path = renamedFile.getPath();
            this.fileList.get(this.selectedIndex).name = renamedFile.getName();
            this.adapter.notifyItemChanged(this.selectedIndex);
            // 0 is Toast.LENGTH_SHORT.
            Toast.makeText(getActivity(), getString(R.string.rename_sucess_msg), 0).show();
            BusManager bus = BusManager.getInstance();
            FileRenameEvent event = new FileRenameEvent(file, renamedFile);
            // The event goes to the same bus on which this fragment observes FileRenameEvent in
            // onCreate.
            bus.post(event);
            // Sorting again keeps the new name in the order set by the saved sort mode.
            sortBy(PreferenceStore.getSortMode(getActivity()));
        }
    }
}
