/*
 * Wraps up a rename on the hidden collection: hides the progress dialog, resets the shared temp
 * list and the collection's source paths to new empty lists, and shows a short success toast.
 */
package app.gallery.action;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.mirorel.myfileassistant.Gallery.activity.HiddenCollection;
import com.mirorel.myfileassistant.R;

import app.core.SharedFileLists;

import java.util.ArrayList;

public class RenameFinishedTask implements Runnable {
    public final HiddenCollection collection;

    public RenameFinishedTask(HiddenCollection collection) {
        this.collection = collection;
    }

    @Override
    public final void run() {
        HiddenCollection collection = this.collection;
        ProgressDialog progressDialog = collection.progressDialog;
        if (progressDialog != null && progressDialog.isShowing()) {
            collection.progressDialog.dismiss();
        }
        // New list objects replace the old ones, so code still holding an old reference keeps its
        // contents.
        SharedFileLists.tempFiles = new ArrayList<>();
        collection.sourcePaths = new ArrayList<>();
        Toast.makeText(collection, collection.getString(R.string.renamer_folder_success_msg), 0).show();
    }
}
