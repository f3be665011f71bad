/*
 * Runnable that finishes a compress job on the zip screen. It clears the selection, closes the
 * progress dialog and shows a success or error toast depending on whether an output path was
 * given. On success it scans the new archive and posts a FileListEvent for it. Unless compressMode
 * is 1, it then deletes the source file and the optional extra file, scanning each path that was
 * removed.
 */
package app.callback;

import android.media.MediaScannerConnection;
import android.widget.Toast;

import app.core.BusManager;
import app.core.FileUtils;
import events.FileListEvent;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.Ui.activity.ZipActivity;

import java.io.File;

public class ZipCompleteTask implements Runnable {
    public final String outputPath;
    public final File extraFile;
    public final ZipActivity activity;
    public final File outputFile;

    public ZipCompleteTask(ZipActivity zipActivity, String str, File file, File file2) {
        this.activity = zipActivity;
        this.outputPath = str;
        this.outputFile = file;
        this.extraFile = file2;
    }

    @Override
    public final void run() {
        ZipActivity activity = this.activity;
        String str = this.outputPath;
        File file = this.outputFile;
        File file2 = this.extraFile;
        activity.clearSelection();
        // progressDialog has to be non-null here, or isShowing throws.
        if (activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
        Toast.makeText(activity, activity.getString(str != null ? R.string.compress_success_msg : R.string.error_msg_1), Toast.LENGTH_SHORT).show();
        // A null output path means the archive failed: nothing is scanned or posted.
        if (str != null) {
            // Scanning registers the new archive with the media store.
            MediaScannerConnection.scanFile(activity, new String[]{str}, null, ZipScanCompletedListener.INSTANCE);
            BusManager busManager = BusManager.getInstance();
            FileListEvent fileListEvent = new FileListEvent(str);
            // Publish the new archive to the event bus.
            busManager.post(fileListEvent);
            // Mode 1 keeps the sources; any other mode deletes them after archiving.
            if (activity.compressMode != 1) {
                if (FileUtils.deleteFile(file, activity)) {
                    // A path is scanned only when deleteFile returns true for it.
                    MediaScannerConnection.scanFile(activity, new String[]{file.getPath()}, null, ZipScanListener3.instance);
                }
                if (file2 != null && FileUtils.deleteFile(file2, activity)) {
                    MediaScannerConnection.scanFile(activity, new String[]{file2.getPath()}, null, ZipScanListener5.instance);
                }
            }

        }
    }
}
