/*
 * Runs after a compression job to bring the search screen up to date. It clears the selection and,
 * for a non-null archive path, has the archive scanned, posts a FileListEvent on the bus, may
 * delete the source files and appends a FileItem2 for the archive to the activity's lists. It then
 * closes the progress dialog and shows a success or error toast. Because it updates views and the
 * adapter, it needs the activity's UI thread.
 */
package app.callback;

import android.media.MediaScannerConnection;
import android.widget.Toast;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.Ui.activity.SearchActivity;

import java.io.File;

import app.core.BusManager;
import app.core.FileUtils;
import events.FileListEvent;
import app.model.FileItem2;
import files.FileExtensions;

public class CompressCompletionTask implements Runnable {
    public final SearchActivity activity;
    public final String path;
    public final File file;
    public final File secondFile;

    public CompressCompletionTask(SearchActivity activity, String path, File file, File secondFile) {
        this.activity = activity;
        this.path = path;
        this.file = file;
        this.secondFile = secondFile;
    }

    @Override
    public final void run() {
        SearchActivity activity = this.activity;
        String path = this.path;
        File file = this.file;
        File secondFile = this.secondFile;
        // The selection is cleared on both success and failure, before any list change.
        activity.clearSelection();
        // A null path means compression failed; the progress dialog then closes on an error message.
        if (path != null) {
            MediaScannerConnection.scanFile(activity, new String[]{path}, null, SearchScanListener.INSTANCE);
            BusManager bus = BusManager.getInstance();
            FileListEvent event = new FileListEvent(path);
            // Other listeners on the bus learn of the new archive path through this event.
            bus.post(event);
            boolean deleted = false;
            // operationType 1 keeps the sources; any other value deletes file and, if given,
            // secondFile.
            if (activity.operationType != 1) {
                // The source files are removed once they are in the archive
                deleted = FileUtils.deleteFile(file, activity);
                // secondFile is optional and is rescanned only when its deletion succeeds, so the
                // scanner sees it is gone.
                if (secondFile != null && FileUtils.deleteFile(secondFile, activity)) {
                    MediaScannerConnection.scanFile(activity, new String[]{secondFile.getPath()}, null, SearchMediaScanListener.instance);
                }

                if (deleted) {
                    MediaScannerConnection.scanFile(activity, new String[]{file.getPath()}, null, SearchScanListener2.INSTANCE);
                }
            }

            // The archive entry is built from path and starts unselected, not selectable and not a
            // favourite.
            File destinationFile = new File(path);
            String fileExtension = FileExtensions.getMimeType(destinationFile.getPath());
            FileItem2 compressedFileItem = new FileItem2();
            compressedFileItem.name = destinationFile.getName();
            compressedFileItem.file = destinationFile;
            compressedFileItem.path = destinationFile.getAbsolutePath();
            compressedFileItem.isFavourite = false;
            if (destinationFile.isDirectory()) {
                compressedFileItem.isDirectory = true;
            } else {
                compressedFileItem.isDirectory = false;
            }

            compressedFileItem.selectable = false;
            compressedFileItem.isSelected = false;
            compressedFileItem.mimeType = fileExtension;
            // The archive always joins allFiles but joins searchList only when the search box is
            // empty, so results filtered by a typed query are left as they are.
            activity.allFiles.add(compressedFileItem);
            if (activity.edtSearch.getText().toString().length() == 0) {
                activity.searchList.add(compressedFileItem);
            }

            // The redraw is skipped while adapter is null.
            if (activity.adapter != null) {
                activity.adapter.notifyDataSetChanged();
            }
        }

        if (activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }

        // The text follows path: compress_success_msg when it is set, error_msg_1 when it is null.
        Toast.makeText(activity, activity.getString(path != null ? R.string.compress_success_msg : R.string.error_msg_1), Toast.LENGTH_SHORT).show();

    }
}
