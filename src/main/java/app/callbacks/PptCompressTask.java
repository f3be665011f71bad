/*
 * Runnable that finishes a PowerPoint compression and always clears the fragment's selection
 * first. When an output path was produced, it closes the progress dialog, shows a success toast,
 * has the media scanner index the archive and posts a FileListEvent carrying that path on the bus.
 * It then deletes the source file unless compressType is 1, and the thumb file when one was given,
 * rescanning each path whose delete succeeded.
 */
package app.callbacks;

import android.media.MediaScannerConnection;
import android.widget.Toast;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.Ui.fragment.PptFragment;

import app.core.BusManager;
import app.core.FileUtils;
import events.FileListEvent;

import java.io.File;

public class PptCompressTask implements Runnable {
    public final PptFragment fragment;
    public final String outputPath;
    public final File sourceFile;
    public final File thumbFile;

    public PptCompressTask(PptFragment pptFragment, String str, File file, File file2) {
        this.fragment = pptFragment;
        this.outputPath = str;
        this.sourceFile = file;
        this.thumbFile = file2;
    }

    @Override
    public final void run() {
        PptFragment pptFragment = this.fragment;
        String str = this.outputPath;
        File file = this.sourceFile;
        File file2 = this.thumbFile;
        pptFragment.clearSelection();
        // A null output path means no archive was made; only the selection clear above happens,
        // and the progress dialog is left as it is.
        if (str != null) {
            if (pptFragment.progressDialog.isShowing()) {
                pptFragment.progressDialog.dismiss();
            }
            Toast.makeText(pptFragment.getActivity(), pptFragment.getString(R.string.compress_success_msg), 0).show();
            MediaScannerConnection.scanFile(pptFragment.getActivity(), new String[]{str}, null, ScanCompletedListener.instance);
            BusManager instance = BusManager.getInstance();
            FileListEvent fileListEvent = new FileListEvent(str);
            instance.post(fileListEvent);
            // Because && short-circuits, deleteFile is not called when compressType is 1; the
            // rescan runs only when the delete reports success.
            if (pptFragment.compressType != 1 && FileUtils.deleteFile(file, pptFragment.getActivity())) {
                MediaScannerConnection.scanFile(pptFragment.getActivity(), new String[]{file.getPath()}, null, PptScanCompletedListener.instance);
            }
            if (file2 != null && FileUtils.deleteFile(file2, pptFragment.getActivity())) {
                MediaScannerConnection.scanFile(pptFragment.getActivity(), new String[]{file2.getPath()}, null, PptScanListener2.INSTANCE);
            }
        }
    }
}
