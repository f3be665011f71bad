/*
 * Completes a folder rename on the shortcut screen. It hides the progress dialog if it is showing,
 * replaces the shared temp file list and the activity's source paths with new empty lists, and
 * shows a success toast.
 */
package app.gallery.action;

import com.mirorel.myfileassistant.Gallery.activity.ActShortcut;
import com.mirorel.myfileassistant.R;

import java.util.ArrayList;

import app.core.SharedFileLists;

public class RenameFolderSuccessTask implements Runnable {
    public final ActShortcut activity;

    public RenameFolderSuccessTask(ActShortcut shortcut) {
        this.activity = shortcut;
    }

    @Override
    public void run() {
        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
        // New lists are assigned instead of clearing the old ones, so anything still holding the
        // old lists keeps their contents.
        SharedFileLists.tempFiles = new ArrayList<>();
        activity.sourcePaths = new ArrayList<>();
        android.widget.Toast.makeText(activity, activity.getString(R.string.rename_folder_sucess), android.widget.Toast.LENGTH_SHORT).show();
    }
}
