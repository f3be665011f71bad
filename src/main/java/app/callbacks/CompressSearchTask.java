/*
 * Finishes a compression started from the search screen, where path is the produced archive or
 * null. It resets the fragment's compress state. On success it scans the archive, posts a
 * FileListEvent, may delete the source files and refreshes the adapter. The progress dialog is
 * closed and a toast is shown in both outcomes, with the text picked by whether path is null.
 */
package app.callbacks;

import android.media.MediaScannerConnection;
import android.widget.Toast;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.Ui.fragment.SearchFragment;

import app.core.BusManager;
import app.core.FileUtils;
import events.FileListEvent;

import java.io.File;

public class CompressSearchTask implements Runnable {

    public final SearchFragment fragment;
    public final String path;
    public final File originalFile;
    public final File extraFile;

    public CompressSearchTask(SearchFragment fragment, String path, File originalFile, File extraFile) {
        this.fragment = fragment;
        this.path = path;
        this.originalFile = originalFile;
        this.extraFile = extraFile;
    }

    public final void run() {
        SearchFragment sf = this.fragment;
        String path = this.path;
        File originalFile = this.originalFile;
        File extraFile = this.extraFile;
        // State is reset even when path is null, which means compression produced no output; then
        // only the dialog closes on an error message.
        sf.resetCompressState();

        if (path != null) {
            MediaScannerConnection.scanFile(sf.getActivity(),
                    new String[]{path}, null, SearchScanListener3.INSTANCE);

            BusManager.getInstance().post(new FileListEvent(path));

            // Sources are removed only when selectedCount is not 1. The original's deletion result
            // is taken first, but its rescan runs after the extra file is handled, so the extra
            // file is deleted and scanned before the original is scanned.
            if (sf.selectedCount != 1) {
                boolean originalDeleted = FileUtils.deleteFile(originalFile, sf.getActivity());

                if (extraFile != null && FileUtils.deleteFile(extraFile, sf.getActivity())) {
                    MediaScannerConnection.scanFile(sf.getActivity(),
                            new String[]{extraFile.getPath()}, null, SearchScanListener.instance);
                }

                if (originalDeleted) {
                    MediaScannerConnection.scanFile(sf.getActivity(),
                            new String[]{originalFile.getPath()}, null, MediaScanListener.INSTANCE);
                }
            }

            // The adapter may not exist yet; in that case the refresh is skipped rather than
            // failing.
            if (sf.adapter != null) {
                sf.adapter.notifyDataSetChanged();
            }
        }

        if (sf.progressDialog.isShowing()) {
            sf.progressDialog.dismiss();
        }

        Toast.makeText(sf.getActivity(), sf.getString(path != null ? R.string.compress_success_msg : R.string.error_msg_1), Toast.LENGTH_SHORT).show();
    }
}
