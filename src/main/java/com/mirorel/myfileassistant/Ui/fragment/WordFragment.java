/*
 * onCreateView starts a WordMediaLoaderRunnable thread, and initAdapter then shows items or the
 * empty view and installs the row handlers on WordAdapter's static fields. Seven bus subscriptions
 * made in onCreate pass file lists, favourites, list updates, renames, tag lists, select-all and
 * file-type changes to app.callbacks handlers, each built with this fragment. Taps and long
 * presses set the selected and selectionMode flags on FileItem objects, and refreshSelection
 * recounts them to drive both the bottom bar and DocumentActivity's selection bar. Delete and
 * compress do their file work on worker threads and finish through completion tasks on the UI
 * thread. onActivityResult can resume either one, chosen by pendingAction, once a folder-access
 * result with request code 300 comes back.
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

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.Ui.activity.DocumentActivity;
import com.mirorel.myfileassistant.Ui.activity.StorageActivity;
import com.mirorel.myfileassistant.adapter.Document.WordAdapter;

import app.ads.AdManager;
import app.callback.DialogUtils;
import app.callback.IgnoringErrorConsumer;
import app.callbacks.DismissClickListener;
import app.callbacks.ExcelErrorLogger;
import app.callbacks.FileNameComparator3;
import app.callbacks.FileSizeAscComparator;
import app.callbacks.NameDescComparator3;
import app.callbacks.SizeDescComparator3;
import app.callbacks.ThrowableIgnoreCallback;
import app.callbacks.WordCompressDoneTask;
import app.callbacks.WordDeleteDoneTask;
import app.callbacks.WordDismissClickListener;
import app.callbacks.WordDismissListener;
import app.callbacks.WordErrorCallback;
import app.callbacks.WordErrorConsumer;
import app.callbacks.WordErrorHandler;
import app.callbacks.WordErrorHandler2;
import app.callbacks.WordErrorLogger;
import app.callbacks.WordFavoriteCallback;
import app.callbacks.WordFileMenuListener;
import app.callbacks.WordFilterListener;
import app.callbacks.WordMediaLoaderRunnable;
import app.callbacks.WordOpenListener;
import app.callbacks.WordPathConsumer;
import app.callbacks.WordRenameResultConsumer;
import app.callbacks.WordResetCallback;
import app.callbacks.WordScanCompletedListener;
import app.callbacks.WordScanListener;
import app.callbacks.WordScanResultHandler;
import app.callbacks.WordSelectAllHandler;
import app.callbacks.WordZipClickListener;
import app.core.BusManager;
import app.core.FileUtils;
import app.core.PreferenceStore;
import app.core.SharedFileLists;
import app.event.ListUpdateEvent;
import app.gallery.action.DialogHelpers;
import app.gallery.action.TimeHelpers;
import app.util.CollectionUtil;
import app.util.MiscHelpers;
import app.util.PathUtils;
import archive.ZipHelper;
import dialogs.DialogHelper;
import events.FavoriteEvent;
import events.FavoriteUpdateEvent;
import events.FileListEvent;
import events.FileRenameEvent;
import events.FileTypeChangeEvent;
import events.SelectAllEvent;
import events.TagListEvent;
import files.FileExtensions;
import format.NumberPadder;
import listeners.DocumentHost;
import menus.MenuHelper;
import model.FileItem;
import rx.android.schedulers.AndroidSchedulers;
import storage.PathBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

/**
 * The Word tab of the documents screen: it lists the files, tracks a multi-selection over
 * them and runs share, copy, move, delete, rename, compress and favourite on the selected files.
 */
public class WordFragment extends Fragment {
    /**
     * Used wherever the code needs 0: as a loop start, as an initial value and as the empty size.
     */
    public static final int ZERO = 0;
    public static int mode;
    public static int staticValue;
    public static int initFlag;
    public static int flag;

    /**
     * The single list behind the adapter: sorting, rename, delete and removeFiles change it in
     * place, and positions passed by the adapter's handlers index into it.
     */
    public ArrayList<FileItem> items = new ArrayList<>();
    /**
     * Null until initAdapter finds a non-empty list, which is why updateList, clearSelection and
     * removeFiles check it.
     */
    public WordAdapter adapter;
    /**
     * The documents screen; the selection callbacks cast it to DocumentActivity.
     */
    public DocumentHost host;
    /**
     * Only files whose names end with one of these suffixes belong to this tab. The match is
     * case-sensitive.
     */
    public String[] wordExtensions = new String[]{".doc", ".docx"};
    /**
     * Folder the finished archives are written to.
     */
    public String compressDir;
    /**
     * Root of the storage whose files go through the FileUtils helpers rather than plain File
     * calls.
     */
    public String storagePath;
    /**
     * Set by refreshSelection when any selected path lies under storagePath.
     */
    public boolean rootSelected = false;
    /**
     * Index of the last selected item found by refreshSelection. Rename and single-file compress rely
     * on it, so it only points at the right file when selectedCount is 1.
     */
    public int selectedIndex = ZERO;
    /**
     * Number of selected items as last counted by refreshSelection; compressSelected and the more
     * menu branch on it.
     */
    public int selectedCount = ZERO;
    /**
     * Action waiting on the folder-access result: 1 deletes and 3 compresses, as onActivityResult
     * reads it.
     */
    public int pendingAction = ZERO;
    /**
     * Base name of the archive and, when several files are selected, of the staging folder;
     * compressSelected reads it on its worker thread.
     */
    public String zipName;
    /**
     * Created in onCreateView as non-cancelable; delete and compress set their own message before
     * showing it.
     */
    public ProgressDialog progressDialog;

    /**
     * Views assigned by ButterKnife.bind in onCreateView; the lout, img and txtText views of each
     * action are switched together by enableOption and disableOption.
     */
    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    public LinearLayout llBottomOption;
    public LinearLayout llEmpty;
    public LinearLayout loutSend;
    public LinearLayout loutCopy;
    public LinearLayout loutMove;
    public LinearLayout loutDelete;
    public LinearLayout loutCompress;
    public LinearLayout loutMore;
    public ImageView imgSend;
    public ImageView imgDelete;
    public ImageView imgMove;
    public ImageView imgCopy;
    public ImageView imgCompress;
    public ImageView imgMore;
    public TextView txtTextSend;
    public TextView txtTextDelete;
    public TextView txtTextMove;
    public TextView txtTextCopy;
    public TextView txtTextCompress;
    public TextView txtTextMore;

    /**
     * Leaves host null.
     */
    public WordFragment() {
    }

    /**
     * Keeps the documents screen for the selection callbacks.
     */
    public WordFragment(DocumentHost host) {
        this.host = host;
    }

    /**
     * With wordExtensions, "report.doc" and "report.docx" match and "report.pdf" does not; an
     * empty array matches nothing.
     */
    public boolean hasExtension(String[] exts, String name) {
        for (String e : exts) if (name.endsWith(e)) return true;
        return false;
    }

    /**
     * Each part below 10 gets a leading "0" from NumberPadder, and the hours part is left out when
     * it is zero; the seconds part comes from TimeHelpers.remainingSeconds.
     */
    public final String formatDuration(int duration) {
        long hours = TimeUnit.MILLISECONDS.toHours(duration);
        long minutes = TimeUnit.MILLISECONDS.toMinutes(duration);
        long seconds = TimeUnit.MILLISECONDS.toSeconds(duration);
        long tempSeconds = TimeHelpers.remainingSeconds(TimeUnit.MILLISECONDS, (long) duration, TimeUnit.MINUTES, seconds);
        String minutesStr = minutes < 10 ? NumberPadder.pad("0", minutes) : String.valueOf(minutes);
        String secondsStr = tempSeconds < 10 ? NumberPadder.pad("0", tempSeconds) : String.valueOf(tempSeconds);
        String hourStr = hours < 10 ? NumberPadder.pad("0", hours) : String.valueOf(hours);
        return hours == 0 ? CollectionUtil.join(minutesStr, ":", secondsStr) : CollectionUtil.join(hourStr, ":", minutesStr, ":", secondsStr);
    }

    public void renameFile(File renamedFile, String newName) {
        // The target is a sibling of the old file. When a file with that name already exists, a
        // validation dialog is shown with a DismissClickListener on its OK button, and nothing is
        // renamed.
        final File renamedfile = new File(renamedFile.getParent() + File.separator + newName);
        if (renamedfile.exists()) {
            Dialog dialog = new Dialog(getActivity(), R.style.WideDialog);
            ((LinearLayout) DialogUtils.configureDialog(0,
                    DialogHelper.setupDialog(dialog, 1, true, R.layout.dialog_rename_same_name_validation, true),
                    dialog, 17, R.id.btn_ok)).setOnClickListener(new DismissClickListener(this, dialog));
            dialog.show();
            return;
        }
        // Paths under storagePath go through FileUtils; everything else uses File.renameTo.
        boolean renamed;
        if (storagePath != null && !storagePath.equalsIgnoreCase("") && renamedFile.getPath().contains(storagePath)) {
            renamed = FileUtils.renameFile(renamedFile, newName, getActivity());
        } else {
            renamed = renamedFile.renameTo(renamedfile);
        }
        // On success the media store is asked to scan the new path, the item at selectedIndex
        // takes the new path and name, and a FileRenameEvent tells other listeners about the
        // change.
        if (renamed) {
            MediaScannerConnection.scanFile(getActivity(), new String[]{renamedfile.getPath()}, (String[]) null, WordScanListener.instance);
            items.get(this.selectedIndex).path = renamedfile.getPath();
            items.get(this.selectedIndex).name = renamedfile.getName();
            adapter.notifyItemChanged(this.selectedIndex);
            Toast.makeText(getActivity(), getString(R.string.rename_sucess_msg), Toast.LENGTH_SHORT).show();
            BusManager.getInstance().post(new FileRenameEvent(renamedFile, renamedfile));
            // The new name may change the order, so the list is sorted again by the saved mode.
            updateList(PreferenceStore.getSortMode(getActivity()));
        } else {
            // A failed rename is only logged; the user gets no message.
            Log.e("LOG", "File not renamed...");
        }
    }

    /**
     * Each event type is paired with its own handler and error callback, and each subscription is
     * registered under this fragment in BusManager.
     */
    @Override
    public void onCreate(Bundle bundle) {
        // Events are consumed on the main thread because the handlers touch views.
        super.onCreate(bundle);
        BusManager.getInstance().register(this, BusManager.getInstance()
                .observeType(FileListEvent.class).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WordScanResultHandler(this), WordErrorConsumer.INSTANCE));
        BusManager.getInstance().register(this, BusManager.getInstance()
                .observeType(FavoriteEvent.class).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WordFavoriteCallback(this), WordErrorCallback.instance));
        BusManager.getInstance().register(this, BusManager.getInstance()
                .observeType(ListUpdateEvent.class).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WordPathConsumer(this), WordErrorHandler.INSTANCE));
        BusManager.getInstance().register(this, BusManager.getInstance()
                .observeType(FileRenameEvent.class).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WordRenameResultConsumer(this), WordErrorHandler2.INSTANCE));
        BusManager.getInstance().register(this, BusManager.getInstance()
                .observeType(TagListEvent.class).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WordFilterListener(this), WordErrorLogger.INSTANCE));
        BusManager.getInstance().register(this, BusManager.getInstance()
                .observeType(SelectAllEvent.class).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WordSelectAllHandler(this), ThrowableIgnoreCallback.INSTANCE));
        BusManager.getInstance().register(this, BusManager.getInstance()
                .observeType(FileTypeChangeEvent.class).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WordResetCallback(this), ExcelErrorLogger.instance));
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The loader thread starts before the compress folder is prepared; both levels, app_name
        // and then compress_file inside it, are created only when missing. storagePath is then the
        // root returned by FileExtensions.getRootPath with true, which rename and selection
        // compare paths against.
        View view = layoutInflater.inflate(R.layout.fragment_document, viewGroup, false);
        ButterKnife.bind(this, view);
        // The spinner stays visible until the list is shown after the background load.
        progressBar.setVisibility(View.VISIBLE);
        imgMore.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_more_bottom));
        new Thread(new WordMediaLoaderRunnable(this)).start();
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
        compressDir = compressFolder.getPath();
        storagePath = FileExtensions.getRootPath(getActivity(), true);
        progressDialog = new ProgressDialog(getActivity());
        // Window feature 1 is Window.FEATURE_NO_TITLE; neither back nor a touch outside closes the
        // dialog while a delete or compress runs.
        progressDialog.requestWindowFeature(1);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.delete_file_title));
        progressDialog.setCanceledOnTouchOutside(false);
        return view;
    }

    /**
     * The bottom bar's actions; bound by WordFragment_ViewBinding.
     */
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.lout_send) {
            shareSelected();
        } else if (id == R.id.lout_delete) {
            // Delete asks for confirmation first: the sheet's cancel gets WordDismissClickListener
            // and its OK gets WordOpenListener.
            BottomSheetDialog dialog = new BottomSheetDialog(getActivity(), R.style.WideDialog);
            DialogHelpers.showDialogAndFindView(0, DialogHelper.setupDialog(dialog, 1, true, R.layout.dialog_delete, true),
                    dialog, 17, R.id.btn_cancel).setOnClickListener(new WordDismissClickListener(this, dialog));
            dialog.findViewById(R.id.btn_ok).setOnClickListener(new WordOpenListener(this, dialog));
            dialog.show();
        } else if (id == R.id.lout_move) {
            // Move and copy share one screen; this flag tells it which: false means move.
            SharedFileLists.pendingRefresh = false;
            startCopyMove();
        } else if (id == R.id.lout_copy) {
            SharedFileLists.pendingRefresh = true;
            startCopyMove();
        } else if (id == R.id.lout_more) {
            PopupMenu popupMenu = new PopupMenu(getActivity(), loutMore);
            popupMenu.getMenuInflater().inflate(R.menu.storage_more_menu, popupMenu.getMenu());
            // Rename and details only make sense for exactly one selected item.
            if (this.selectedCount == 1) {
                MenuHelper.setItemsVisible(popupMenu, R.id.menu_rename, true, R.id.menu_details, true);
            } else {
                MenuHelper.setItemsVisible(popupMenu, R.id.menu_rename, false, R.id.menu_details, false);
            }
            popupMenu.setOnMenuItemClickListener(new WordFileMenuListener(this));
            popupMenu.show();
        } else if (id == R.id.lout_compress) {
            BottomSheetDialog dialog = new BottomSheetDialog(getActivity(), R.style.WideDialog);
            // The compress sheet's OK receives the edt_file_name field through
            // WordZipClickListener, and cancel gets WordDismissListener.
            LinearLayout btnCancel = (LinearLayout) DialogUtils.configureDialog(0,
                    DialogHelper.setupDialog(dialog, 1, true, R.layout.dialog_compress, true),
                    dialog, 17, R.id.btn_cancel);
            ((LinearLayout) dialog.findViewById(R.id.btn_ok)).setOnClickListener(new WordZipClickListener(this, (AppCompatEditText) dialog.findViewById(R.id.edt_file_name), dialog));
            btnCancel.setOnClickListener(new WordDismissListener(this, dialog));
            dialog.show();
        }
    }

    /**
     * Recounts the selection and sets selectedCount, selectedIndex and rootSelected. It then updates
     * the bottom bar and the screen's selection bar.
     */
    public final void refreshSelection() {
        // Counting starts from zero on every call, so the flags set below always reflect the
        // current items.
        int count = ZERO;
        boolean inRoot = false;
        for (int i = ZERO; i < items.size(); i++) {
            if (items.get(i).selected) {
                count++;
                // With several selected items this ends up holding the highest selected index.
                this.selectedIndex = i;
                // The first selected path under storagePath sets the flag; the !inRoot test skips
                // the check for every later one.
                if (!inRoot && storagePath != null && !storagePath.equalsIgnoreCase("")
                        && items.get(i).path.contains(storagePath)) {
                    inRoot = true;
                }
            }
        }
        this.rootSelected = inRoot;
        this.selectedCount = count;
        // With nothing selected the screen leaves selection mode, every item's flags are reset,
        // and all six actions are greyed and made unclickable.
        if (count == 0) {
            llBottomOption.setVisibility(View.GONE);
            ((DocumentActivity) getActivity()).updateSelectionMode(true, false, count);
            clearSelection();
            disableOption(loutSend, imgSend, txtTextSend);
            disableOption(loutMove, imgMove, txtTextMove);
            disableOption(loutDelete, imgDelete, txtTextDelete);
            disableOption(loutCopy, imgCopy, txtTextCopy);
            disableOption(loutMore, imgMore, txtTextMore);
            disableOption(loutCompress, imgCompress, txtTextCompress);
        } else {
            // Otherwise the six actions are enabled, and the last argument to updateSelectionMode
            // tells the screen whether every item is selected, e.g. 5 of 5.
            llBottomOption.setVisibility(View.VISIBLE);
            ((DocumentActivity) getActivity()).updateSelectionMode(false, true, count, false, true, count == items.size());
            enableOption(loutSend, imgSend, txtTextSend);
            enableOption(loutMove, imgMove, txtTextMove);
            enableOption(loutDelete, imgDelete, txtTextDelete);
            enableOption(loutCopy, imgCopy, txtTextCopy);
            enableOption(loutMore, imgMore, txtTextMore);
            enableOption(loutCompress, imgCompress, txtTextCompress);
        }
    }

    /**
     * SRC_IN keeps the icon's shape but replaces its colour with invisible_color, so the option
     * looks greyed, while setClickable and setEnabled stop taps.
     */
    public final void disableOption(LinearLayout linearLayout, ImageView imageView, TextView textView) {
        linearLayout.setClickable(false);
        linearLayout.setEnabled(false);
        imageView.setColorFilter(ContextCompat.getColor(getContext(), R.color.invisible_color), PorterDuff.Mode.SRC_IN);
        textView.setTextColor(ContextCompat.getColor(getContext(), R.color.invisible_color));
    }

    /**
     * Reverses disableOption, tinting the icon and the text white.
     */
    public final void enableOption(LinearLayout linearLayout, ImageView imageView, TextView textView) {
        linearLayout.setClickable(true);
        linearLayout.setEnabled(true);
        imageView.setColorFilter(ContextCompat.getColor(getContext(), R.color.white), PorterDuff.Mode.SRC_IN);
        textView.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
    }

    /**
     * Zips the selection on a worker thread. A single selection is zipped directly. Several files
     * are first copied into a folder named zipName, and that folder is zipped. zipName must
     * be set beforehand.
     */
    public final void compressSelected() {
        // When the dialog is already showing, its message is left unchanged.
        if (this.progressDialog != null && !this.progressDialog.isShowing()) {
            this.progressDialog.setMessage(getString(R.string.tag_compress));
            this.progressDialog.show();
        }
        new Thread(() -> {
            // zipName is read once at the start of the thread, so the archive and the staging
            // folder always share the same name.
            String fileName = zipName;
            File source;
            File zipRoot = null;
            // A single selection zips the file at selectedIndex where it lies, and zipRoot stays
            // null.
            if (selectedCount == 1) {
                source = new File(items.get(selectedIndex).path);
            } else {
                StringBuilder builder = new StringBuilder();
                PathBuilder.appendRoot(builder);
                File folder = new File(builder.append(File.separator).append(getString(R.string.app_name)).toString()
                        + File.separator + getString(R.string.tag_zip1));
                // The staging root and the zipName folder inside it are created only when missing.
                if (!folder.exists()) {
                    folder.mkdirs();
                }
                zipRoot = folder;
                // Copies of the selected files are gathered in a folder that is zipped and then
                // removed by the completion task.
                source = new File(zipRoot.getPath() + File.separator + fileName);
                if (!source.exists()) {
                    source.mkdir();
                }
                // Copies keep each file's own name inside the staging folder; null entries are
                // skipped.
                for (int i = ZERO; i < items.size(); i++) {
                    if (items.get(i) != null && items.get(i).selected) {
                        FileUtils.copyFile(new File(items.get(i).path), new File(source.getPath() + File.separator + new File(items.get(i).path).getName()), getActivity());
                    }
                }
            }
            // The archive path is compressDir, a separator, zipName, then the tag_zip suffix; the
            // completion task receives this path together with the source and zipRoot.
            String zipPath = compressDir + File.separator + fileName + getString(R.string.tag_zip);
            ZipHelper.zip(source.getPath(), zipPath, "");
            // When the fragment has no activity by the time zipping ends, the completion task does
            // not run.
            if (getActivity() != null) {
            getActivity().runOnUiThread(new WordCompressDoneTask(WordFragment.this, zipPath, source, zipRoot));
            }
        }).start();
    }

    /**
     * Collects the selected files that still exist into SharedFileLists.tempFiles and opens the
     * copy/move screen. The selection is cleared before that screen opens.
     */
    public final void startCopyMove() {
        // rootSelected is passed on through the shared isLoading flag before the file list is
        // built.
        SharedFileLists.isLoading = this.rootSelected;
        SharedFileLists.tempFiles = new ArrayList<>();
        for (int i = ZERO; i < items.size(); i++) {
            if (items.get(i).selected) {
                File file = new File(items.get(i).path);
                // Selected files that no longer exist on disk are left out.
                if (file.exists()) {
                    SharedFileLists.tempFiles.add(file);
                }
            }
        }
        // When none remain, a toast is shown and the selection is kept.
        if (SharedFileLists.tempFiles.size() == ZERO) {
            Toast.makeText(getActivity(), getString(R.string.select_file_msg), Toast.LENGTH_SHORT).show();
            return;
        }
        clearSelection();
        // The copy/move screen opens once the interstitial ad closes.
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
     * Called once loading or sorting has finished. It shows the list or the empty view and
     * installs the click handlers on the adapter's static fields.
     */
    public final void initAdapter() {
        // The spinner shown in onCreateView is hidden whether or not anything was found.
        this.progressBar.setVisibility(View.GONE);
        // With no items, no new adapter is created and the handlers are not installed.
        if (items.size() == ZERO) {
            this.recyclerView.setVisibility(View.GONE);
            this.llEmpty.setVisibility(View.VISIBLE);
            return;
        }
        this.recyclerView.setVisibility(View.VISIBLE);
        this.llEmpty.setVisibility(View.GONE);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // A new adapter is built on each call over the same items list.
        this.adapter = new WordAdapter(getActivity(), this.items);
        this.recyclerView.setAdapter(this.adapter);
        // The handlers are static on WordAdapter, so they hold this fragment's lambdas until
        // another call replaces them.
        WordAdapter.clickListener = (position, view) -> {
            // In selection mode a tap toggles the item; otherwise the file opens in another app.
            if (items.get(position).selectionMode) {
                items.get(position).selected = !items.get(position).selected;
                adapter.notifyDataSetChanged();
                refreshSelection();
                return;
            }
            File file = new File(items.get(position).path);
            // The file is opened through a FileProvider content URI whose authority is the package
            // name plus tag_provider; PathUtils.setDataAndType fills in the intent's data and
            // type.
            Uri uri = FileProvider.getUriForFile(getContext().getApplicationContext(), getContext().getPackageName() + getString(R.string.tag_provider), file);
            Intent intent = MiscHelpers.createActionIntent("android.intent.action.VIEW");
            PathUtils.setDataAndType(file, intent, uri, 1);
            startActivity(Intent.createChooser(intent, "Open with"));
        };
        WordAdapter.longClickListener = (position, view) -> {
            // A long press always selects the pressed item and never unselects it, and it switches
            // every item into selection mode, so later taps toggle rows instead of opening files.
            items.get(position).selected = true;
            for (int i = ZERO; i < items.size(); i++) {
                items.get(i).selectionMode = true;
            }
            adapter.notifyDataSetChanged();
            refreshSelection();
        };
    }

    /**
     * Sort modes as saved by the sort sheet: 1 name ascending, 2 name descending, 3 size
     * descending, 4 size ascending, 5 and 6 date (newest first, oldest first). Any other value does nothing.
     */
    public void updateList(int type) {
        // Sorting is skipped while the list is empty or before the first adapter exists.
        if (items.size() == ZERO || adapter == null) {
            return;
        }
        switch (type) {
            case 1:
                // Mode 1 goes through sortByName; modes 2 to 4 pass the name and size comparators
                // to Collections.sort directly.
                sortByName();
                break;
            case 2:
                Collections.sort(items, NameDescComparator3.INSTANCE);
                break;
            case 3:
                Collections.sort(items, SizeDescComparator3.INSTANCE);
                break;
            case 4:
                Collections.sort(items, FileSizeAscComparator.INSTANCE);
                break;
            case 5:
                sortBySize(true);
                break;
            case 6:
                sortBySize(false);
                break;
            // Unknown modes return before the notify, so neither the list nor the view changes.
            default:
                return;
        }
        adapter.notifyDataSetChanged();
    }

    public final void sortByName() {
        // FileNameComparator3 decides the order of mode 1.
        Collections.sort(items, FileNameComparator3.instance);
    }

    /**
     * dsc true puts the newest files first.
     */
    public final void sortBySize(boolean dsc) {
        // Long.compare avoids the overflow that subtracting two long timestamps could cause. With
        // dateModified values 100 and 300, dsc true puts 300 first and dsc false puts 100 first.
        Collections.sort(items, (a, b) -> dsc ? Long.compare(b.dateModified, a.dateModified) : Long.compare(a.dateModified, b.dateModified));
    }

    /**
     * Clears selection flags and selection mode on every item and hides the bottom bar. The
     * screen is told to leave selection mode even when the list is empty. selectedCount keeps
     * the last count: the compress completion reads it after clearing, to keep a single source.
     */
    public void clearSelection() {
        // Item flags are reset only when there are items, and the bottom bar is hidden in the same
        // branch.
        if (items.size() != ZERO) {
            for (int i = ZERO; i < items.size(); i++) {
                items.get(i).selected = false;
                items.get(i).selectionMode = false;
            }
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            llBottomOption.setVisibility(View.GONE);
        }
        ((DocumentActivity) getActivity()).updateSelectionMode(true, false, 0);
    }

    public final void shareSelected() {
        // Each selected item becomes a FileProvider content URI with the same authority used for
        // opening; with nothing selected the chooser still opens with an empty stream list.
        ArrayList<Uri> selected = new ArrayList<>();
        Intent intentShare = new Intent("android.intent.action.SEND_MULTIPLE");
        for (int i = ZERO; i < items.size(); i++) {
            if (items.get(i).selected) {
                selected.add(FileProvider.getUriForFile(getActivity(), getActivity().getPackageName() + getString(R.string.tag_provider), new File(items.get(i).path)));
            }
        }
        intentShare.setType(getString(R.string.allType));
        // Flag 1 grants read permission on the shared URIs.
        intentShare.addFlags(1);
        // ALLOW_MULTIPLE and the stream list are both set, and NEW_TASK is added because the
        // chooser is started from the activity.
        intentShare.putExtra("android.intent.extra.ALLOW_MULTIPLE", true);
        intentShare.putParcelableArrayListExtra("android.intent.extra.STREAM", selected);
        intentShare.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getActivity().startActivity(Intent.createChooser(intentShare, "Share with..."));
    }

    /**
     * Deletes the selected files on a worker thread and drops them from the list. The paths that
     * were deleted are passed to WordDeleteDoneTask on the UI thread.
     */
    public final void runPendingAction() {
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.setMessage(getString(R.string.delete_file_title));
            progressDialog.show();
        }
        new Thread(() -> {
            // Every item leaves selection mode and unselected items go to kept; each selected file
            // that deleteFile reports as removed has its path recorded and scanned so the media
            // store drops it.
            ArrayList<String> paths = new ArrayList<>();
            ArrayList<FileItem> kept = new ArrayList<>();
            for (int i = ZERO; i < items.size(); i++) {
                FileItem item = items.get(i);
                item.selectionMode = false;
                if (!item.selected) {
                    kept.add(item);
                    continue;
                }
                File fileToDelete = new File(item.path);
                if (FileUtils.deleteFile(fileToDelete, getActivity())) {
                    paths.add(fileToDelete.getPath());
                    MediaScannerConnection.scanFile(getActivity(), new String[]{fileToDelete.getPath()}, (String[]) null, WordScanCompletedListener.INSTANCE);
                }
            }
            // items is replaced by kept on the UI thread, where the adapter reads it, and
            // WordDeleteDoneTask then gets the deleted paths.
            getActivity().runOnUiThread(() -> {
                items.clear();
                items.addAll(kept);
                new WordDeleteDoneTask(WordFragment.this, paths).run();
            });
        }).start();
    }

    public final void removeFiles(ArrayList<String> paths) {
        // Null or empty input changes nothing.
        if (paths == null || paths.size() == ZERO) {
            return;
        }
        for (int i = ZERO; i < paths.size(); i++) {
            // Matching ignores case, and only the first matching item for each path is removed;
            // the break right after the removal means the index shift cannot skip an item. For
            // example, "/d/A.doc" removes an item whose path is "/d/a.doc".
            for (int j = ZERO; j < items.size(); j++) {
                if (paths.get(i).equalsIgnoreCase(items.get(j).path)) {
                    items.remove(j);
                    break;
                }
            }
        }
        if (this.adapter != null) {
            this.adapter.notifyDataSetChanged();
        }
        // The list and the empty view are switched according to the new size.
        this.recyclerView.setVisibility(items.size() == ZERO ? View.GONE : View.VISIBLE);
        this.llEmpty.setVisibility(items.size() == ZERO ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 300 with result -1 (Activity.RESULT_OK) and a returned URI is handled.
        if (requestCode != 300 || resultCode != -1 || data == null || data.getData() == null) {
            return;
        }
        Uri treeUri = data.getData();
        // The tree URI string is saved first. Then the read and write grant bits present in the
        // result's flags are taken as a persistable permission, so access outlasts this process;
        // if that fails, the error is printed and the pending action still runs.
        PreferenceStore.saveSdCardTreeUri(getActivity(), treeUri.toString());
        try {
            final int takeFlags = data.getFlags() & (Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            getActivity().getContentResolver().takePersistableUriPermission(treeUri, takeFlags);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The interrupted action resumes: 1 deletes, 3 compresses, and any other value does
        // nothing.
        if (pendingAction == 1) {
            runPendingAction();
        } else if (pendingAction == 3) {
            compressSelected();
        }
    }
}
