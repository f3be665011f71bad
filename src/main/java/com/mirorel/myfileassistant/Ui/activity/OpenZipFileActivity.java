package com.mirorel.myfileassistant.Ui.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.adapter.ZipHeaderListAdapter;
import com.mirorel.myfileassistant.adapter.ZipStorageAdapter;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import app.callback.CreateFolderListener;
import app.callback.DialogUtils;
import app.callback.ExtractCancelListener;
import app.callback.ExtractZipCompletionTask;
import app.callback.OpenZipUpdateTask;
import app.callback.ZipEntryIndexTask;
import app.callback.ZipNameConfirmListener;
import app.model.FileItem2;
import archive.ZipExtractor;
import butterknife.ButterKnife;
import files.FileExtensions;

/**
 * One archive from the archive list (extras zip_name_tag and zip_path_tag): its top-level entries,
 * all picked for extracting at first, with a breadcrumb of the folders the user opens inside it.
 * Extract asks for a folder name and unpacks the picked entries into that folder of the app's
 * Extracted folder.
 */
public class OpenZipFileActivity extends AppCompatActivity {
    public AppCompatTextView btnCancel, btnExtract, txtSelect;
    public AppCompatImageView ivBack, ivClose;
    public ImageView ivCheckAll, ivUncheck;
    public LinearLayout llBottomOption, llEmpty;
    public RelativeLayout llCheckAll, llFavourite, loutSelected, loutToolbar;
    public ProgressBar progressBar;
    public RecyclerView recyclerView, rvHeader;
    public TextView txtHeaderTitle;

    public String zipPath;
    public String zipName;
    /** The archive's top-level entries, the ones the user picks for extracting. */
    public ArrayList<FileItem2> zipEntries = new ArrayList<>();
    /** The entries shown: zipEntries itself, or the folder the user opened, which cannot be picked. */
    public ArrayList<FileItem2> zipItems = zipEntries;
    /** The breadcrumb: the extract folder, then one path a folder opened in the archive. */
    public ArrayList<String> pathList = new ArrayList<>();
    public ZipStorageAdapter adapter;
    public ZipHeaderListAdapter headerAdapter;
    public ProgressDialog progressDialog;
    /** The app's Extracted folder, where named extract folders go, and its path. */
    public File extractFolder;
    public String extractPath;
    /** The name of the folder the next extract writes into. */
    public String extractName;
    public int selectedCount;
    /** Entries start picked, so this starts true. */
    public boolean isAllSelected = true;
    /** 1 once a folder of a taken name was replaced by a free one. */
    public int pendingAction;
    /** Every file and folder of the last extract, filled by collectFiles. */
    public ArrayList<FileItem2> extractedFiles = new ArrayList<>();

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_open_zip);
        // The binding must run after setContentView, so the views it looks up exist.
        ButterKnife.bind(this);
        zipName = getIntent().getStringExtra(getString(R.string.zip_name_tag));
        zipPath = getIntent().getStringExtra(getString(R.string.zip_path_tag));
        txtHeaderTitle.setText(zipName);
        progressDialog = ListScreenHelper.progressDialog(this);
        progressBar.setVisibility(View.VISIBLE);
        // Indexing runs on a worker thread; zipName, zipPath and the dialog are set first so they
        // are in place when it runs.
        new Thread(new ZipEntryIndexTask(this)).start();
    }

    /** One handler for the views the binding routes here. */
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back || id == R.id.iv_close) {
            onBackPressed();
        } else if (id == R.id.btn_cancel) {
            finish();
        } else if (id == R.id.ll_check_all) {
            // The toggle depends on isAllSelected. With 3 of 5 picked it is false, so a tap picks
            // all 5; only a full selection is cleared.
            boolean select = !isAllSelected;
            for (FileItem2 item : zipEntries) {
                item.isSelected = select;
            }
            adapter.notifyDataSetChanged();
            refreshView();
        } else if (id == R.id.btn_extract) {
            askExtractName();
        }
    }

    /** Asks for the extract folder's name; a name already taken asks whether to replace that folder. */
    private void askExtractName() {
        BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.WideDialog);
        // Must come before setContentView, as window features cannot be requested afterwards.
        dialog.requestWindowFeature(1);
        dialog.setContentView(R.layout.dialog_create_folder);
        AppCompatEditText name = (AppCompatEditText) DialogUtils.configureDialog(0, dialog.getWindow(), dialog, 17, R.id.edt_file_name);
        name.setText(FileExtensions.removeExtension(zipName));
        dialog.findViewById(R.id.btn_cancel).setOnClickListener(new ExtractCancelListener(this, dialog));
        dialog.findViewById(R.id.btn_ok).setOnClickListener(v -> {
            String folder = name.getText().toString();
            // The name dialog stays open, so the user can type again.
            if (folder.isEmpty()) {
                Toast.makeText(this, getString(R.string.extract_validation), Toast.LENGTH_SHORT).show();
                return;
            }
            dialog.dismiss();
            // Only a free name extracts at once; a taken one goes through the replace dialog
            // below.
            if (!new File(extractPath, folder).exists()) {
                extractName = folder;
                refreshList();
                return;
            }
            Dialog exists = new Dialog(this, R.style.WideDialog);
            exists.requestWindowFeature(1);
            exists.setContentView(R.layout.dialog_extract_exists);
            exists.findViewById(R.id.btn_ok).setOnClickListener(new ZipNameConfirmListener(this, folder, exists));
            exists.findViewById(R.id.btn_create).setOnClickListener(new CreateFolderListener(this, exists, folder));
            exists.findViewById(R.id.btn_cancel).setOnClickListener(new ExtractCancelListener(this, exists));
            exists.show();
        });
        dialog.show();
    }

    /**
     * Unpacks the archive into the folder extractName of the extract folder on a worker thread;
     * ExtractZipCompletionTask then removes what was not picked and closes the screen. May be called
     * from the media scanner's thread.
     */
    public void refreshList() {
        // Posted to the UI thread because a dialog cannot be shown from the scanner's thread.
        runOnUiThread(() -> ListScreenHelper.showProgress(progressDialog, getString(R.string.enter_extract_name)));
        // The target folder is fixed here, so a later change to extractName does not affect this
        // run.
        final File folder = new File(extractPath, extractName);
        new Thread(() -> {
            boolean extracted = ZipExtractor.extract(zipPath, folder);
            // On failure only the dialog closes; the screen stays open for another try.
            runOnUiThread(extracted ? new ExtractZipCompletionTask(this, folder.getPath()) : () -> {
                progressDialog.dismiss();
                Toast.makeText(this, getString(R.string.error_msg_1), Toast.LENGTH_SHORT).show();
            });
        }).start();
    }

    /** Adds every file and folder under path to extractedFiles, each folder before its contents. */
    public void collectFiles(String path) {
        // listFiles returns null for a path that is not a readable folder, and that ends this
        // branch.
        File[] files = new File(path).listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            FileItem2 item = new FileItem2();
            item.name = file.getName();
            item.path = file.getPath();
            item.file = file;
            item.isDirectory = file.isDirectory();
            extractedFiles.add(item);
            if (file.isDirectory()) {
                collectFiles(file.getPath());
            }
        }
    }

    /** The first of base/name, base/name (1), base/name (2) ... that does not exist. */
    public File findAvailableFile(String name, String base) {
        File file = new File(base, name);
        // If "a" and "a (1)" exist, the loop stops at "a (2)".
        for (int i = 1; file.exists(); i++) {
            file = new File(base, name + " (" + i + ")");
        }
        return file;
    }

    /** Recounts the picked entries after a tap and shows the count. */
    public void refreshView() {
        int count = 0;
        for (FileItem2 item : zipEntries) {
            if (item.isSelected) {
                count++;
            }
        }
        selectedCount = count;
        // An empty archive gives 0 == 0, so it counts as all selected.
        isAllSelected = count == zipEntries.size();
        updateToolbar(false, true, count);
    }

    /** Switches between the title bar and the selection bar, with the picked count. */
    public void updateToolbar(boolean showToolbar, boolean showSelection, int count) {
        loutToolbar.setVisibility(showToolbar ? View.VISIBLE : View.GONE);
        loutSelected.setVisibility(showSelection ? View.VISIBLE : View.GONE);
        ivCheckAll.setVisibility(isAllSelected ? View.VISIBLE : View.GONE);
        txtSelect.setText(count + getString(R.string.tag_space_selected));
    }

    /** Opens the folder of this name in the folder shown. */
    public void openFolder(String name) {
        // Needs pathList to hold at least the extract folder entry, or get throws
        // IndexOutOfBoundsException.
        pathList.add(pathList.get(pathList.size() - 1) + File.separator + name);
        browse();
    }

    /** Shows the folder of the last breadcrumb entry: the top level, or a folder inside the archive. */
    public void browse() {
        // Both an empty breadcrumb and one holding only the extract folder show the top level.
        if (pathList.size() <= 1) {
            zipItems = zipEntries;
        } else {
            // Strips extractPath and its separator. "/x/Extracted/docs/sub" with extractPath
            // "/x/Extracted" becomes "docs/sub", whose "/" matches zip entry names.
            zipItems = listFolder(pathList.get(pathList.size() - 1).substring(extractPath.length() + 1));
        }
        new OpenZipUpdateTask(this).run();
    }

    /** The entries directly inside a folder of the archive, given as a path such as "docs/sub". */
    private ArrayList<FileItem2> listFolder(String folder) {
        ArrayList<FileItem2> children = new ArrayList<>();
        ArrayList<String> names = new ArrayList<>();
        // The archive is reopened on every folder change, and try-with-resources closes it again.
        try (ZipFile zipFile = new ZipFile(zipPath)) {
            ArrayList<String> entries = new ArrayList<>();
            Set<String> tops = new HashSet<>();
            for (Enumeration<? extends ZipEntry> e = zipFile.entries(); e.hasMoreElements(); ) {
                String name = e.nextElement().getName();
                entries.add(name);
                // "docs/a.txt" gives "docs"; a file at the top level gives its own name.
                tops.add(name.split("/")[0]);
            }
            // One top-level folder is shown by its contents (as ZipEntryIndexTask lists it), so its
            // name leads every path.
            String top = tops.size() == 1 ? tops.iterator().next() : null;
            // A top name with no MIME type counts as a folder. A single top "Album" and folder
            // "docs" give "Album/docs/"; a single top "a.txt" gives just "docs/".
            String prefix = (top != null && FileExtensions.getMimeType(top) == null ? top + "/" : "") + folder + "/";
            for (String name : entries) {
                // Skips entries outside the folder and the folder's own "docs/" entry, whose
                // length equals the prefix.
                if (!name.startsWith(prefix) || name.length() == prefix.length()) {
                    continue;
                }
                String rest = name.substring(prefix.length());
                int slash = rest.indexOf('/');
                // With prefix "docs/", "docs/sub/x.txt" leaves "sub/x.txt", so the child is "sub"
                // and it counts as a folder.
                String child = slash < 0 ? rest : rest.substring(0, slash);
                // Every entry under a subfolder yields the same child name, so each child is
                // listed once.
                if (names.contains(child)) {
                    continue;
                }
                names.add(child);
                FileItem2 item = new FileItem2();
                item.name = child;
                item.file = new File(child);
                item.path = item.file.getAbsolutePath();
                item.isDirectory = slash >= 0;
                item.mimeType = FileExtensions.getMimeType(child);
                children.add(item);
            }
        } catch (IOException e) {
            // On a read error the folder shows as empty.
            e.printStackTrace();
        }
        return children;
    }

    @Override
    public void onBackPressed() {
        // Back walks up the breadcrumb one folder at a time and closes the screen only at the top
        // level.
        if (pathList.size() > 1) {
            pathList.remove(pathList.size() - 1);
            browse();
        } else {
            finish();
        }
    }
}
