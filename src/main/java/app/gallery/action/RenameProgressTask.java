/*
 * Shows the shortcut screen's progress dialog with the renaming message.
 */
package app.gallery.action;

import android.app.ProgressDialog;

import com.mirorel.myfileassistant.Gallery.activity.ActShortcut;
import com.mirorel.myfileassistant.R;

public class RenameProgressTask implements Runnable {
    public final ActShortcut shortcut;

    public RenameProgressTask(ActShortcut shortcut) {
        this.shortcut = shortcut;
    }

    @Override
    public final void run() {
        ActShortcut shortcut = this.shortcut;
        ProgressDialog progressDialog = shortcut.progressDialog;
        // A null dialog or one already showing is left alone, so repeated runs do nothing more.
        if (progressDialog != null && !progressDialog.isShowing()) {
            shortcut.progressDialog.setMessage(shortcut.getString(R.string.renaming_folder));
            shortcut.progressDialog.show();
        }
    }
}
