/*
 * Handles the result of a system delete request on the shortcut screen. On RESULT_OK it drops each
 * selected path from the recent list and posts the paths on the bus. It then removes the selected
 * items from displayItems along with any date header left without items, and updates the folder
 * map. Last, it queues the finish task on the UI thread. Any other result code leaves every list
 * untouched.
 */
package app.gallery.action;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import com.mirorel.myfileassistant.Gallery.activity.ActShortcut;
import events.PathListEvent;
import app.model.DateHeaderItem;
import app.model.MediaItem;
import app.core.BusManager;

import java.util.ArrayList;

public class DeleteResultListener implements ActivityResultCallback<ActivityResult> {
    public final ActShortcut activity;

    public DeleteResultListener(ActShortcut shortcut) {
        this.activity = shortcut;
    }

    @Override
    public final void onActivityResult(ActivityResult obj) {
        ActShortcut ac = activity;
        ActivityResult activityResult = (ActivityResult) obj;
        if (activityResult.getResultCode() == Activity.RESULT_OK) {
            // Uses ac.selectedPaths as it stands when the result arrives; this listener does not
            // clear it.
            for (int i = 0; i < ac.selectedPaths.size(); i++) {
                ac.removeFromRecent(ac.selectedPaths.get(i));
            }
            BusManager busManager = BusManager.getInstance();
            PathListEvent event = new PathListEvent(ac.selectedPaths);
            busManager.post(event);
            // Remove the selected items, together with a date header left without items
            for (int i2 = 0; i2 < ac.displayItems.size(); i2++) {
                if (ac.displayItems.get(i2) != null && (ac.displayItems.get(i2)) instanceof MediaItem) {
                    if (((MediaItem) ac.displayItems.get(i2)).selected) {
                        // z2 means a date header directly precedes the item and z means one
                        // directly follows it. For [H1, A*, H2, B] at index 1, both are true, so A
                        // and H1 are removed, leaving [H2, B]. For [H1, A*], the item is last with
                        // a header before it, so both are removed as well.
                        boolean z = true;
                        boolean z2 = i2 != 0 && ac.displayItems.get(i2 - 1) instanceof DateHeaderItem;
                        if (i2 >= ac.displayItems.size() - 2 || !(ac.displayItems.get(i2 + 1) instanceof DateHeaderItem)) {
                            z = false;
                        }
                        if ((z2 && z) || (i2 == ac.displayItems.size() - 1 && z2)) {
                            ac.displayItems.remove(i2);
                            // The item is removed first so that index i2 - 1 still points at its
                            // header.
                            ac.displayItems.remove(i2 - 1);
                        } else {
                            ac.displayItems.remove(i2);
                        }
                        // Steps back one slot after a removal, except at index 0.
                        if (i2 != 0) {
                            i2--;
                        }
                    }
                }
            }
            // No folder names are known on this path, so an empty list is passed alongside the
            // paths.
            ac.removeFromFolderMap(ac.selectedPaths, new ArrayList<>());
            ac.runOnUiThread(new ShortcutImageDeleteFinishedTask(ac));
        }
    }
}
