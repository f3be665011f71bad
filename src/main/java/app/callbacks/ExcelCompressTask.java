/*
 * Runnable that finishes an Excel-tab compression. It clears the fragment's selection and, when a
 * compressed path was produced, closes the progress dialog, reports success, rescans the new
 * archive and posts a FileListEvent for it. It may then delete sourceFile and targetFile,
 * rescanning each one that was actually deleted.
 */
package app.callbacks;

import android.media.MediaScannerConnection;
import android.widget.Toast;

import app.core.BusManager;
import app.core.FileUtils;
import events.FileListEvent;
import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.Ui.fragment.ExcelFragment;

import java.io.File;

public class ExcelCompressTask implements Runnable {
    public final ExcelFragment excelFragment;
    public final String compressedPath;
    public final File sourceFile;
    public final File targetFile;

    @Override
    public final void run() {
        ExcelFragment excelFragment = this.excelFragment;
        String compressedPath = this.compressedPath;
        File sourceFile = this.sourceFile;
        File targetFile = this.targetFile;

        // Selection is cleared first and in every case, even when compressedPath is null; the
        // progress dialog, though, is only dismissed on the success path.
        excelFragment.clearSelection();

        // With a null compressedPath, the task stops after clearing the selection.
        if (compressedPath != null) {
            if (excelFragment.progressDialog.isShowing()) {
                excelFragment.progressDialog.dismiss();
            }
            Toast.makeText(
                    excelFragment.getActivity(),
                    excelFragment.getString(R.string.compress_success_msg),
                    Toast.LENGTH_SHORT
            ).show();

            MediaScannerConnection.scanFile(
                    excelFragment.getActivity(),
                    new String[]{compressedPath},
                    null,
                    ExcelMediaScanListener2.INSTANCE
            );

            // The new archive's path is posted on the shared BusManager instance as a
            // FileListEvent.
            BusManager.getInstance().post(new FileListEvent(compressedPath));

            // The source is deleted only when the fragment's selectedCount is not 1, and rescanned
            // only if FileUtils.deleteFile reports success; the && ordering keeps the delete from
            // running when selectedCount is 1.
            if (excelFragment.selectedCount != 1 && FileUtils.deleteFile(sourceFile, excelFragment.getActivity())) {
                MediaScannerConnection.scanFile(
                        excelFragment.getActivity(),
                        new String[]{sourceFile.getPath()},
                        null,
                        ExcelSourceScanListener.INSTANCE
                );
            }

            // targetFile may be null and is then skipped; otherwise it is deleted and rescanned
            // the same way.
            if (targetFile != null && FileUtils.deleteFile(targetFile, excelFragment.getActivity())) {
                MediaScannerConnection.scanFile(
                        excelFragment.getActivity(),
                        new String[]{targetFile.getPath()},
                        null,
                        ExcelMediaScanListener.INSTANCE
                );
            }
        }
    }

    public ExcelCompressTask(ExcelFragment excelFragment, String compressedPath, File sourceFile, File targetFile) {
        this.excelFragment = excelFragment;
        this.compressedPath = compressedPath;
        this.sourceFile = sourceFile;
        this.targetFile = targetFile;
    }
}
