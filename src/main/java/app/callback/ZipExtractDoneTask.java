/*
 * Runnable that ends a zip extraction. It clears the selection, closes the progress dialog if it
 * is showing, shows a success toast, scans the output path and posts a FileListEvent for it on the
 * shared bus. The path is read from the File in the constructor, so a null File fails at
 * construction rather than in run.
 */
package app.callback;

import android.media.MediaScannerConnection;
import android.widget.Toast;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.Ui.activity.ZipActivity;
import events.FileListEvent;
import app.core.BusManager;

import java.io.File;

public class ZipExtractDoneTask implements Runnable {
    public final ZipActivity activity;
    public final String path;

    @Override
    public final void run() {
        ZipActivity zipActivity = this.activity;
        String str = this.path;
        zipActivity.clearSelection();
        // clearSelection runs even when the path is null, but a null path gets no toast and no
        // scan.
        if (str != null) {
            if (zipActivity.progressDialog.isShowing()) {
                zipActivity.progressDialog.dismiss();
            }
            Toast.makeText(zipActivity, zipActivity.getString(R.string.extract_success_msg), 0).show();
            MediaScannerConnection.scanFile(zipActivity, new String[]{str}, null, ZipScanListener2.INSTANCE);
            BusManager instance = BusManager.getInstance();
            FileListEvent eventBus = new FileListEvent(str);
            instance.post(eventBus);
        }
    }

    public ZipExtractDoneTask(ZipActivity zipActivity, File file) {
        this.activity = zipActivity;
        this.path = file.getPath();
    }
}
