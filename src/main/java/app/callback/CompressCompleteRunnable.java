package app.callback;

import android.media.MediaScannerConnection;
import android.widget.Toast;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.Ui.activity.ApkActivity;

import app.core.BusManager;
import app.core.FileUtils;

import events.FileListEvent;


import java.io.File;

/**
 * ApkActivity — runnable executed after compression completes.
 * Dismisses the dialog, shows a success Toast, scans the new archive, posts it
 * on the bus, and for other operation types handles and scans the source files.
 */
public class CompressCompleteRunnable implements Runnable {
    public final ApkActivity activity;
    public final String       archivePath;
    public final File         sourceFile;
    public final File         extraFile;   // may be null

    public CompressCompleteRunnable(ApkActivity activity, String archivePath,
                                    File sourceFile, File extraFile) {
        this.activity    = activity;
        this.archivePath = archivePath;
        this.sourceFile  = sourceFile;
        this.extraFile   = extraFile;
    }

    /**
     * clearSelection always runs; everything after it only when an archive path exists, so
     * null means the compression failed.
     */
    @Override
    public final void run() {
        ApkActivity apkActivity = this.activity;
        String archive = this.archivePath;
        File source = this.sourceFile;
        File extra = this.extraFile;

        apkActivity.clearSelection();
        // progressDialog must be non-null here, as no null check is made.
        if (apkActivity.progressDialog.isShowing()) {
            apkActivity.progressDialog.dismiss();
        }
        Toast.makeText(apkActivity, apkActivity.getString(archive != null ? R.string.compress_success_msg : R.string.error_msg_1),
            Toast.LENGTH_SHORT).show();
        if (archive != null) {
            MediaScannerConnection.scanFile(apkActivity, new String[]{archive}, null, ApkScanListener4.INSTANCE);
            BusManager busManager = BusManager.getInstance();
            FileListEvent event = new FileListEvent(archive);
            busManager.post(event);
            int type = apkActivity.operationType;
            // For any operation type other than 1, the source and the optional extra file are
            // deleted after archiving, and each path is rescanned only if its delete succeeded.
            if (type != 1) {
                if (FileUtils.deleteFile(source, apkActivity)) {
                    MediaScannerConnection.scanFile(apkActivity, new String[]{source.getPath()}, null, ApkScanListener2.INSTANCE);
                }
                if (extra != null && FileUtils.deleteFile(extra, apkActivity)) {
                    MediaScannerConnection.scanFile(apkActivity, new String[]{extra.getPath()}, null, ApkScanListener3.instance);
                }
            }
        }
    }
}
