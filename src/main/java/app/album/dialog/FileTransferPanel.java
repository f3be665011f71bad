/*
 * Holds the state of the move/copy sheet shown over HiddenCollection and runs the transfer. The
 * constructor registers TransferResultCallback, builds a non-cancelable progress dialog and seeds
 * the selection from SharedFileLists.tempFiles. init must then run before any click or hideSheet,
 * since it sets context, sourcePath, the container and the button listeners. Move and Copy set
 * SharedFileLists.pendingRefresh and call startTransfer, which works on a background thread. A
 * copy then returns to the UI thread through CopyDelayedTask and CopyFinishTask; a move goes
 * through TransferWorker, FinishDelayedTask and MoveFinishTask.
 */
package app.album.dialog;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Environment;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.mirorel.myfileassistant.Gallery.activity.HiddenCollection;
import com.mirorel.myfileassistant.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.io.File;
import java.util.ArrayList;

import app.core.FileUtils;
import app.core.SharedFileLists;
import androidx.appcompat.app.AppCompatActivity;
import files.FileExtensions;

public class FileTransferPanel {
    public Context context;
    public String sourcePath;
    public AppCompatActivity activity;
    public FrameLayout container;
    public CoordinatorLayout coordinator;
    public BottomSheetBehavior sheet;
    public TextView moveView;
    public TextView copyView;
    public TextView cancelView;
    /**
     * Target folder for moves; init points it at external storage, then startTransfer replaces it
     * with sourcePath.
     */
    public String destPath;
    /**
     * newNames and movedFiles are filled by TransferWorker, cleared at the start of each move and
     * posted by MoveFinishTask and TransferResultCallback.
     */
    public ArrayList<String> newNames = new ArrayList<>();
    public ProgressDialog progressDialog;
    /**
     * Suffix counter for uniqueFile; it stays on the panel across recursive calls, so callers
     * reset it to 1 first.
     */
    public int renameCounter = 1;
    public String rootPath;
    /**
     * Copied from SharedFileLists.isLoading; when set, Move and Copy also require checkWriteAccess
     * not to return 2.
     */
    public boolean lockFlag = false;
    public ArrayList<File> movedFiles = new ArrayList<>();
    public ArrayList<File> selectedFiles = new ArrayList<>();

    public FileTransferPanel(HiddenCollection hiddenCollection) {
        this.activity = hiddenCollection;
        this.coordinator = hiddenCollection.findViewById(R.id.bottom_view2);
        this.sheet = BottomSheetBehavior.from(coordinator);
        this.sheet.setState(BottomSheetBehavior.STATE_HIDDEN);
        // registerForActivityResult has to be called before the activity is started, so the panel
        // must be constructed while the activity is being created.
        activity.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new TransferResultCallback(this));
        progressDialog = new ProgressDialog(hiddenCollection);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(hiddenCollection.getString(R.string.delete_file_title));
        progressDialog.setCanceledOnTouchOutside(false);

        this.lockFlag = SharedFileLists.isLoading;
        if (SharedFileLists.tempFiles != null && SharedFileLists.tempFiles.size() != 0) {
            this.selectedFiles.addAll(SharedFileLists.tempFiles);
        }
        this.rootPath = FileExtensions.getRootPath(hiddenCollection, true);
    }

    /**
     * Copies when pendingRefresh is true and moves otherwise; either way the progress dialog is
     * shown and the sheet hidden before the work starts.
     */
    public void startTransfer() {
        // Both modes target sourcePath: the copy loop reads it directly, and TransferWorker reads
        // destPath.
        this.destPath = this.sourcePath;
        if (SharedFileLists.pendingRefresh) {
            if (progressDialog != null){
                progressDialog.setMessage(activity.getString(R.string.copy_file_title));
                progressDialog.show();
            }
            hideSheet();
            new Thread(new Runnable() {
                public void run() {
                    File root = new File(sourcePath);
                    ArrayList<File> fileArrayList = new ArrayList<>();

                    // Copy loop on the worker thread; a file whose copy throws is logged and left
                    // out of the result list, and the loop goes on.
                    for (int i = 0; i < FileTransferPanel.this.selectedFiles.size(); i++) {
                        File selectedFile = (File) FileTransferPanel.this.selectedFiles.get(i);
                        try {
                            File destinationFile;
                            if (selectedFile.isDirectory()) {
                                destinationFile = new File(root.getPath() + File.separator + selectedFile.getName());
                                if (!destinationFile.exists()) {
                                    FileUtils.copyFile(selectedFile, destinationFile, context);
                                    fileArrayList.add(destinationFile);
                                } else {
                                    // On a directory name clash the counter restarts, so the copy
                                    // becomes name(1), or the next free name(n).
                                    FileTransferPanel.this.renameCounter = 1;
                                    destinationFile = uniqueFile(selectedFile.getName(), root.getPath());
                                    FileUtils.copyFile(selectedFile, destinationFile, context);
                                    fileArrayList.add(destinationFile);
                                }
                            } else {
                                destinationFile = new File(root.getPath() + File.separator + selectedFile.getName());
                                if (destinationFile.exists()) {
                                    // On a file name clash, the underScore string and the current
                                    // milliseconds go before the extension. For "photo.jpg" the
                                    // base is "photo" and the extension is the dot string plus
                                    // "jpg"; "notes" has no dot, so its extension is empty.
                                    int dotIndex = selectedFile.getName().lastIndexOf('.');
                                    String baseName = dotIndex >= 0 ? selectedFile.getName().substring(0, dotIndex) : selectedFile.getName();
                                    String extension = dotIndex >= 0 ? activity.getString(R.string.dot) + selectedFile.getName().substring(dotIndex + 1) : "";
                                    destinationFile = new File(root.getPath() + File.separator + baseName + activity.getString(R.string.underScore) + System.currentTimeMillis() + extension);
                                    FileUtils.copyFile(selectedFile, destinationFile, context);
                                    fileArrayList.add(destinationFile);
                                } else {
                                    FileUtils.copyFile(selectedFile, destinationFile, context);
                                    fileArrayList.add(destinationFile);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    ((Activity) context).runOnUiThread(new CopyDelayedTask(FileTransferPanel.this, fileArrayList));
                }
            }).start();
            return;
        }
        hideSheet();
        if (progressDialog != null){
            progressDialog.setMessage(activity.getString(R.string.move_file_title));
            progressDialog.show();
        }
        // Results of a previous move are cleared so that TransferWorker records only this run.
        newNames.clear();
        movedFiles.clear();
        new Thread(new TransferWorker(this)).start();
    }

    /**
     * Binds the panel to its target folder and views: it re-reads the sheet from the same
     * coordinator, hides it, makes it non-draggable, then attaches the visibility callback and the
     * click listeners.
     */
    public void init(Context context, String sourcePath, boolean lockFlag, AppCompatActivity activity) {
        this.context = context;
        this.sourcePath = sourcePath;
        this.activity = activity;
        this.container = activity.findViewById(R.id.rl_sort_back);
        this.container.setVisibility(8);

        this.sheet = BottomSheetBehavior.from(coordinator);
        this.sheet.setState(BottomSheetBehavior.STATE_HIDDEN);
        this.sheet.setDraggable(false);
        SheetVisibilityCallback visibilityCallback = new SheetVisibilityCallback(this);
        this.sheet.addBottomSheetCallback(visibilityCallback);
        this.container.setOnClickListener(new HideOnClickListener(this));

        destPath = Environment.getExternalStorageDirectory().getAbsolutePath();

        moveView = activity.findViewById(R.id.txt_move);
        copyView = activity.findViewById(R.id.txt_copy);
        cancelView = activity.findViewById(R.id.txt_cancel);
        TextView newCollection = activity.findViewById(R.id.newCollection);

        cancelView.setOnClickListener(new ClearSelectionClick(this));
        moveView.setOnClickListener(new MoveClickListener(this));
        copyView.setOnClickListener(new CopyClickListener(this));
    }

    /**
     * Hides the background container and the sheet; container stays null until init runs.
     */
    public void hideSheet() {
        this.container.setVisibility(8);
        this.sheet.setState(BottomSheetBehavior.STATE_HIDDEN);
    }

    // Appends "(n)" to the name, counting up until no such file exists
    public final File uniqueFile(String file, String dest) {
        // With "Album(1)" present and the counter at 1, the first try exists, the counter goes to
        // 2, and the recursive call returns "Album(2)", leaving renameCounter at 2.
        File fileCopy = new File(dest + File.separator + file + "(" + renameCounter + ")");
        if (!fileCopy.exists()) {
            return fileCopy;
        }
        renameCounter++;
        return uniqueFile(file, dest);
    }
}
