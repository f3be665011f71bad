/*
 * UI step run when a compress operation for WordFragment finishes. It clears the fragment's
 * selection; then, given an output path, it dismisses the progress dialog, shows a success toast,
 * scans the output into the media index and posts a FileListEvent for it. The source file is
 * deleted unless selectedCount is 1, and the backup file is deleted when present, each deleted
 * path being rescanned.
 */
package app.callbacks;

import android.media.MediaScannerConnection;
import android.widget.Toast;

import app.core.BusManager;
import app.core.FileUtils;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.Ui.fragment.WordFragment;

import events.FileListEvent;


import java.io.File;

public class WordCompressDoneTask implements Runnable {
    public final File backupFile;
    public final String outputPath;
    public final File sourceFile;
    public final WordFragment fragment;

    public WordCompressDoneTask(WordFragment wordFragment, String str, File file, File file2) {
        this.fragment = wordFragment;
        this.outputPath = str;
        this.sourceFile = file;
        this.backupFile = file2;
    }

    @Override
    public final void run() {
        WordFragment fragment = this.fragment;
        String str = this.outputPath;
        File file = this.sourceFile;
        File file2 = this.backupFile;
        // Selection is cleared before the null check, so it happens even without an output path.
        fragment.clearSelection();
        // All later steps, including the deletions, depend on a non-null output path.
        if (str != null) {
            if (fragment.progressDialog.isShowing()) {
                fragment.progressDialog.dismiss();
            }
            Toast.makeText(fragment.getActivity(), fragment.getString(R.string.compress_success_msg), Toast.LENGTH_SHORT).show();
            // Scanning the new path makes it visible to the media index.
            MediaScannerConnection.scanFile(fragment.getActivity(), new String[]{str}, null, WordScanListener2.instance);
            BusManager.getInstance().post(new FileListEvent(str));
            // The source is deleted unless selectedCount is 1; a successful delete is followed by
            // a scan so the index drops the old path.
            if (fragment.selectedCount != 1) {
                if (FileUtils.deleteFile(file, fragment.getActivity())) {
                    MediaScannerConnection.scanFile(fragment.getActivity(), new String[]{file.getPath()}, null, WordScanListener22.instance);
                }
            }
            // A present backup file is deleted, and only a successful delete triggers its scan.
            if (file2 != null && FileUtils.deleteFile(file2, fragment.getActivity())) {
                MediaScannerConnection.scanFile(fragment.getActivity(), new String[]{file2.getPath()}, null, WordMediaScanListener.instance);
            }
        }
    }
}
