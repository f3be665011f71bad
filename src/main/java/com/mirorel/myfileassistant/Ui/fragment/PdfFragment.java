/*
 * A list screen for files whose names end in .pdf. It lets the user open items, long-press to
 * select several, and then share, delete, copy/move, compress or rename them from a bottom bar.
 * All screen state sits in the shared items list: the per-item selected and selectionMode flags
 * drive every action, and updateSelection derives selectedCount, selectedIndex and selectedInRoot
 * from them. Loading, deleting and zipping run on plain threads and hand their results back
 * through runOnUiThread. Bus events subscribed in onCreate also update the list. When
 * onActivityResult receives request 300, it stores an SD-card tree URI and resumes the delete or
 * compress recorded in pendingAction.
 */
package com.mirorel.myfileassistant.Ui.fragment;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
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

import app.util.CollectionUtil;
import dialogs.DialogHelper;


import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;


import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.Ui.activity.DocumentActivity;
import com.mirorel.myfileassistant.Ui.activity.StorageActivity;
import com.mirorel.myfileassistant.adapter.Document.PdfAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import menus.MenuHelper;

import archive.ZipHelper;

import format.NumberPadder;

import app.util.PathUtils;

import events.FavoriteEvent;
import events.FavoriteUpdateEvent;
import events.FileListEvent;
import events.FileRenameEvent;
import events.FileTypeChangeEvent;
import app.event.ListUpdateEvent;
import events.SelectAllEvent;
import events.TagListEvent;

import model.FileItem;


import files.FileExtensions;

import androidx.core.content.ContextCompat;

import storage.PathBuilder;



import app.callback.IgnoringErrorConsumer;

import app.util.MiscHelpers;

import app.gallery.action.DialogHelpers;
import app.gallery.action.TimeHelpers;

import listeners.DocumentHost;

import app.callback.DialogUtils;

import app.core.BusManager;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import app.core.FileUtils;
import app.core.PreferenceStore;
import app.core.SharedFileLists;


import app.callbacks.NameAscComparator;
import app.callbacks.NameComparator2;
import app.callbacks.PdfClearSelectionConsumer;
import app.callbacks.DismissClickListener2;
import app.callbacks.PdfDeleteTask;
import app.callbacks.PdfDismissListener;
import app.callbacks.PdfRenameClickListener2;
import app.callbacks.PdfDismissListener3;
import app.callbacks.PdfErrorConsumer;
import app.callbacks.PdfErrorConsumer2;
import app.callbacks.PdfErrorConsumerA;
import app.callbacks.PdfErrorConsumerB;
import app.callbacks.PdfErrorHandler;
import app.callbacks.PdfErrorHandler2;
import app.callbacks.PdfFavoriteConsumer;
import app.callbacks.PdfFileListCallback;
import app.callbacks.PdfFilterListener;
import app.callbacks.PdfLoadRunnable;
import app.callbacks.PdfMenuListener;
import app.callbacks.PdfOpenClickListener;
import app.callbacks.PdfPathsConsumer;
import app.callbacks.PdfRenameConsumer;
import app.callbacks.PdfResultConsumer;
import app.callbacks.PdfScanListener22;
import app.callbacks.PdfScanListener3;
import app.callbacks.PdfSelectAllCallback;
import app.callbacks.PdfCompressDoneTask;
import app.callbacks.FileSizeDescComparator;
import app.callbacks.SizeComparator22;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import app.ads.AdManager;

public class PdfFragment extends Fragment {
    /**
     * Handed to PdfAdapter in initList. Every selection toggle, sort and removal edits this list
     * and then notifies the adapter, so it must only be changed on the UI thread once the adapter
     * exists.
     */
    public ArrayList<FileItem> items =new ArrayList<>();
    /**
     * Set by updateSelection to true when any selected item's path contains rootPath.
     * startCopyMove copies it into SharedFileLists.isLoading.
     */
    public boolean selectedInRoot = false;
    /**
     * Target folder for finished archives: the app-name folder plus the compress_file subfolder.
     * onCreateView creates it.
     */
    public String compressPath;
    /**
     * Paths containing this string are renamed through FileUtils.renameFile instead of
     * File.renameTo.
     */
    public String rootPath;
    @BindView(R.id.img_more)
    public ImageView imgMore;
    @BindView(R.id.lout_more)
    public LinearLayout loutMore;
    @BindView(R.id.txt_text_more)
    public TextView txtTextMore;
    /**
     * A single dialog reused for both delete and compress, so each caller sets its own message
     * before showing it.
     */
    public ProgressDialog progressDialog;
    /**
     * Index of the last selected item found by updateSelection. It only names "the" selected item
     * when selectedCount is 1, which is the case rename and single-file compress rely on. ZERO is
     * a compile-time constant, so using it above its declaration is legal.
     */
    public int selectedIndex = ZERO;
    public static final int ZERO = 0;
    public static int staticValue;
    public static int flag;

    /**
     * Base name for the archive. When several files are selected, it is also the name of the
     * staging folder they are copied into.
     */
    public String zipFolderName;
    /**
     * The selected count when the running compress started; PdfCompressDoneTask keeps the
     * source file when it is 1.
     */
    public int compressType;
    /**
     * Read by onActivityResult after the SD-card picker returns: 1 resumes deleteSelected and 3
     * resumes compressSelected.
     */
    public int pendingAction = ZERO;
    /**
     * Recomputed by updateSelection and reset to zero by clearSelection. It decides whether the
     * rename and details menu entries appear and whether compression zips one file or a staging
     * folder.
     */
    public int selectedCount=ZERO;
    public String[] extensions = new String[]{".pdf"};

    /**
     * Case-sensitive suffix test, so "a.PDF" does not match ".pdf". An empty exts array always
     * returns false.
     */
    public boolean isSupportedFile(String[] exts, String name) {
        for (String e : exts) if (name.endsWith(e)) return true;
        return false;
    }

    /**
     * Each part below 10 is left-padded with "0" through NumberPadder. The result is m:s joined
     * with ":" when hours is zero, and h:m:s otherwise; the seconds part comes from
     * TimeHelpers.remainingSeconds rather than the total seconds.
     */
    public final String formatDuration(int duration) {
        long hours = TimeUnit.MILLISECONDS.toHours(duration);
        long minutes = TimeUnit.MILLISECONDS.toMinutes(duration);
        long seconds = TimeUnit.MILLISECONDS.toSeconds(duration);
        long tempSeconds = TimeHelpers.remainingSeconds(TimeUnit.MILLISECONDS, (long) duration, TimeUnit.MINUTES, seconds);
        String minutesStr;
        if (minutes < 10) {
            minutesStr = NumberPadder.pad("0", minutes);
        }else{
            minutesStr = String.valueOf(minutes);
        }
        String secondsStr = tempSeconds < 10 ? NumberPadder.pad("0", tempSeconds) : String.valueOf(tempSeconds);
        String hourStr =  hours < 10 ? NumberPadder.pad("0", hours) : String.valueOf(hours);
        return hours == 0 ? CollectionUtil.join(minutesStr, ":", secondsStr) : CollectionUtil.join(hourStr,":",minutesStr,":",secondsStr);
    }

    /**
     * Renames the item at selectedIndex, so the caller must make sure that index points at
     * renamedFile. The target keeps the same parent folder. If a file with the new name already
     * exists, a validation dialog is shown and nothing is renamed. On success the list entry is
     * patched, the media scanner is told, a FileRenameEvent is posted, and the list is re-sorted
     * using the saved sort mode.
     */
    public void renameFile(File renamedFile, String newName) {
        final File renamedfile = new File (renamedFile.getParent()+File.separator+newName);
        if(renamedfile.exists()){
            Dialog dialog = new Dialog(getActivity(), R.style.WideDialog);
            ((LinearLayout) DialogUtils.configureDialog(0,
                    DialogHelper.setupDialog(dialog, 1, true, R.layout.dialog_rename_same_name_validation, true),
                    dialog, 17, R.id.btn_ok)).setOnClickListener(new PdfDismissListener(this, dialog));
            dialog.show();
        }else {
            // Files under rootPath go through FileUtils.renameFile, which receives the activity as
            // context. Any other path uses a plain File.renameTo.
            if(rootPath != null && !rootPath.equalsIgnoreCase("") && renamedFile.getPath().contains(rootPath)){
                if(FileUtils.renameFile(renamedFile,newName,getActivity())) {
                    MediaScannerConnection.scanFile(getActivity(), new String[]{renamedfile.getPath()}, (String[])null, PdfScanListener3.instance);
                    // The entry is patched in place before sortBy, so re-sorting moves it to the
                    // right position for its new name.
                    items.get(this.selectedIndex).path = renamedfile.getPath();
                    items.get(this.selectedIndex).name = renamedfile.getName();
                    adapter.notifyItemChanged(this.selectedIndex);
                    Toast.makeText(getActivity(), getString(R.string.rename_sucess_msg), Toast.LENGTH_SHORT).show();
                    // Carries both the old and the new File. This fragment's own
                    // PdfRenameConsumer, registered in onCreate, also receives this event.
                    BusManager.getInstance().post(new FileRenameEvent(renamedFile,renamedfile));
                    this.sortBy(PreferenceStore.getSortMode(getActivity()));
                }else {
                    Log.e("LOG", "File not renamed...");
                }
            }else {
                if(renamedFile.renameTo(renamedfile)){
                    MediaScannerConnection.scanFile(getActivity(), new String[]{renamedfile.getPath()}, (String[])null, PdfScanListener3.instance);
                    items.get(this.selectedIndex).path = renamedfile.getPath();
                    items.get(this.selectedIndex).name = renamedfile.getName();
                    adapter.notifyItemChanged(this.selectedIndex);
                    Toast.makeText(getActivity(), getString(R.string.rename_sucess_msg), Toast.LENGTH_SHORT).show();
                    BusManager.getInstance().post(new FileRenameEvent((renamedFile),renamedfile));
                    this.sortBy(PreferenceStore.getSortMode(getActivity()));
                }else {
                    Log.e("LOG", "File not renamed...");
                }
            }
        }
    }

    /**
     * Public no-argument constructor that Android needs to recreate a fragment. host stays null on
     * this path.
     */
    public PdfFragment() {
    }

    public PdfFragment(DocumentHost host) {
        this.host = host;
    }

    public DocumentHost host;
    /**
     * Null until initList finds a non-empty list. sortBy and clearSelection only call it after
     * checking that the list is non-empty.
     */
    public PdfAdapter adapter;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.progress_bar)
    public ProgressBar progressBar;
    @BindView(R.id.ll_bottom_option)
    public LinearLayout llBottomOption;
    @BindView(R.id.ll_empty)
    public LinearLayout llEmpty;
    @BindView(R.id.lout_send)
    public LinearLayout loutSend;
    @BindView(R.id.lout_copy)
    public LinearLayout loutCopy;
    @BindView(R.id.lout_move)
    public LinearLayout loutMove;
    @BindView(R.id.lout_delete)
    public LinearLayout loutDelete;
    @BindView(R.id.lout_compress)
    public LinearLayout loutCompress;
    @BindView(R.id.img_send)
    public ImageView imgSend;
    @BindView(R.id.img_delete)
    public ImageView imgDelete;
    @BindView(R.id.img_move)
    public ImageView imgMove;
    @BindView(R.id.img_copy)
    public ImageView imgCopy;
    @BindView(R.id.img_compress)
    public ImageView imgCompress;
    @BindView(R.id.txt_text_send)
    public TextView txtTextSend;
    @BindView(R.id.txt_text_delete)
    public TextView txtTextDelete;
    @BindView(R.id.txt_text_move)
    public TextView txtTextMove;
    @BindView(R.id.txt_text_copy)
    public TextView txtTextCopy;
    @BindView(R.id.txt_text_compress)
    public TextView txtTextCompress;

    /**
     * Subscribes to eight event types, each observed on the main thread so its consumer can touch
     * views and items directly. BusManager.register keys every subscription to this fragment. The
     * consumers receive the fragment so they can call back into its methods.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        BusManager busManager = BusManager.getInstance();
        Observable<FileListEvent> stream = BusManager.getInstance().observeType(FileListEvent.class);
        busManager.register(this, stream.observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PdfFileListCallback(this), PdfErrorConsumer.INSTANCE));
        BusManager.getInstance().register(this, BusManager.getInstance()
                .observeType(FavoriteEvent.class).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PdfFavoriteConsumer(this), IgnoringErrorConsumer.INSTANCE));
        BusManager.getInstance().register(this, BusManager.getInstance()
                .observeType(ListUpdateEvent.class).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PdfResultConsumer(this), PdfErrorConsumer2.INSTANCE));
        BusManager.getInstance().register(this, BusManager.getInstance()
                .observeType(FavoriteUpdateEvent.class).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PdfFilterListener(this), PdfErrorConsumerA.INSTANCE));
        BusManager.getInstance().register(this, BusManager.getInstance()
                .observeType(FileRenameEvent.class).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PdfRenameConsumer(this), PdfErrorConsumerB.INSTANCE));
        BusManager.getInstance().register(this, BusManager.getInstance()
                .observeType(TagListEvent.class).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PdfPathsConsumer(this), IgnoringErrorConsumer.INSTANCE));
        BusManager.getInstance().register(this, BusManager.getInstance()
                .observeType(SelectAllEvent.class).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PdfSelectAllCallback(this), PdfErrorHandler.INSTANCE));
        BusManager.getInstance().register(this, BusManager.getInstance()
                .observeType(FileTypeChangeEvent.class).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PdfClearSelectionConsumer(this), PdfErrorHandler2.INSTANCE));
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_document, viewGroup, false);
        ButterKnife.bind(this, view);
        // The spinner stays visible until initList runs after the background load.
        progressBar.setVisibility(View.VISIBLE);
        imgMore.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_more_bottom));
        // Files are loaded off the main thread. PdfLoadRunnable is expected to fill items and then
        // call initList.
        new Thread(new PdfLoadRunnable(this)).start();
        // Builds the app-name folder under the storage root and then its compress subfolder,
        // creating each one if it is missing, before saving the result in compressPath.
        StringBuilder builder = new StringBuilder();
        PathBuilder.appendRoot(builder);
        File compressFolder = new File(builder.append(File.separator).append(getString(R.string.app_name)).toString());
        if (!compressFolder.exists()) {
            compressFolder.mkdirs();
        }
        compressFolder = new File(compressFolder.getPath() + File.separator + getString(R.string.compress_file));
        if (!compressFolder.exists()) {
            compressFolder.mkdirs();
        }
        compressPath = compressFolder.getPath();
        rootPath = FileExtensions.getRootPath(getActivity(), true);
        // Feature 1 is Window.FEATURE_NO_TITLE. The dialog cannot be cancelled, so it stays up
        // until the delete or compress work dismisses it.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.requestWindowFeature(1);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.delete_file_title));
        progressDialog.setCanceledOnTouchOutside(false);
        return  view;
    }

    @OnClick
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.lout_send) {
            shareSelected();
        } else if (id == R.id.lout_delete) {
            // Delete only asks for confirmation here. The OK button's PdfOpenClickListener carries
            // on from there.
            BottomSheetDialog dialog = new BottomSheetDialog(getActivity(), R.style.WideDialog);
            DialogHelpers.showDialogAndFindView(0, DialogHelper.setupDialog(dialog, 1, true, R.layout.dialog_delete, true),
                    dialog, 17, R.id.btn_cancel).setOnClickListener(new DismissClickListener2(this,dialog));
            dialog.findViewById(R.id.btn_ok).setOnClickListener(new PdfOpenClickListener(this,dialog));
            dialog.show();
        } else if (id ==R.id.lout_move) {
            // Move and copy differ only in the SharedFileLists.pendingRefresh value set before
            // startCopyMove: false for move, true for copy.
            SharedFileLists.pendingRefresh = false;
            startCopyMove();
        } else if (id == R.id.lout_copy) {
            SharedFileLists.pendingRefresh = true;
            startCopyMove();
        } else if (id == R.id.lout_more) {
            PopupMenu popupMenu = new PopupMenu(getActivity(), loutMore);
            (popupMenu.getMenuInflater()).inflate(R.menu.storage_more_menu, popupMenu.getMenu());
            // Rename and details act on selectedIndex alone, so they are offered only when exactly
            // one item is selected.
            if (this.selectedCount == 1) {
                MenuHelper.setItemsVisible(popupMenu, R.id.menu_rename, true, R.id.menu_details, true);
            } else {
                MenuHelper.setItemsVisible(popupMenu, R.id.menu_rename, false, R.id.menu_details, false);
            }
            popupMenu.setOnMenuItemClickListener(new PdfMenuListener(this));
            popupMenu.show();
        } else if (id == R.id.lout_compress) {
            // The compress confirmation's OK button is handled by PdfRenameClickListener2, and
            // cancel by PdfDismissListener3.
            BottomSheetDialog dialog = new BottomSheetDialog(getActivity(), R.style.WideDialog);
            LinearLayout btnCancel = (LinearLayout) DialogUtils.configureDialog(0,
                    DialogHelper.setupDialog(dialog, 1, true, R.layout.dialog_compress, true),
                    dialog, 17, R.id.btn_cancel);
            ((LinearLayout) dialog.findViewById(R.id.btn_ok)).setOnClickListener(new PdfRenameClickListener2(this,dialog));
            btnCancel.setOnClickListener(new PdfDismissListener3(this,dialog));
            dialog.show();
        }
    }

    /**
     * Recounts the selection from the item flags and refreshes the bottom bar and the activity's
     * selection mode. For example, with items 0 and 2 selected it sets selectedCount to 2 and
     * selectedIndex to 2. The folders and files lists are only used for their sizes.
     */
    public final void updateSelection() {
        ArrayList<Integer> folders = new ArrayList<>();
        ArrayList<Integer> files = new ArrayList<>();
        int count = ZERO;
        boolean selectedInRootLocal = false;
        if (this.items != null && items.size() != ZERO) {
            for (int i = ZERO; i < this.items.size(); i++) {
                if (items.get(i).selected) {
                    count++;
                    this.selectedIndex = i;
                    if (items.get(i).isDirectory) {
                        folders.add(Integer.valueOf(1));
                    } else {
                        files.add(Integer.valueOf(ZERO));
                    }
                    // Once one selected path is found under rootPath, the substring test is
                    // skipped for the rest of the loop.
                    if (!selectedInRootLocal) {
                        if (this.rootPath != null && !this.rootPath.equalsIgnoreCase("")
                                && items.get(i).path.contains(this.rootPath)) {
                            selectedInRootLocal = true;
                        }
                    }
                }
            }
        }
        this.selectedInRoot = selectedInRootLocal;
        this.selectedCount = count;
        this.llBottomOption.setVisibility(View.VISIBLE);
        // Runs unless only folders are selected, which a document list never holds.
        if (files.size() != 0 || folders.size() == 0) {
            this.llBottomOption.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
            // A count of zero means the last item was unselected, so the whole list leaves
            // selection mode.
            if (count == 0) {
                ((DocumentActivity) getActivity()).updateSelectionMode(true, false, count);
                clearSelection();
            } else {
                ((DocumentActivity) getActivity()).updateSelectionMode(false, true, count, false, true, count == items.size());
            }
            LinearLayout linearLayout = this.loutSend;
            ImageView imageView = this.imgSend;
            TextView textView = this.txtTextSend;
            if  ((count == 0)){
                disableOption(linearLayout, imageView, textView);
                disableOption(this.loutMove, this.imgMove, this.txtTextMove);
                disableOption(this.loutDelete, this.imgDelete, this.txtTextDelete);
                disableOption(this.loutCopy, this.imgCopy, this.txtTextCopy);
                disableOption(this.loutMore, this.imgMore, this.txtTextMore);
                disableOption(this.loutCompress, this.imgCompress, this.txtTextCompress);
            } else {
                enableOption(linearLayout, imageView, textView);
                enableOption(this.loutMove, this.imgMove, this.txtTextMove);
                enableOption(this.loutDelete, this.imgDelete, this.txtTextDelete);
                enableOption(this.loutCopy, this.imgCopy, this.txtTextCopy);
                enableOption(this.loutMore, this.imgMore, this.txtTextMore);
                enableOption(this.loutCompress, this.imgCompress, this.txtTextCompress);
            }
        }
    }

    /**
     * Disables the button and tints its icon and label with invisible_color so it looks inactive.
     */
    public final void disableOption(LinearLayout linearLayout, ImageView imageView, TextView textView) {
        linearLayout.setClickable(false);
        linearLayout.setEnabled(false);
        imageView.setColorFilter(ContextCompat.getColor(getContext(), R.color.invisible_color), PorterDuff.Mode.SRC_IN);
        textView.setTextColor(getResources().getColor(R.color.invisible_color));
    }

    /**
     * Makes the button clickable again and restores a white icon and label.
     */
    public final void enableOption(LinearLayout linearLayout, ImageView imageView, TextView textView) {
        linearLayout.setClickable(true);
        linearLayout.setEnabled(true);
        imageView.setColorFilter(ContextCompat.getColor(getContext(), R.color.white), PorterDuff.Mode.SRC_IN);
        textView.setTextColor(getResources().getColor(R.color.white));
    }

    /**
     * Zips the selection on a worker thread. With one item, the file itself is zipped to
     * compressPath/zipFolderName plus the tag_zip suffix. With several, each selected file is
     * copied into a staging folder named zipFolderName, and that folder is zipped.
     * PdfCompressDoneTask then runs on the UI thread with the archive path, the zipped source and
     * the staging root, which is null for a single file.
     */
    public final void compressSelected() {
        // Records the count at the moment the job starts. The worker thread still reads
        // selectedCount itself.
        compressType = selectedCount;
        if (this.progressDialog != null && !this.progressDialog.isShowing()) {
            this.progressDialog.setMessage(getString(R.string.tag_compress));
            this.progressDialog.show();
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                int i;
                File file;
                String filePath;
                String fileName = zipFolderName;
                File compressTempFile;
                File compressRootFile = null;
                if (selectedCount == 1) {
                    File selectedFile = new File(items.get(selectedIndex).path);
                    if (!selectedFile.exists()) {
                        selectedFile.mkdir();
                    }
                    compressTempFile = selectedFile;
                } else {
                    // Staging root: the app-name folder plus its tag_zip1 subfolder, created on
                    // demand.
                    StringBuilder builder = new StringBuilder();
                    PathBuilder.appendRoot(builder);
                    file = new File(builder.append(File.separator).append(getString(R.string.app_name)).toString());
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    file = new File(file.getPath() + File.separator + getString(R.string.tag_zip1));
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    compressRootFile = file;
                    compressTempFile = new File(compressRootFile.getPath() + File.separator + fileName);
                    if (!compressTempFile.exists()) {
                        compressTempFile.mkdir();
                    }
                    // Only selected, non-null items are copied, each keeping its own file name
                    // inside the staging folder.
                    for (i = ZERO; i < items.size(); i++) {
                        if (items.get(i) != null && items.get(i).selected) {
                            FileUtils.copyFile(new File(items.get(i).path), new File(compressTempFile.getPath() + File.separator + new File(items.get(i).path).getName()), getActivity());
                        }
                    }
                }
                if(selectedCount == 1) {
                    filePath = compressPath + File.separator + fileName + getString(R.string.tag_zip);
                }else {
                    filePath = compressPath + File.separator + compressTempFile.getName() + getString(R.string.tag_zip);
                }
                ZipHelper.zip(compressTempFile.getPath(), filePath, "");
                // If the fragment detached while zipping, getActivity is null and no completion
                // task is posted.
                if (getActivity() != null) {
                getActivity().runOnUiThread(new PdfCompressDoneTask(PdfFragment.this,filePath,compressTempFile,compressRootFile));
                }
            }
        }).start();
    }

    /**
     * Prepares a copy/move. Selected files that still exist on disk go into a fresh
     * SharedFileLists.tempFiles, and files missing on disk are silently dropped. If nothing
     * remains, a toast is shown. Otherwise the selection is cleared, and StorageActivity opens
     * with the copy_move type extra only after the interstitial ad closes.
     */
    public final void startCopyMove() {
        SharedFileLists.isLoading = this.selectedInRoot;
        SharedFileLists.tempFiles = new ArrayList<>();
        if (items != null && items.size() != ZERO) {
            for (int i = ZERO; i < items.size(); i++) {
                if (items.get(i).selected) {
                    File file = new File(items.get(i).path);
                    if (file.exists()) {
                        SharedFileLists.tempFiles.add(file);
                    }
                }
            }
        }

        ArrayList<File> currentFiles = SharedFileLists.tempFiles;
        boolean empty = (currentFiles == null || currentFiles.size() == ZERO);
        if (empty) {
            Toast.makeText(getActivity(), getString(R.string.select_file_msg), Toast.LENGTH_SHORT).show();
        } else {
            clearSelection();
            AdManager.showDialogInterstitial(getActivity(), new AdManager.AdCallback() {
                @Override
                public void onAdClosed() {
                    Intent intent = new Intent(getActivity(), StorageActivity.class);
                    intent.putExtra(getString(R.string.type_tag), getString(R.string.copy_move));
                    getActivity().startActivity(intent);
                }
            });
        }

    }

    /**
     * Called once loading finishes. It hides the spinner and either builds the adapter or shows
     * the empty view. The click listeners are static fields on PdfAdapter, so each call replaces
     * them with lambdas bound to this fragment.
     */
    public final void initList() {
        this.progressBar.setVisibility(View.GONE);
        if (this.items != null && this.items.size() != ZERO) {
            this.recyclerView.setVisibility(View.VISIBLE);
            this.llEmpty.setVisibility(View.GONE);
            this.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            this.adapter = new PdfAdapter(getActivity(), this.items);
            this.recyclerView.setAdapter(this.adapter);
            PdfAdapter.clickListener = (PdfFragmentItemClickListener) (position, view) -> {
                // In selection mode a tap toggles the item's selection. Otherwise the tap opens
                // the file.
                if (items.get(position).selectionMode) {
                    if (items.get(position).selected) {
                        items.get(position).selected = false;
                    } else {
                        items.get(position).selected = true;
                    }
                    adapter.notifyDataSetChanged();
                    updateSelection();
                    return;
                }
                File file = new File(items.get(position).path);
                // The FileProvider authority is the package name plus tag_provider. It must match
                // the provider declared in the manifest, or getUriForFile throws.
                Uri uri = FileProvider.getUriForFile(getContext().getApplicationContext(), getContext().getPackageName() + getString(R.string.tag_provider), file);
                Intent intent2 = MiscHelpers.createActionIntent("android.intent.action.VIEW");
                PathUtils.setDataAndType(file, intent2, uri, 1);
                startActivity(Intent.createChooser(intent2, "Open with"));
            };
            PdfAdapter.longClickListener = (PdfFragmentItemLongClickListener) (position, view) -> {
                // A long press selects the item. If the list was not yet in selection mode, it
                // switches every item into it, so later taps toggle instead of opening.
                items.get(position).selected = true;
                if (!items.get(position).selectionMode) {
                    for (int i = ZERO; i < items.size(); i++) {
                        items.get(i).selectionMode = true;
                    }
                }
                adapter.notifyDataSetChanged();
                updateSelection();
            };
        } else {
            this.recyclerView.setVisibility(View.GONE);
            this.llEmpty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sort modes: 1 name ascending, 2 and 3 and 4 use the named comparators, 5 date descending, 6
     * date ascending. Any other value does nothing. The adapter must exist when the list is not
     * empty.
     */
    public void sortBy(int type) {
        switch (type) {
            case 1:
                // Every case checks the list first because an empty list never gets an adapter, so
                // notifyDataSetChanged would fail on null.
                if (this.items != null && this.items.size() != ZERO) {
                    sortByNameAsc();
                    this.adapter.notifyDataSetChanged();
                    return;
                }
                return;
            case 2:
                if (this.items != null && this.items.size() != ZERO) {
                    Collections.sort(this.items, NameComparator2.INSTANCE);
                    this.adapter.notifyDataSetChanged();
                    return;
                }
                return;
            case 3:
                if (this.items != null && this.items.size() != ZERO) {
                    Collections.sort(this.items, FileSizeDescComparator.INSTANCE);
                    this.adapter.notifyDataSetChanged();
                    return;
                }
                return;
            case 4:
                if (this.items != null && items.size() != ZERO) {
                    Collections.sort(this.items, SizeComparator22.instance);
                    this.adapter.notifyDataSetChanged();
                    return;
                }
                return;
            case 5:
                if (this.items != null && items.size() != ZERO) {
                    sortBySize(true);
                    this.adapter.notifyDataSetChanged();
                    return;
                }
                return;
            case 6:
                if (this.items != null && items.size() != ZERO) {
                    sortBySize(false);
                    this.adapter.notifyDataSetChanged();
                    return;
                }
                return;
            default:
                return;
        }
    }

    public final void sortByNameAsc() {
        Collections.sort(this.items, NameAscComparator.INSTANCE);
    }

    /**
     * dsc true puts the newest files first.
     */
    public final void sortBySize(boolean dsc) {
        // Compares dateModified. With dsc true the operands are swapped, so dates 100 and 200 sort
        // as 200, 100; with dsc false they sort as 100, 200.
        Collections.sort(this.items, (a, b) -> {
            int result = ZERO;
            if (!dsc) {
                result = Long.valueOf(a.dateModified).compareTo(Long.valueOf(b.dateModified));
            } else {
                try {
                    result = Long.valueOf(b.dateModified).compareTo(Long.valueOf(a.dateModified));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return result;
        });
    }

    /**
     * Clears both flags on every item and hides the bottom bar. The activity is told to leave
     * selection mode even when the list is empty, and the cast requires the host to be
     * DocumentActivity.
     */
    public void clearSelection() {
        if (this.items != null && this.items.size() != ZERO) {
            for (int i = ZERO; i < this.items.size(); i++) {
                this.items.get(i).selected = false;
                items.get(i).selectionMode = false;
            }
            this.adapter.notifyDataSetChanged();
            llBottomOption.setVisibility(View.GONE);
            selectedCount = ZERO;
        }
        ((DocumentActivity) getActivity()).updateSelectionMode(true, false, 0);
    }

    /**
     * Shares every selected item as a content URI in one SEND_MULTIPLE chooser.
     */
    public final void shareSelected() {
        ArrayList<Uri> selected = new ArrayList<>();
        Intent intentShare = new Intent("android.intent.action.SEND_MULTIPLE");
        for (int i = ZERO; i < items.size(); i++) {
            if (items.get(i).selected) {
                selected.add(FileProvider.getUriForFile(getActivity(), getActivity().getPackageName() + getString(R.string.tag_provider), new File(items.get(i).path)));
            }
        }
        intentShare.setType(getString(R.string.allType));
        // Flag 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, which lets the receiving app read the
        // FileProvider URIs.
        intentShare.addFlags(1);
        intentShare.putExtra("android.intent.extra.ALLOW_MULTIPLE", true);
        intentShare.putParcelableArrayListExtra("android.intent.extra.STREAM",selected);
        intentShare.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getActivity().startActivity(Intent.createChooser(intentShare, "Share with..."));
    }

    /**
     * Deletes the selected files on a worker thread. The paths that were actually deleted are
     * passed to PdfDeleteTask on the UI thread. Selected items are also dropped from the list
     * here, whether or not their delete succeeded.
     */
    public final void deleteSelected() {
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.setMessage(getString(R.string.delete_file_title));
            progressDialog.show();
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Only paths whose delete succeeded are collected. These are rescanned so the
                // media store drops them.
                ArrayList<String> paths = new ArrayList<>();
                if (items != null) {
                    for (int i = ZERO; i < items.size(); i++) {
                        if (items.get(i).selected) {
                            File fileToDelete = new File(items.get(i).path);
                            if (FileUtils.deleteFile(fileToDelete, getActivity())) {
                                paths.add(fileToDelete.getPath());
                                MediaScannerConnection.scanFile(getActivity(), new String[]{fileToDelete.getPath()}, (String[]) null, PdfScanListener22.instance);
                            }
                        }
                    }
                }
                // On the UI thread, leaves selection mode and removes selected items. After a
                // removal at a non-zero index, i steps back so the item that slid into that slot
                // is rechecked. At index 0 it does not step back, so the item sliding into slot 0
                // is skipped. With [A*, B*, C], A is removed, C is checked next, and B is left at
                // index 0 for the checks below.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                if (items != null) {
                    for (int i = ZERO; i < items.size(); i++) {
                        items.get(i).selectionMode = false;
                        if (items.get(i).selected) {
                            items.remove(i);
                            if (i != 0) {
                                i--;
                            }
                        }
                    }
                    // These follow-up checks remove a selected item still left at index 1 or 0
                    // after the loop. Any exception is only printed.
                    try {
                        if (items.size() != 1) {
                            if (1 < items.size() && items.get(1).selected) {
                                items.remove(1);
                            }
                        }
                        if (items.size() != ZERO &&  items.get(ZERO).selected) {
                            items.remove(ZERO);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                    }
                });
                // Posted from the same worker thread right after the removal task, so it runs
                // after the removal on the main thread and receives only the successfully deleted
                // paths.
                getActivity().runOnUiThread(new PdfDeleteTask(PdfFragment.this,paths));
            }
        }).start();
    }

    /**
     * For each path, removes the first item whose path matches ignoring case, then notifies the
     * adapter and switches between the list and the empty view. A null or empty paths list changes
     * nothing, not even the views.
     */
    public final void removeItems(ArrayList<String> paths) {
        if (paths != null && paths.size() != ZERO) {
            if (this.items != null) {
                for (int i = ZERO; i < paths.size(); i++) {
                    for (int j = ZERO; j < this.items.size(); j++) {
                        if (paths.get(i).equalsIgnoreCase(this.items.get(j).path)) {
                            this.items.remove(j);
                            break;
                        }
                    }
                }
            }
            if (this.adapter != null) {
                this.adapter.notifyDataSetChanged();
            }
            if (this.items == null || this.items.size() == ZERO) {
                this.recyclerView.setVisibility(View.GONE);
                this.llEmpty.setVisibility(View.VISIBLE);
                return;
            }
            this.recyclerView.setVisibility(View.VISIBLE);
            this.llEmpty.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 300 is the SD-card folder picker. The previously saved tree URI is read before
        // anything else happens.
        if (requestCode == 300) {
            String value = PreferenceStore.getSdCardTreeUri(getActivity());
            Uri oldtreeUri = null;

            if (value != null) {
                 oldtreeUri = Uri.parse(value);
            }

            Uri treeUri = null;
            // -1 is Activity.RESULT_OK. The new tree URI is saved, and then the delete or compress
            // held in pendingAction runs again.
            if (resultCode == -1) {
                treeUri = data.getData();

                if (treeUri != null) {
                    PreferenceStore.saveSdCardTreeUri(getActivity(), treeUri.toString());
                    if (pendingAction == 1) {
                        deleteSelected();
                    } else if (pendingAction == 3){
                        compressSelected();
                    }
                }
            }
            // Any other result code returns here, before any permission is taken.
            if (resultCode != -1) {

                if (treeUri != null) {
                    PreferenceStore.saveSdCardTreeUri(getActivity(), oldtreeUri.toString());
                    if (pendingAction == 1) {
                        deleteSelected();
                    } else if (pendingAction == 3){
                        compressSelected();
                    }
                }
                return;
            }

            try {
                // Keeps only the read and write grant bits from the returned intent.
                // takePersistableUriPermission then keeps access to the tree across restarts.
                // Failures are printed, not rethrown.
                final int takeFlags = data.getFlags()
                        & (Intent.FLAG_GRANT_READ_URI_PERMISSION
                        | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                getActivity().getContentResolver().takePersistableUriPermission(treeUri, takeFlags);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

}
