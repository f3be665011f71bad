package app.callback;

import android.media.MediaScannerConnection;
import android.widget.Toast;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.Ui.activity.StorageActivity;

import java.io.File;

/**
 * Runs after an extraction in StorageActivity: reloads the current folder, closes progress,
 * notifies the user and scans the result.
 */
public class StorageExtractTask implements Runnable {
    public final StorageActivity activity;
    public final String filePath;

    @Override
    public final void run() {
        // The selection is cleared first, even when filePath is null.
        this.activity.clearSelection();
        if (this.filePath != null) {
            // The list is cleared before loadFiles, so the reload does not keep stale entries.
            this.activity.fileList.clear();
            this.activity.loadFiles(this.activity.currentPath);
            if (this.activity.progressDialog.isShowing()) {
                this.activity.progressDialog.dismiss();
            }
            Toast.makeText(this.activity, this.activity.getString(R.string.extract_success_msg), Toast.LENGTH_SHORT).show();
            MediaScannerConnection.scanFile(this.activity, new String[]{this.filePath}, null, StorageScanListener4.INSTANCE);
        }
    }

    /**
     * The path is taken at construction; a null file throws here, not in run.
     */
    public StorageExtractTask(StorageActivity activity, File file) {
        this.activity = activity;
        this.filePath = file.getPath();
    }
}
