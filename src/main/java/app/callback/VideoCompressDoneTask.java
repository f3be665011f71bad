/*
 * Finishes a video compression on screen. It notifies the activity, reports success, has the media
 * scanner index the output and posts a FileListEvent for it on the shared bus. The source file and
 * output path are copied from the activity when the task is built, so later changes to those
 * fields do not reach it. Unless compressMode is 1, the source file and the optional extra file
 * are then deleted, and each successful delete is scanned.
 */
package app.callback;

import android.media.MediaScannerConnection;
import android.widget.Toast;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.Ui.activity.VideoActivity;
import events.FileListEvent;
import app.core.BusManager;
import app.core.FileUtils;

import java.io.File;

public class VideoCompressDoneTask implements Runnable {
    public final VideoActivity activity;
    public final String outputPath;
    public final File extraFile;
    public final File sourceFile;

    @Override
    public final void run() {
        boolean deleted;
        VideoActivity videoActivity = this.activity;
        File file = this.sourceFile;
        String str = this.outputPath;
        File file2 = this.extraFile;
        videoActivity.onCompressFinished();
        // A null source only shows an error toast. A null output path with a non-null source does
        // nothing beyond onCompressFinished.
        if (file == null) {
            Toast.makeText(videoActivity, "Error", 0).show();
        } else if (str != null) {
            if (videoActivity.progressDialog.isShowing()) {
                videoActivity.progressDialog.dismiss();
            }
            Toast.makeText(videoActivity, videoActivity.getString(R.string.compress_success_msg), 0).show();
            MediaScannerConnection.scanFile(videoActivity, new String[]{str}, null, VideoScanListener4.INSTANCE);
            BusManager instance = BusManager.getInstance();
            FileListEvent eventBus = new FileListEvent(str);
            instance.post(eventBus);
            // In mode 1 both files are kept; any other mode deletes them.
            if (videoActivity.compressMode != 1) {
                if (FileUtils.deleteFile(file, videoActivity)) {
                    MediaScannerConnection.scanFile(videoActivity, new String[]{file.getPath()}, null, VideoScanListener2.INSTANCE);
                }
                if (file2 != null) {
                    deleted = FileUtils.deleteFile(file2, videoActivity);
                } else {
                    deleted = false;
                }
                // deleted stays false when there is no extra file, so this scan runs only for a
                // non-null file2.
                if (deleted) {
                    MediaScannerConnection.scanFile(videoActivity, new String[]{file2.getPath()}, null, VideoActivityScanListener.INSTANCE);
                }
            }
        }
    }

    public VideoCompressDoneTask(VideoActivity videoActivity, File file) {
        this.activity = videoActivity;
        this.sourceFile = videoActivity.sourceFile;
        this.outputPath = videoActivity.outputPath;
        this.extraFile = file;
    }
}
