/*
 * Finishes a compress job in AudioActivity. It clears the selection, closes the progress dialog
 * and shows a toast: success when path is non-null, error otherwise. On success it scans the new
 * file and posts a FileListEvent for it on the BusManager. Unless pendingAction is 1, it then
 * deletes the source file and the optional extra file, scanning each path that was actually
 * deleted.
 */
package app.callback;

import android.media.MediaScannerConnection;
import android.widget.Toast;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.Ui.activity.AudioActivity;

import app.core.BusManager;
import app.core.FileUtils;
import events.FileListEvent;

import java.io.File;

public class AudioCompressTask implements Runnable {
    public final AudioActivity activity;
    /**
     * Output path of the compressed file; null signals failure, and then only the selection,
     * dialog and error toast are handled.
     */
    public final String path;
    public final File file;
    /**
     * Optional second file removed along with the source; may be null.
     */
    public final File extraFile;

    public AudioCompressTask(AudioActivity activity, String str, File file, File file2) {
        this.activity = activity;
        this.path = str;
        this.file = file;
        this.extraFile = file2;
    }

    @Override
    public final void run() {
        this.activity.clearSelection();
        // Dismisses only a dialog that is still showing.
        if (this.activity.progressDialog.isShowing()) {
            this.activity.progressDialog.dismiss();
        }
        Toast.makeText(this.activity, this.activity.getString(this.path != null ? R.string.compress_success_msg : R.string.error_msg_1), Toast.LENGTH_SHORT).show();
        if (this.path != null) {
            MediaScannerConnection.scanFile(this.activity, new String[]{this.path}, null, AudioScanLogListener.INSTANCE);
            BusManager busManager = BusManager.getInstance();
            FileListEvent fileListEvent = new FileListEvent(this.path);
            busManager.post(fileListEvent);
            // A pendingAction of 1 keeps the original files.
            if (this.activity.pendingAction != 1) {
                if (FileUtils.deleteFile(this.file, this.activity)) {
                    // A scan is requested only when deleteFile reports success, so media listings
                    // drop the removed path.
                    MediaScannerConnection.scanFile(this.activity, new String[]{this.file.getPath()}, null, AudioScanIgnoredListener.INSTANCE);
                }
                File file = this.extraFile;
                // The null check comes first, so a missing extra file skips both the delete and
                // the scan.
                if (file != null && FileUtils.deleteFile(file, this.activity)) {
                    MediaScannerConnection.scanFile(this.activity, new String[]{this.extraFile.getPath()}, null, AudioScanCompletedListener.INSTANCE);
                }
            }
        }
    }
}
