/*
 * Runnable that wraps up compression on the text tab. It clears the selection and closes the
 * progress dialog in every case. Only when a compressed path exists does it show the success
 * toast, have the media scanner index the archive, and post a FileListEvent with that path. After
 * that it may delete sourceFile and targetFile, rescanning each file that the delete actually
 * removed, each with its own listener.
 */
package app.callbacks;

import android.media.MediaScannerConnection;
import android.widget.Toast;

import app.core.BusManager;
import app.core.FileUtils;
import events.FileListEvent;
import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.Ui.fragment.TextFragment;

import java.io.File;

public class TextCompressTask implements Runnable {
    public final TextFragment textFragment;
    public final String compressedPath;
    public final File sourceFile;
    public final File targetFile;

    @Override
    public final void run() {
        TextFragment textFragment = this.textFragment;
        String compressedPath = this.compressedPath;
        File sourceFile = this.sourceFile;
        File targetFile = this.targetFile;

        // The selection is cleared and the dialog closed even when compression failed, that is
        // when compressedPath is null.
        textFragment.clearSelection();
        if (textFragment.progressDialog.isShowing()) {
            textFragment.progressDialog.dismiss();
        }

        if (compressedPath != null) {
            Toast.makeText(
                    textFragment.getActivity(),
                    textFragment.getString(R.string.compress_success_msg),
                    Toast.LENGTH_SHORT
            ).show();

            // This asks the media scanner to index the new archive; TextScanListener does nothing
            // with the result.
            MediaScannerConnection.scanFile(
                    textFragment.getActivity(),
                    new String[]{compressedPath},
                    null,
                    TextScanListener.INSTANCE
            );

            // The archive path is announced on the shared BusManager instance as a FileListEvent,
            // after the scan request is made.
            BusManager.getInstance().post(new FileListEvent(compressedPath));

            // The source file is deleted only when compressType is not 1, and rescanned
            // when the delete succeeds.
            if (textFragment.compressType != 1 && FileUtils.deleteFile(sourceFile, textFragment.getActivity())) {
                MediaScannerConnection.scanFile(
                        textFragment.getActivity(),
                        new String[]{sourceFile.getPath()},
                        null,
                        TextScanListener2.instance
                );
            }

            // targetFile may be null and is then left alone; otherwise it is deleted and, if that
            // succeeds, rescanned.
            if (targetFile != null && FileUtils.deleteFile(targetFile, textFragment.getActivity())) {
                MediaScannerConnection.scanFile(
                        textFragment.getActivity(),
                        new String[]{targetFile.getPath()},
                        null,
                        TextScanCompletedListener2.instance
                );
            }
        }
    }

    /**
     * All four values are fixed at construction; a null compressedPath and a null targetFile are
     * both handled in run.
     */
    public TextCompressTask(TextFragment textFragment, String compressedPath, File sourceFile, File targetFile) {
        this.textFragment = textFragment;
        this.compressedPath = compressedPath;
        this.sourceFile = sourceFile;
        this.targetFile = targetFile;
    }
}
