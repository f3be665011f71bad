/*
 * Shows the collection's progress dialog with the renaming message.
 */
package app.gallery.action;

import android.app.ProgressDialog;

import com.mirorel.myfileassistant.Gallery.activity.HiddenCollection;
import com.mirorel.myfileassistant.R;

public class RenameProgressShower implements Runnable {
    public final HiddenCollection collection;

    public RenameProgressShower(HiddenCollection collection) {
        this.collection = collection;
    }

    @Override
    public final void run() {
        HiddenCollection collection = this.collection;
        ProgressDialog progressDialog = collection.progressDialog;
        // A null dialog or one already showing is skipped, so repeated posts neither crash nor
        // reset a visible dialog.
        if (progressDialog != null && !progressDialog.isShowing()) {
            collection.progressDialog.setMessage(collection.getString(R.string.renaming_folder));
            collection.progressDialog.show();
        }
    }
}
