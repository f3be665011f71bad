/*
 * Finishes the zip-opening screen after an extraction to path. It has the extracted path scanned;
 * when every entry was selected it closes the progress dialog, reports success and finishes with
 * RESULT_OK. Otherwise it first collects the extracted files through the activity and deletes each
 * one whose name matches an unselected zip entry, then closes and finishes the same way. With a
 * null path it does nothing.
 */
package app.callback;

import android.app.Activity;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.widget.Toast;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.Ui.activity.OpenZipFileActivity;

import java.io.File;
import java.util.ArrayList;

import app.core.FileUtils;

public class ExtractZipCompletionTask implements Runnable {
    public final OpenZipFileActivity activity;
    public final String path;

    public ExtractZipCompletionTask(OpenZipFileActivity activity , String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    public final void run() {
        if (path != null) {
            MediaScannerConnection.scanFile(activity, new String[]{path}, null, EmptyScanListener.INSTANCE);
            OpenZipFileActivity activity = this.activity;
            // With every entry selected nothing extracted has to be removed, so the screen closes
            // at once.
            if (activity.isAllSelected) {
                if (activity.progressDialog.isShowing()) {
                    activity.progressDialog.dismiss();
                }

                Toast.makeText(activity, activity.getString(R.string.extract_success_msg), 0).show();
                // RESULT_OK tells the screen that started this one for a result that extraction
                // finished.
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            } else {

                // The list is replaced before collectFiles(path) runs, and the loop below reads
                // only what that call leaves in it.
                activity.extractedFiles = new ArrayList<>();
                activity.collectFiles(path);
                // Remove the extracted files whose entries were not selected
                if (activity.extractedFiles != null && activity.extractedFiles.size() != 0) {
                    for (int entryIndex = 0; entryIndex < activity.zipEntries.size(); ++entryIndex) {
                        if (!activity.zipEntries.get(entryIndex).isSelected) {
                            for (int fileIndex = 0; fileIndex < activity.extractedFiles.size(); ++fileIndex) {
                                // Names are compared without case, so an entry "Docs" matches a
                                // file "docs"; the break deletes only the first matching file per
                                // entry.
                                if (activity.extractedFiles.get(fileIndex).name.equalsIgnoreCase(activity.zipEntries.get(entryIndex).name)) {
                                    File file = new File(activity.extractedFiles.get(fileIndex).path);
                                    if (FileUtils.deleteFile(file, activity)) {
                                        // The scan callback does nothing; the scan only tells the
                                        // media store that the path changed.
                                        MediaScannerConnection.scanFile(activity, new String[]{file.getPath()}, null, new MediaScannerConnection.OnScanCompletedListener() {
                                            @Override
                                            public void onScanCompleted(String path, Uri uri) {
                                            }
                                        });
                                    }
                                    break;
                                }
                            }
                        }
                    }
                }
                if (activity.progressDialog.isShowing()) {
                    activity.progressDialog.dismiss();
                }

                Toast.makeText(activity, activity.getString(R.string.extract_success_msg), 0).show();
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            }
        }
    }
}
