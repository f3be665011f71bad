/*
 * Wraps up a PDF compression on the UI thread. The selection and progress dialog are always
 * cleared. On success it toasts, rescans the output file and posts its path on the bus, then
 * deletes and rescans the source file and the optional second file.
 */
package app.callbacks;

import android.media.MediaScannerConnection;
import android.widget.Toast;

import app.core.BusManager;
import app.core.FileUtils;
import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.Ui.fragment.PdfFragment;
import events.FileListEvent;

import java.io.File;

public class PdfCompressDoneTask implements Runnable {
    public final PdfFragment fragment;
    public final String path;
    public final File sourceFile;
    public final File targetFile;

    @Override
    public final void run() {

        PdfFragment fragment = this.fragment;
        String path = this.path;
        File noFile = this.sourceFile;
        File root = this.targetFile;

        // The selection is cleared before the success check, so the list leaves selection mode
        // even when compression failed.
        fragment.clearSelection();
        if (fragment.progressDialog.isShowing()) {
            fragment.progressDialog.dismiss();
        }

        // A null output path means failure; then only the selection reset and the dismiss run.
        if (path != null) {
            Toast.makeText(fragment.getActivity(), fragment.getString(R.string.compress_success_msg), Toast.LENGTH_SHORT).show();
            MediaScannerConnection.scanFile(fragment.getActivity(), new String[]{path}, null, PdfScanListener2.instance);
            // Posts the output path as a FileListEvent after the rescan request has been queued.
            BusManager.getInstance().post(new FileListEvent(path));

            // With any compressType other than 1, the source file is deleted. Its path is
            // rescanned only if that delete returned true; with type 1 the source is kept.
            if (fragment.compressType != 1) {
                if (FileUtils.deleteFile(noFile, fragment.getActivity())) {
                    MediaScannerConnection.scanFile(fragment.getActivity(), new String[]{noFile.getPath()}, null, PdfScanListener.INSTANCE);
                }
            }
            // targetFile may be null, and then it is skipped. Otherwise it is deleted and
            // rescanned only after a successful delete.
            if (root != null && FileUtils.deleteFile(root, fragment.getActivity())) {
                MediaScannerConnection.scanFile(fragment.getActivity(), new String[]{root.getPath()}, null, PdfMediaScanListener.INSTANCE);
            }
        }
    }

    public PdfCompressDoneTask(PdfFragment fragment, String path, File sourceFile, File targetFile) {
        this.fragment = fragment;
        this.path = path;
        this.sourceFile = sourceFile;
        this.targetFile = targetFile;
    }
}
