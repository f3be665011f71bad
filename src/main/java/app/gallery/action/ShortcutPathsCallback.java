/*
 * Removes the paths carried by a PathListEvent from the shortcut screen's files through
 * removeFiles; a null or empty path list is ignored.
 */
package app.gallery.action;

import callback.ResultCallback;
import com.mirorel.myfileassistant.Gallery.activity.ActShortcut;
import events.PathListEvent;

import java.util.ArrayList;

public class ShortcutPathsCallback implements ResultCallback {
    /**
     * Screen whose file list is updated.
     */
    public final ActShortcut activity;

    public ShortcutPathsCallback(ActShortcut shortcut) {
        this.activity = shortcut;
    }

    @Override
    public void onResult(Object obj) {
        PathListEvent event = (PathListEvent) obj;
        ArrayList<String> arrayList = event.paths;
        // Skips the call when the event carries no paths.
        if (arrayList != null && arrayList.size() != 0) {
            activity.removeFiles(event.paths);
        }
    }
}
