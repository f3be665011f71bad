/*
 * Runs after a compression in the all-documents list finishes, with path holding the new archive
 * or null. On success it closes the progress dialog, shows a success toast, has the media scanner
 * index the archive, announces it through BusManager as a FileListEvent, and may delete the source
 * files. When path is null, only the selection is cleared.
 */
package app.callbacks;

import android.media.MediaScannerConnection;
import android.widget.Toast;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.Ui.fragment.AllDocumentFragment;

import app.core.BusManager;
import app.core.FileUtils;
import events.FileListEvent;

import java.io.File;

public class AllDocCompressTask implements Runnable {
    public final AllDocumentFragment fragment;
    public final String path;
    public final File originalFile;
    public final File extraFile;

    public AllDocCompressTask(AllDocumentFragment fragment, String path, File originalFile, File extraFile) {
        this.fragment = fragment;
        this.path = path;
        this.originalFile = originalFile;
        this.extraFile = extraFile;
    }

    public final void run() {
        AllDocumentFragment fragment = this.fragment;
        String path = this.path;
        File originalFile = this.originalFile;
        File extraFile = this.extraFile;
        // Selection is cleared before the null check, so it happens whether or not an archive was
        // produced.
        fragment.clearSelection();
        if (path != null) {
            if (fragment.progressDialog.isShowing()) {
                fragment.progressDialog.dismiss();
            }
            Toast.makeText(fragment.getActivity(), fragment.getString(R.string.compress_success_msg), Toast.LENGTH_SHORT).show();
            MediaScannerConnection.scanFile(fragment.getActivity(), new String[]{path},null, AllDocScanListener.INSTANCE);
            BusManager.getInstance().post(new FileListEvent(path));
            // Sources are deleted whenever selectedCount is not 1, for example with 3 selected
            // items; with exactly one selected they are kept. Each file that deleteFile reports as
            // removed is rescanned so the media index can drop it.
            if (fragment.selectedCount != 1) {
                if (FileUtils.deleteFile(originalFile, fragment.getActivity())) {
                    MediaScannerConnection.scanFile(fragment.getActivity(), new String[]{originalFile.getPath()}, null, AllDocumentMediaScanListener.INSTANCE);
                }
                if (extraFile != null && FileUtils.deleteFile(extraFile, fragment.getActivity())) {
                    MediaScannerConnection.scanFile(fragment.getActivity(), new String[]{extraFile.getPath()}, null, AllDocumentScanListener22.instance);
                }
            }
        }
    }
}
