/*
 * Runs with the fragment, the new archive's path, the selected source and the staging root
 * captured by the compress step. A scan follows each delete only when that delete succeeded.
 */
package app.callbacks;

import android.media.MediaScannerConnection;
import android.widget.Toast;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.Ui.fragment.XmlFragment;

import app.core.BusManager;
import app.core.FileUtils;
import events.FileListEvent;

import java.io.File;

/**
 * Runs after an XML compression. It clears the selection, reports success, scans and posts the
 * new archive, and deletes the staging folder unless only one item was selected.
 */
public class XmlCompressDoneTask implements Runnable {
    public final XmlFragment fragment;
    public final String path;
    public final File sourceFile;
    public final File stagingRoot;

    public XmlCompressDoneTask(XmlFragment fragment, String path, File sourceFile, File stagingRoot) {
        this.fragment = fragment;
        this.path = path;
        this.sourceFile = sourceFile;
        this.stagingRoot = stagingRoot;
    }

    @Override
    public final void run() {
        fragment.resetSelection();
        if (fragment.progressDialog.isShowing()) {
            fragment.progressDialog.dismiss();
        }
        Toast.makeText(fragment.getActivity(), fragment.getString(R.string.compress_success_msg), Toast.LENGTH_SHORT).show();
        // The scan makes the new archive known to MediaStore, and the event asks the file lists to
        // show it.
        MediaScannerConnection.scanFile(fragment.getActivity(), new String[]{path}, null, XmlScanListener3.instance);
        BusManager.getInstance().post(new FileListEvent(path));
        // With selectedCount 1 the && stops before deleteFile, so the source stays. With 0 or 3 it
        // is deleted and, if that worked, its path is rescanned.
        if (fragment.selectedCount != 1 && FileUtils.deleteFile(sourceFile, fragment.getActivity())) {
            MediaScannerConnection.scanFile(fragment.getActivity(), new String[]{sourceFile.getPath()}, null, XmlMediaScanListener.INSTANCE);
        }
        // A null stagingRoot skips this step. deleteFile also returns false when the folder is
        // already gone, so no scan follows then.
        if (stagingRoot != null && FileUtils.deleteFile(stagingRoot, fragment.getActivity())) {
            MediaScannerConnection.scanFile(fragment.getActivity(), new String[]{stagingRoot.getPath()}, null, XmlMediaScanCallback.INSTANCE);
        }
    }
}
