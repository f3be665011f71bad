/*
 * Ends an image delete on the shortcut screen. It hides the progress dialog if it is up and resets
 * the bottom bar. It goes back when the list is empty, notifies the adapter and shows the
 * image-deleted message from resources.
 */
package app.gallery.action;

import android.widget.Toast;

import com.mirorel.myfileassistant.Gallery.activity.ActShortcut;
import com.mirorel.myfileassistant.R;

public class ShortcutImageDeleteFinishedTask implements Runnable {
    public final ActShortcut activity;

    public ShortcutImageDeleteFinishedTask(ActShortcut shortcut) {
        this.activity = shortcut;
    }

    @Override
    public final void run() {
        // Both null and not-showing dialogs are skipped, so dismiss is only called on a visible
        // dialog.
        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
        activity.updateBottomBar(true, false, 0);
        // The back step comes before the adapter refresh, and the refresh and toast still run
        // after it.
        if (activity.displayItems.size() == 0) {
            activity.onBackPressed();
        }
        activity.adapter.notifyDataSetChanged();
        ActShortcut activity2 = activity;
        Toast.makeText(activity2, activity2.getString(R.string.delete_image_success), Toast.LENGTH_SHORT).show();
    }
}
