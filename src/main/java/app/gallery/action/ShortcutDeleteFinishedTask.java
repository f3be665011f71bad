/*
 * Closes a delete on the shortcut screen. It dismisses the progress dialog if it is showing,
 * resets the bottom bar and goes back when no entries remain, then refreshes the adapter and shows
 * a fixed success toast.
 */
package app.gallery.action;

import android.widget.Toast;

import com.mirorel.myfileassistant.Gallery.activity.ActShortcut;

public class ShortcutDeleteFinishedTask implements Runnable {
    public final ActShortcut activity;

    public ShortcutDeleteFinishedTask(ActShortcut shortcut) {
        this.activity = shortcut;
    }

    @Override
    public void run() {
        // The progress dialog may be null or already closed, so both are checked.
        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
        activity.updateBottomBar(true, false, 0);
        // The count includes date headers, so the screen closes only when nothing at all is left.
        if (activity.displayItems.size() == 0) {
            activity.onBackPressed();
        }
        activity.adapter.notifyDataSetChanged();
        Toast.makeText(activity, "Delete file successfully", Toast.LENGTH_SHORT).show();
    }
}
