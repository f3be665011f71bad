/*
 * Lists text documents in a RecyclerView and lets the user select entries to share, copy, move,
 * delete, compress, rename or sort them. onCreate registers bus subscriptions whose handler
 * objects are built with this fragment. onCreateView then binds the views, starts a loader thread,
 * creates the compress folder and prepares a progress dialog. initList builds the adapter over
 * items and installs static tap and long-press handlers; each tap in selection mode or long press
 * recounts through updateBottomBar, which updates the bottom action bar and the hosting
 * DocumentActivity. Delete and compress do their file work on plain threads and post results back
 * with runOnUiThread, while the public fields selectedCount, selectedIndex, rootSelected and
 * pendingAction carry state between these steps.
 */
package com.mirorel.myfileassistant.Ui.fragment;

import android.app.Activity;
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
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.mirorel.myfileassistant.adapter.Document.TextAdapter;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import archive.ZipHelper;

import format.NumberPadder;

import app.util.PathUtils;

import events.FileListEvent;
import events.FileRenameEvent;
import events.FavoriteEvent;
import events.FavoriteUpdateEvent;
import app.event.ListUpdateEvent;
import events.SelectAllEvent;
import events.FileTypeChangeEvent;
import events.TagListEvent;

import model.FileItem;


import storage.PathBuilder;

import files.FileExtensions;

import androidx.core.content.ContextCompat;

import menus.MenuHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import app.callback.IgnoringErrorConsumer;


import listeners.DocumentHost;


import app.util.MiscHelpers;

import app.gallery.action.TimeHelpers;
import app.gallery.action.DialogHelpers;

import app.callback.DialogUtils;


import app.core.BusManager;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import app.core.FileUtils;
import app.core.PreferenceStore;
import app.core.SharedFileLists;

import app.ads.AdManager;

import app.callbacks.TextFavoriteConsumer;
import app.callbacks.TextErrorConsumer;
import app.callbacks.TextFilterConsumer;
import app.callbacks.SizeComparator;
import app.callbacks.TextRenameListener;
import app.callbacks.NameComparator;
import app.callbacks.TextDismissListener;
import app.callbacks.TextErrorHandler;
import app.callbacks.TextCompressTask;
import app.callbacks.TextDismissListener2;
import app.callbacks.TextScanListenerSecondary;
import app.callbacks.TextCompressClickListener;
import app.callbacks.TextErrorConsumer2;
import app.callbacks.TextDeleteDoneTask;
import app.callbacks.TextScanCompletedListener;
import app.callbacks.TextErrorHandler2;
import app.callbacks.TextTabCallback;
import app.callbacks.TextFileLoadCallback;
import app.callbacks.TextSelectAllHandler;
import app.callbacks.TextMenuListener;
import app.callbacks.FileNameComparator2;
import app.callbacks.TextErrorConsumer3;
import app.callbacks.TextMediaLoader;
import app.callbacks.FileSizeDescSorter;
import app.callbacks.TextDismissListener5;
import app.callbacks.TextErrorCallback;
import app.callbacks.TextFileUpdateCallback;
import app.callbacks.TextDeselectHandler;
import app.callbacks.TextSelectionCallback;

/**
 * Most members are public, and each handler and listener object created in this class is
 * constructed with this instance.
 */
public class TextFragment extends Fragment {
    /**
     * Folder that every zip from compressSelected is written into; set in onCreateView as the
     * compress subfolder of the app folder.
     */
    public String compressDir;
    /**
     * Root path from FileExtensions.getRootPath, set in onCreateView. A path that contains it (a
     * substring test, skipped when this is null or empty) sets rootSelected and makes renameFile
     * use FileUtils.renameFile.
     */
    public String storagePath;
    public TextAdapter adapter;
    /**
     * Backing list of the adapter built in initList; sorting, removals and flag changes are made
     * on this list in place and followed by an adapter notify call.
     */
    public ArrayList<FileItem> items = new ArrayList<>();
    public DocumentHost host;

    /**
     * True when at least one selected path contains storagePath; written by updateBottomBar and
     * copied into SharedFileLists by pickDestination.
     */
    public boolean rootSelected = false;

    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;

    @BindView(R.id.progress_bar)
    public ProgressBar progressBar;

    @BindView(R.id.llEmpty)
    public LinearLayout llEmpty;


    /**
     * Bottom action bar; hidden when nothing is selected and shown by updateBottomBar otherwise.
     */
    @BindView(R.id.llBottomOption)
    public LinearLayout llBottomOption;

    /**
     * Each option row below pairs with an ImageView and a TextView, and enableOption and
     * disableOption switch the three together.
     */
    @BindView(R.id.lout_send)
    public LinearLayout loutSend;

    @BindView(R.id.lout_move)
    public LinearLayout loutMove;

    @BindView(R.id.lout_copy)
    public LinearLayout loutCopy;

    @BindView(R.id.lout_delete)
    public LinearLayout loutDelete;

    @BindView(R.id.lout_more)
    public LinearLayout loutMore;

    @BindView(R.id.lout_compress)
    public LinearLayout loutCompress;


    @BindView(R.id.imgSend)
    public ImageView imgSend;

    @BindView(R.id.txtTextSend)
    public TextView txtTextSend;

    @BindView(R.id.imgMove)
    public ImageView imgMove;

    @BindView(R.id.txtTextMove)
    public TextView txtTextMove;

    @BindView(R.id.imgCopy)
    public ImageView imgCopy;

    @BindView(R.id.txtTextCopy)
    public TextView txtTextCopy;


    @BindView(R.id.imgDelete)
    public ImageView imgDelete;

    @BindView(R.id.txtTextDelete)
    public TextView txtTextDelete;

    @BindView(R.id.imgMore)
    public ImageView imgMore;

    @BindView(R.id.txtTextMore)
    public TextView txtTextMore;


    @BindView(R.id.imgCompress)
    public ImageView imgCompress;

    @BindView(R.id.txtTextCompress)
    public TextView txtTextCompress;


    /**
     * Index of the last selected item met by updateBottomBar's scan, so with a single selection it
     * is that item. Example: items 2 and 5 selected gives 5. compressSelected and renameFile read
     * it.
     */
    public int selectedIndex = 0;

    /**
     * Read in onActivityResult after a granted folder pick: 1 reruns deleteSelected, 3 reruns
     * compressSelected, any other value runs nothing.
     */
    public int pendingAction = 0;
    /**
     * Selection count stored by updateBottomBar and reset to 0 by clearSelection; it picks the
     * single-item paths in compressSelected and the More menu.
     */
    public int selectedCount = 0;
    /**
     * Base name for the zip and, with several items, also the staging folder name;
     * compressSelected reads it when its thread starts.
     */
    public String zipName;
    /**
     * Built once in onCreateView as non-cancelable; delete and compress each set their own message
     * before showing it.
     */
    public ProgressDialog progressDialog;


    /**
     * Suffixes tested by endsWithAny with String.endsWith, which is case-sensitive, so "NOTE.TXT"
     * matches none of them.
     */
    public String[] textExtensions = new String[]{".text/x-asm", ".txt", ".tex", ".text"};

    /**
     * Returns true at the first suffix that name ends with and false when none does, including for
     * an empty array. Example: "a.tex" matches ".tex", while "a.text" is matched only by ".text".
     */
    public boolean endsWithAny(String[] textExtensions, String name) {
        for (String extension : textExtensions) {
            if (name.endsWith(extension)) {
                return true;
            }
        }
        return false;
    }



    /**
     * This is the only constructor that sets host. The toolbar is reached through getActivity(),
     * so a fragment restored with the no-argument constructor works too.
     */
    public TextFragment(DocumentHost host) {
        this.host = host;
    }

    /**
     * Used when the system recreates the fragment; host then stays null.
     */
    public TextFragment() {
    }

    /**
     * Starting value of the comparison result in sortBySize.
     */
    public static final int DEFAULT_VALUE = 0;
    public static final int ZERO = 0;
    public static int defaultFlag;
    public static int initFlag;
    public static int mode;


    /**
     * Each bus subscription is keyed to this fragment. Events are handed to the
     * consumers on the main thread, because those consumers touch
     * views and the adapter.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BusManager bus = BusManager.getInstance();
        // Each subscription follows one pattern: observe one event type on the singleton bus, move
        // delivery to the main thread, subscribe a handler built with this fragment plus an error
        // consumer, and register the resulting Subscription under this fragment.
        Observable<FileTypeChangeEvent> typeChanges = BusManager.getInstance().observeType(FileTypeChangeEvent.class);
        // Supplying an error consumer sends stream errors to it; in RxJava 1 a subscribe without
        // one throws OnErrorNotImplementedException on error.
        bus.register(this, typeChanges.observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TextDeselectHandler(this), IgnoringErrorConsumer.INSTANCE));

        BusManager.getInstance().register(this, BusManager.getInstance()
                        .observeType(SelectAllEvent.class).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TextSelectAllHandler(this), TextErrorConsumer.INSTANCE));
        BusManager.getInstance().register(this, BusManager.getInstance()
                        .observeType(FileRenameEvent.class).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TextFileUpdateCallback(this), TextErrorConsumer2.INSTANCE));


        // Subscribe for ListUpdateEvent
        BusManager.getInstance().register(this, BusManager.getInstance()
                        .observeType(ListUpdateEvent.class).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TextSelectionCallback(this), TextErrorConsumer3.INSTANCE));

        // Subscribe for FileListEvent
        BusManager.getInstance().register(this, BusManager.getInstance()
                        .observeType(FileListEvent.class).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TextFileLoadCallback(this), TextErrorHandler.INSTANCE));
        // Subscribe to Text documents tag list
        BusManager.getInstance().register(this, BusManager.getInstance()
                        .observeType(TagListEvent.class).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TextTabCallback(this), TextErrorHandler2.INSTANCE));
        // Subscribe to  Favorite Event
        BusManager.getInstance().register(this, BusManager.getInstance()
                        .observeType(FavoriteEvent.class).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TextFavoriteConsumer(this), IgnoringErrorConsumer.INSTANCE));
        // Subscribe to  Favorite Update Event
        BusManager.getInstance().register(this, BusManager.getInstance()
                        .observeType(FavoriteUpdateEvent.class).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TextFilterConsumer(this), TextErrorCallback.INSTANCE));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_document, container, false);
        // Must run before any bound view below is touched, or those fields are still null.
        ButterKnife.bind(TextFragment.this, view);

        // Stays visible until initList hides it.
        progressBar.setVisibility(View.VISIBLE);
        imgMore.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_more_bottom));

        // The loader is given this fragment and runs on its own thread, so the rest of this method
        // does not wait for it.
        new Thread(new TextMediaLoader(this)).start();
        StringBuilder builder = new StringBuilder();
        PathBuilder.appendRoot(builder);
        // App folder: the root appended by PathBuilder.appendRoot, a separator, then the app_name
        // string; mkdirs also creates missing parents and its result is not checked.
        File file = new File(builder.append(File.separator).append(getString(R.string.app_name)).toString());

        if (!file.exists()) {
            file.mkdirs();
        }
        File file1 = new File(file.getPath() + File.separator + getString(R.string.compress_file));
        if (!file1.exists()) {
            file1.mkdirs();
        }
        compressDir = file1.getPath();

        storagePath = FileExtensions.getRootPath(getActivity(), true);

        progressDialog = new ProgressDialog(getActivity());
        // requestWindowFeature has to come before the dialog's content is set, which happens on
        // first show, so it is done here once.
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.delete_file_title));
        progressDialog.setCanceledOnTouchOutside(false);

        return view;
    }


    @OnClick({R.id.lout_send, R.id.lout_delete,
            R.id.lout_move, R.id.lout_copy,
            R.id.lout_more, R.id.lout_compress})
    public void onClick(View view) {
        // ButterKnife routes clicks on the six rows here; rows switched off by disableOption are
        // neither clickable nor enabled, so their taps do not arrive.
        switch (view.getId()) {
            case R.id.lout_compress:
                // Compress sheet: this branch only builds and shows it. The view returned by
                // DialogUtils.configureDialog gets a dismiss listener and the OK view gets
                // TextRenameListener, both holding this fragment and the sheet.
                BottomSheetDialog bottomSheetDialog2 = new BottomSheetDialog(getActivity(), R.style.WideDialog);
                LinearLayout root = (LinearLayout) DialogUtils.configureDialog(0, DialogHelper.setupDialog(bottomSheetDialog2, 1, true, R.layout.dialog_compress, true), bottomSheetDialog2, 17, R.id.btn_cancel);
                LinearLayout btnOk1 = bottomSheetDialog2.findViewById(R.id.btn_ok);
                btnOk1.setOnClickListener(new TextRenameListener(this, bottomSheetDialog2));

                root.setOnClickListener(new TextDismissListener(this, bottomSheetDialog2));

                bottomSheetDialog2.show();
                break;

            case R.id.lout_copy:
                // Copy and move differ only in SharedFileLists.isLoading, set before
                // pickDestination: true for copy, false for move.
                SharedFileLists.isLoading = true;
                pickDestination();
                break;
            case R.id.lout_move:
                SharedFileLists.isLoading = false;
                pickDestination();
                break;
            case R.id.lout_send:
                shareSelected();
                break;
            case R.id.lout_delete:
                // Delete sheet, built like the compress sheet: TextDismissListener2 goes on the
                // returned view and TextCompressClickListener on OK.
                BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getActivity(), R.style.WideDialog);
                View rootView = DialogHelpers.showDialogAndFindView(0, DialogHelper.setupDialog(bottomSheetDialog, 1, true, R.layout.dialog_delete, true), bottomSheetDialog, 17, R.id.btn_cancel);
                rootView.setOnClickListener(new TextDismissListener2(this, bottomSheetDialog));
                View btnOk = bottomSheetDialog.findViewById(R.id.btn_ok);
                btnOk.setOnClickListener(new TextCompressClickListener(this, bottomSheetDialog));
                break;
            case R.id.lout_more:
                PopupMenu popupMenu = new PopupMenu(getActivity(), loutMore);
                popupMenu.getMenuInflater().inflate(R.menu.storage_more_menu, popupMenu.getMenu());
                // Rename and Details apply to one file, so they are visible only when exactly one
                // item is selected.
                if (selectedCount == 1) {
                    MenuHelper.setItemsVisible(popupMenu, R.id.menu_rename, true, R.id.menu_details, true);
                } else {
                    MenuHelper.setItemsVisible(popupMenu, R.id.menu_rename, false, R.id.menu_details, false);
                }
                popupMenu.setOnMenuItemClickListener(new TextMenuListener(this));
                popupMenu.show();

                break;
        }
    }

    /**
     * The selected count when the running compress started; the completion task keeps the source
     * file when it is 1, since clearing the selection resets selectedCount first.
     */
    public int compressType;

    /**
     * Zips the selection into compressDir on a background thread. With one selected item it zips
     * the path of items[selectedIndex] into compressDir/zipName plus tag_zip. With several it
     * copies each selected file into a staging folder named zipName inside the app folder's
     * tag_zip1 folder and zips that folder. Example: zipName "notes" with three files selected
     * copies them into .../tag_zip1/notes and writes compressDir/notes plus tag_zip. Results go to
     * TextCompressTask on the UI thread.
     */
    public final void compressSelected() {
        compressType = selectedCount;
        // Reuses the shared dialog with the compress message; shown only if not already visible.
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.setMessage(getString(R.string.tag_compress));
            progressDialog.show();
        }

        // The thread reads selectedCount, items and zipName when it runs, not when it is started,
        // so changes made to them in between affect this run.
        new Thread(() -> {
            File directory3;
            String zipPath1;
            String fileName = zipName;
            // With one item the source is the item's own path, and zipPath1 stays null so
            // TextCompressTask gets no staging folder.
            if (selectedCount == 1) {
                directory3 = new File(items.get(selectedIndex).path);
                zipPath1 = null;
                if (!directory3.exists()) {
                    directory3.mkdir();
                }
            } else {
                StringBuilder builder = new StringBuilder();
                PathBuilder.appendRoot(builder);
                File rootDirectory1 = new File(builder.append(File.separator)
                        .append(getString(R.string.app_name))
                        .toString());
                if (!rootDirectory1.exists()) {
                    rootDirectory1.mkdirs();
                }

                File outputDirectory = new File(rootDirectory1.getPath() + File.separator + getString(R.string.tag_zip1));
                if (!outputDirectory.exists()) {
                    outputDirectory.mkdirs();
                }

                zipPath1 = outputDirectory.getPath(); // Set zipPath1 to copied file directory
                directory3 = new File(outputDirectory.getPath() + File.separator + fileName);
                if (!directory3.exists()) {
                    directory3.mkdir();
                }

                // Only non-null selected entries are copied, each keeping its file name inside the
                // staging folder.
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i) != null && items.get(i).selected) {
                        File inputFile = new File(items.get(i).path);

                        File destinationFile = new File(directory3.getPath() + File.separator + inputFile.getName());

                        // Copy the file
                        FileUtils.copyFile(inputFile, destinationFile, getActivity());
                    }
                }

            }
            // Both branches name the zip after zipName: directory3.getName() is the last path
            // component, which equals zipName unless zipName holds a separator.
            String zipPath;
            if (selectedCount == 1) {
                zipPath = compressDir + File.separator + fileName + getString(R.string.tag_zip);
            } else {
                zipPath = compressDir + File.separator + directory3.getName() + getString(R.string.tag_zip);
            }

            ZipHelper.zip(directory3.getPath(), zipPath, "");

            File finalDirectory = directory3;
            File finalDirectory1 = zipPath1 != null ? new File(zipPath1) : null;
            // getActivity is null once the fragment is detached; then the zip stays on disk but
            // TextCompressTask is not run.
            Activity activity = getActivity();
            if (activity != null) {
                activity.runOnUiThread(new TextCompressTask(this, zipPath, finalDirectory, finalDirectory1));
            }
        }).start();


    }

    /**
     * Shares every selected item through one ACTION_SEND_MULTIPLE chooser. Each file becomes a
     * FileProvider content URI whose authority is the package name plus tag_provider, which has to
     * match a provider declared in the manifest; getUriForFile throws IllegalArgumentException for
     * a file outside that provider's configured paths. With nothing selected the chooser still
     * opens with an empty stream list.
     */
    public final void shareSelected() {
        ArrayList<Uri> uris = new ArrayList<>();

        Intent shareIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);

        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).selected) {
                Uri data = FileProvider.getUriForFile(getActivity(),
                        getActivity().getPackageName() + getString(R.string.tag_provider),
                        new File(items.get(i).path));
                uris.add(data);
            }
        }

        shareIntent.setType(getString(R.string.allType));
        // The read grant lets the chosen app open the content URIs.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        shareIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getActivity().startActivity(Intent.createChooser(shareIntent, "Share with..."));
    }

    /**
     * Hands the selection to StorageActivity for copy or move. SharedFileLists.tempFiles gets a
     * fresh list of the selected files that still exist on disk, and rootSelected is copied over.
     * If none qualify, a toast asks for a selection and nothing else changes; otherwise the
     * selection is cleared and StorageActivity is opened with type copy_move.
     */
    public final void pickDestination() {
        SharedFileLists.rootSelected = rootSelected;
        SharedFileLists.tempFiles = new ArrayList<>();
        if (items != null && items.size() != 0) {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).selected) {
                    File zip = new File(items.get(i).path);
                    if (zip.exists()) {
                        SharedFileLists.tempFiles.add(zip);
                    }
                }
            }
        }
        if (SharedFileLists.tempFiles == null || SharedFileLists.tempFiles.size() == 0) {
            Toast.makeText(getActivity(), getString(R.string.select_file_msg), Toast.LENGTH_SHORT).show();
        } else {
            clearSelection();
            // StorageActivity is started only inside onAdClosed, reading getActivity at that
            // moment.
            AdManager.showDialogInterstitial(getActivity(), new AdManager.AdCallback() {
                        @Override
                        public void onAdClosed() {
                            Intent intent = new Intent(getActivity(), StorageActivity.class);
                            intent.putExtra(getString(R.string.type_tag), getString(R.string.copy_move));
                            getActivity().startActivity(intent);
                        }
                    }
            );
        }
    }

    /**
     * The progress bar is hidden in every case.
     */
    public final void initList() {
        progressBar.setVisibility(View.GONE);
        // For a null or empty list this returns before any adapter is created, so adapter is not
        // assigned by this call; clearSelection and sortBy only touch the adapter for a non-empty
        // list.
        if (items == null || items.size() == 0) {
            recyclerView.setVisibility(View.GONE);
            llEmpty.setVisibility(View.VISIBLE);
            return;
        }
        recyclerView.setVisibility(View.VISIBLE);
        llEmpty.setVisibility(View.GONE);
        // A new layout manager and a new adapter are created on each call.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new TextAdapter(getActivity(), items);
        recyclerView.setAdapter(adapter);

        // These handlers are static fields of TextAdapter, so each initList call replaces the
        // previous ones, and the lambdas hold this fragment. In selection mode a tap flips the
        // item's selected flag and recounts through updateBottomBar; otherwise it opens the file
        // through an ACTION_VIEW chooser with a content URI.
        TextAdapter.itemClickListener = (position, v) -> {
            if (items.get(position).selectionMode) {
                if (items.get(position).selected) {
                    items.get(position).selected = false;
                } else {
                    items.get(position).selected = true;
                }
                adapter.notifyDataSetChanged();
                updateBottomBar();
            } else {
                File file = new File(items.get(position).path);
                Uri outputFileUri = FileProvider.getUriForFile(getContext().getApplicationContext(),
                        getContext().getPackageName() + getString(R.string.tag_provider),
                        file);

                Intent intent = MiscHelpers.createActionIntent(Intent.ACTION_VIEW);
                PathUtils.setDataAndType(file, intent, outputFileUri, 1);
                startActivity(Intent.createChooser(intent, "Open with"));
            }
        };

        // A long press selects the item and, if it was not yet in selection mode, switches every
        // item into it. Example: long-pressing row 3 of 5 leaves row 3 selected, all five in
        // selection mode, and updateBottomBar counts 1.
        TextAdapter.itemLongClickListener = (position, v) -> {
            items.get(position).selected = true;
            if (!items.get(position).selectionMode) {
                for (int i = 0; i < items.size(); i++) {
                    items.get(i).selectionMode = true;
                }
            }
            adapter.notifyDataSetChanged();
            updateBottomBar();
        };
    }

    /**
     * Recounts the selection and sets the bottom bar, the option states and the activity's
     * selection mode. The local selectedCount shadows the field, which is written only after the
     * scan.
     */
    public final void updateBottomBar() {
        int selectedCount = 0;
        boolean isTrue = false;
        ArrayList<Integer> directorySelectedList = new ArrayList<>();
        ArrayList<Integer> fileSelectedList = new ArrayList<>();
        if (items != null && items.size() != 0) {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).selected) {
                    selectedCount++;
                    selectedIndex = i;
                    if (selectedCount == 1) {
                        // The More state set inside the loop is overridden by the enable or
                        // disable block below whenever that block runs.
                        enableOption(loutMore, imgMore, txtTextMore);
                    } else {
                        disableOption(loutMore, imgMore, txtTextMore);
                    }
                    if (items.get(i).isDirectory) {
                        directorySelectedList.add(1);
                    } else {
                        fileSelectedList.add(0);
                    }
                    // Substring test: with storagePath "/mnt/sd" a path "/mnt/sd/a.txt" sets
                    // isTrue; once true it is not checked again.
                    if (!isTrue && storagePath != null && !storagePath.equalsIgnoreCase("") && items.get(i).path.contains(storagePath)) {
                        isTrue = true;
                    }
                }
            }
        }
        // Runs unless only folders are selected, which a document list never holds.
        if ((fileSelectedList.size() != 0 || directorySelectedList.size() == 0)
                ) {
            this.rootSelected = isTrue;
            this.selectedCount = selectedCount;
            llBottomOption.setVisibility(View.VISIBLE);
            // With no selection the bottom bar is hidden and every option disabled; otherwise the
            // selection bar shows and every option is enabled.
                if (selectedCount == 0) {
                    // No selection: hide the bar, return the activity to normal mode, and let
                    // clearSelection reset every item's flags.
                    llBottomOption.setVisibility(View.GONE);
                    ((DocumentActivity) getActivity()).updateSelectionMode(true, false, selectedCount);
                    clearSelection();
                } else {
                    // The last updateSelectionMode argument in this branch is true only when all
                    // items are selected, for example 4 of 4 but not 3 of 4; the cast throws
                    // ClassCastException if the host is not a DocumentActivity.
                    llBottomOption.setVisibility(View.VISIBLE);
                    ((DocumentActivity) getActivity()).updateSelectionMode(false, true, selectedCount, false, true, selectedCount == items.size());
                }

                // Both returns keep the directory-only assignments at the end of the method from
                // running again.
                if (selectedCount == 0) {
                    disableOption(loutSend, imgSend, txtTextSend);
                    disableOption(loutMove, imgMove, txtTextMove);
                    disableOption(loutDelete, imgDelete, txtTextDelete);
                    disableOption(loutCopy, imgCopy, txtTextCopy);
                    disableOption(loutMore, imgMore, txtTextMore);
                    disableOption(loutCompress, imgCompress, txtTextCompress);
                    return;
                }
                enableOption(loutSend, imgSend, txtTextSend);
                enableOption(loutMove, imgMove, txtTextMove);
                enableOption(loutDelete, imgDelete, txtTextDelete);
                enableOption(loutCopy, imgCopy, txtTextCopy);
                enableOption(loutMore, imgMore, txtTextMore);
                enableOption(loutCompress, imgCompress, txtTextCompress);
                return;
        }
        // Reached only when every selected item is a directory: the state is stored and the bar
        // shown, with option states and the activity left as they were.
        this.rootSelected = isTrue;
        this.selectedCount = selectedCount;
        llBottomOption.setVisibility(View.VISIBLE);
    }

    /**
     * Resets selected and selectionMode on every item, hides the bar and zeroes selectedCount, but
     * only for a non-empty list, which needs the adapter that initList created; the activity is
     * told to leave selection mode in every case.
     */
    public void clearSelection() {
        if (items != null && items.size() != 0) {
            for (int i = 0; i < items.size(); i++) {
                items.get(i).selected = false;
                items.get(i).selectionMode = false;
            }
            adapter.notifyDataSetChanged();
            llBottomOption.setVisibility(View.GONE);
            selectedCount = 0;
        }
        ((DocumentActivity) getActivity()).updateSelectionMode(true, false, 0);
    }

    /**
     * Applies a sort mode: 1 NameComparator, 2 FileNameComparator2, 3 FileSizeDescSorter, 4
     * SizeComparator, 5 sortBySize(true), 6 sortBySize(false). Other values change nothing, and a
     * null or empty list is left alone, so the adapter is not touched then. renameFile passes the
     * mode stored in PreferenceStore.
     */
    public void sortBy(int mode) {
        switch (mode) {
            case 1:
                if (items != null && items.size() != 0) {
                    sortByName();
                    adapter.notifyDataSetChanged();
                }
                break;
            case 2:
                if (items != null && items.size() != 0) {
                    Collections.sort(items, FileNameComparator2.INSTANCE);
                    adapter.notifyDataSetChanged();
                }
                break;
            case 3:
                if (items != null && items.size() != 0) {
                    Collections.sort(items, FileSizeDescSorter.instance);
                    adapter.notifyDataSetChanged();
                }
                break;
            case 4:
                if (items != null && items.size() != 0) {
                    Collections.sort(items, SizeComparator.INSTANCE);
                    adapter.notifyDataSetChanged();
                }
                break;
            case 5:
                if (items != null && items.size() != 0) {
                    sortBySize(true);
                    adapter.notifyDataSetChanged();
                }
                break;
            case 6:
                if (items != null && items.size() != 0) {
                    sortBySize(false);
                    adapter.notifyDataSetChanged();
                }
                break;
            default:
                return;
        }
    }

    public final void sortByName() {
        Collections.sort(items, NameComparator.INSTANCE);
    }

    /**
     * Passing true orders by date from newest to oldest, and false from oldest to newest.
     * Example: dates 5 and 9 give 9, 5 with true and 5, 9 with false.
     */
    public final void sortBySize(boolean descSorting) {
        // Long.compareTo returns only -1, 0 or 1, so dates far apart cannot overflow an int result
        // the way a cast difference could.
        Collections.sort(items, (obj1, obj2) -> {
            int compare = DEFAULT_VALUE;
            if (!descSorting) {
                compare = Long.valueOf(obj1.dateModified).compareTo(Long.valueOf(obj2.dateModified));
            } else {
                try {
                    compare = Long.valueOf(obj2.dateModified).compareTo(Long.valueOf(obj1.dateModified));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return compare;
        });
    }

    /**
     * Removes, for each path, the first item whose path matches ignoring case, then refreshes the
     * adapter if present and toggles the empty view. The inner break means one removal per path,
     * so two items with "/a/b.txt" need that path given twice. Example: "/A/b.TXT" removes the
     * item at "/a/b.txt".
     */
    public final void removeItems(ArrayList<String> paths) {
        if (paths == null || paths.size() == 0) {
            return;
        }
        if (items != null) {
            for (int i = 0; i < paths.size(); i++) {
                for (int j = 0; j < items.size(); j++) {
                    if (paths.get(i).equalsIgnoreCase(items.get(j).path)) {
                        items.remove(j);
                        break;
                    }
                }

            }
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // Visibility follows the list after removal, so removing the last item shows llEmpty.
        if (items == null || items.size() == 0) {
            recyclerView.setVisibility(View.GONE);
            llEmpty.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            llEmpty.setVisibility(View.GONE);
        }
    }

    /**
     * Deletes every selected file on a background thread, then prunes the list and hands the
     * deleted paths to TextDeleteDoneTask on the UI thread.
     */
    public final void deleteSelected() {
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.setMessage(getString(R.string.delete_file_title));
            progressDialog.show();
        }

        new Thread(() -> {
            ArrayList<String> removeItems = new ArrayList<>();
            if (items != null) {
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i).selected) {
                        File file = new File(items.get(i).path);
                        // Only paths that FileUtils.deleteFile reports as deleted are collected
                        // and passed to the media scanner, so the media store can update its
                        // entry.
                        if (FileUtils.deleteFile(file, getActivity())) {
                            removeItems.add(file.getPath());
                            MediaScannerConnection.scanFile(getActivity(), new String[]{file.getPath()}, null,
                                    TextScanCompletedListener.instance);
                        }
                    }
                }
            }

            // The pruning goes by the selected flag, so an entry whose delete returned false
            // leaves the list too.
            getActivity().runOnUiThread(() -> {
            if (items != null) {
                // After a removal i is stepped back so the element shifted into slot i is checked
                // next, except at slot 0; the block below then checks slots 1 and 0 again.
                // Example: [A, B, C] with A and B selected: removing A leaves B at slot 0, the
                // loop moves on to C, and the second check removes B.
                for (int i = 0; i < items.size(); i++) {
                    items.get(i).selectionMode = false;
                    if (items.get(i).selected) {
                        items.remove(i);
                        if (i != 0) {
                            i--;
                        }
                    }
                }
                try {
                    if (items.size() != 1 && (1 < items.size()) && items.get(1).selected) {
                        items.remove(1);
                    }
                    if (items.size() != 0) {
                        if (items.get(0).selected) {
                            items.remove(0);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            });
            // Both runnables go to the main thread in posting order, so TextDeleteDoneTask sees
            // the list already pruned.
            getActivity().runOnUiThread(new TextDeleteDoneTask(this, removeItems));
        }).start();


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 300 is handled. After a granted folder pick with a tree URI, the URI
        // string is saved in PreferenceStore, the action in pendingAction is rerun, and
        // persistable permission is then taken on the tree so access lasts across restarts.
        if (requestCode == 300) {
            String uriroot1 = PreferenceStore.getSdCardTreeUri(getActivity());
            Uri rootUri = (uriroot1 != null) ? Uri.parse(uriroot1) : null;

            Uri treeUri = null;
            if (resultCode == Activity.RESULT_OK) {
                // Get Uri from Storage Access Framework.
                treeUri = data.getData();
                if (treeUri != null) {
                    // Persist URI in shared preference so that you can use it later.
                    PreferenceStore.saveSdCardTreeUri(getActivity(), treeUri.toString());
                    if (pendingAction == 1) {
                        deleteSelected();
                    } else if (pendingAction == 3) {
                        compressSelected();
                    }
                }
            }
            if (resultCode != Activity.RESULT_OK) {
                if (treeUri != null) {
                    PreferenceStore.saveSdCardTreeUri(getActivity(), rootUri.toString());
                    if (pendingAction == 1) {
                        deleteSelected();
                    } else if (pendingAction == 3) {
                        compressSelected();
                    }
                }
                return;
            }

            // This runs after the pending action has already started its thread;
            // takePersistableUriPermission keeps only the read and write flags the result intent
            // carries, and a failure is printed and ignored.
            int takeFlags;
            try {
                takeFlags = data.getFlags() & (Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

                getActivity().getContentResolver().takePersistableUriPermission(treeUri, takeFlags);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Formats a millisecond duration as hours, minutes and seconds joined by the two_dot string,
     * dropping the hours part when hours is 0. The int parameter caps the input at
     * Integer.MAX_VALUE milliseconds, about 24.8 days.
     */
    public final String formatDuration(int duration) {
        long hours = TimeUnit.MILLISECONDS.toHours(duration);
        long minutes = TimeUnit.MILLISECONDS.toMinutes(duration);
        long seconds = TimeUnit.MILLISECONDS.toSeconds(duration);
        // seconds is replaced by TimeHelpers.remainingSeconds, given the millisecond duration, the
        // minute unit and the total seconds.
        seconds = TimeHelpers.remainingSeconds(TimeUnit.MILLISECONDS, duration, TimeUnit.MINUTES, seconds);
        String secondsString = String.valueOf(seconds);
        String minutesString = String.valueOf(minutes);
        String hoursString = String.valueOf(hours);
        // Parts below 10 go through NumberPadder.pad with "0"; other parts keep String.valueOf.
        if (minutes < 10) {
            minutesString = NumberPadder.pad("0", minutes);
        }
        if (seconds < 10) {
            secondsString = NumberPadder.pad("0", seconds);
        }
        if (hours < 10) {
            hoursString = NumberPadder.pad("0", hours);
        }
        StringBuilder text = null;
        // With hours 0 the result has two parts, minutes then seconds; otherwise it has three.
        if (hours != 0) {
            text = new StringBuilder(hoursString);
            text.append(getString(R.string.two_dot));
            text.append(minutesString);
        } else {
            text = new StringBuilder(minutesString);
        }
        text.append(getString(R.string.two_dot));
        text.append(secondsString);
        return text.toString();
    }

    /**
     * Greys out an option: not clickable, disabled, and icon and label tinted with
     * invisible_color. Needs an attached fragment for getContext and getResources.
     */
    public final void disableOption(LinearLayout loutPlay, ImageView imgMore1, TextView txtTextMore1) {
        loutPlay.setClickable(false);
        loutPlay.setEnabled(false);
        imgMore1.setColorFilter(
                ContextCompat.getColor(getContext(), R.color.invisible_color), PorterDuff.Mode.SRC_IN);
        txtTextMore1.setTextColor(getResources().getColor(R.color.invisible_color));
    }

    /**
     * Opposite of disableOption: clickable, enabled, and icon and label tinted white.
     */
    public final void enableOption(LinearLayout loutPlay, ImageView imgMore1, TextView txtTextMore1) {
        loutPlay.setClickable(true);
        loutPlay.setEnabled(true);
        imgMore1.setColorFilter(
                ContextCompat.getColor(getContext(), R.color.white), PorterDuff.Mode.SRC_IN);
        txtTextMore1.setTextColor(getResources().getColor(R.color.white));
    }

    /**
     * Renames file within its own folder. An existing target shows the same-name dialog and
     * returns without renaming. Paths containing storagePath go through FileUtils.renameFile,
     * others through File.renameTo; on failure nothing is shown.
     */
    public final void renameFile(File file, String newName) {
        File newFile = new File(file.getParent() + File.separator + newName);
        if (newFile.exists()) {
            final Dialog dialog = new Dialog(getActivity(), R.style.WideDialog);
            LinearLayout btnOk = (LinearLayout) DialogUtils.configureDialog(0,
                    DialogHelper.setupDialog(dialog, 1, true, R.layout.dialog_rename_same_name_validation, true),
                    dialog, 17, R.id.btn_ok);
            btnOk.setOnClickListener(new TextDismissListener5(this, dialog));
            dialog.show();
            return;
        }
        boolean successView;

        if (storagePath != null && !storagePath.equalsIgnoreCase("")
                && file.getPath().contains(storagePath)) {
            successView = FileUtils.renameFile(file, newName, getActivity());
        } else {
            successView = file.renameTo(newFile);
        }
        // On success the new path is scanned, the item at selectedIndex takes the new path and
        // name, a toast is shown, a FileRenameEvent is posted and the list is re-sorted by the
        // stored mode, so selectedIndex has to point at the renamed file.
        if (successView) {
            Log.e("LOG", "File renamed...");
            String newFilePath = newFile.getPath();
            MediaScannerConnection.scanFile(getActivity(), new String[]{newFilePath}, null,
                    TextScanListenerSecondary.INSTANCE);
            items.get(selectedIndex).path = newFile.getPath();
            items.get(selectedIndex).name = newFile.getName();
            adapter.notifyItemChanged(selectedIndex);
            Toast.makeText(getActivity(), getString(R.string.rename_sucess_msg), Toast.LENGTH_SHORT).show();
            BusManager bus = BusManager.getInstance();
            FileRenameEvent renameEvent = new FileRenameEvent(file, newFile);
            // This fragment subscribes to FileRenameEvent in onCreate, so it also receives this
            // post through TextFileUpdateCallback.
            bus.post(renameEvent);
            sortBy(PreferenceStore.getSortMode(getActivity()));
        }
    }


}
