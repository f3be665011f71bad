/*
 * Runnable that finishes an image compress job on the image screen: it clears selection, closes
 * the progress dialog, reports the result, asks the media scanner to index the output, posts a
 * FileListEvent on the bus, and may delete two files. The activity's zipFolder, lastZipPath,
 * compressFolder and selectedCount are copied at construction, so later changes to those fields do
 * not affect a run.
 */
package app.callback;

import android.media.MediaScannerConnection;
import android.widget.Toast;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.Ui.activity.ImageActivity;

import java.io.File;

import events.FileListEvent;
import app.core.BusManager;
import app.core.FileUtils;

public class ImageCompressDoneTask implements Runnable {
    public final File backupFile;
    public final ImageActivity activity;
    public final File sourceFile;
    public final String outputPath;
    public final int selectedCount;

    public ImageCompressDoneTask(ImageActivity activity) {
        this.activity = activity;
        this.sourceFile = activity.zipFolder;
        this.outputPath = activity.lastZipPath;
        this.backupFile = activity.compressFolder;
        this.selectedCount = activity.selectedCount;
    }

    @Override
    public final void run() {
        ImageActivity activity = this.activity;
        File file = this.sourceFile;
        String str = this.outputPath;
        File file2 = this.backupFile;
        activity.clearSelection();
        if (activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
        // With no source file only the error toast appears; nothing is scanned, posted or deleted.
        if (file == null) {
            Toast.makeText(activity, activity.getString(R.string.error_msg_1), 0).show();
        } else if (str == null) {
        } else {
            Toast.makeText(activity, activity.getString(R.string.compress_success_msg), 0).show();
            MediaScannerConnection.scanFile(activity, new String[]{str}, null, ImageScanCompletedListener.INSTANCE);
            BusManager busManager = BusManager.getInstance();
            FileListEvent event = new FileListEvent(str);
            busManager.post(event);
            // With exactly one selected item the source and backup files are kept; otherwise each
            // is deleted and, only when deletion succeeds, rescanned so the media store drops it.
            if (selectedCount == 1) {
                return;
            }
            if (FileUtils.deleteFile(file, activity)) {
                MediaScannerConnection.scanFile(activity, new String[]{file.getPath()}, null, ImageScanListener2.INSTANCE);
            }
            if (file2 != null && FileUtils.deleteFile(file2, activity)) {
                MediaScannerConnection.scanFile(activity, new String[]{file2.getPath()}, null, ImageScanListener.instance);
            }
        }
    }
}
