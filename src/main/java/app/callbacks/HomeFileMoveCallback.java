/*
 * Keeps the stored favourites list in step with a renamed or moved file, then refreshes the home
 * list. The list is read from PreferenceStore, the old path is swapped for the new one, and the
 * list is saved back; the refresh runs whatever the event held.
 */
package app.callbacks;

import com.mirorel.myfileassistant.Ui.fragment.HomeFragment1;

import java.io.File;
import java.util.ArrayList;

import app.core.PreferenceStore;
import callback.ResultCallback;
import events.FileRenameEvent;

public class HomeFileMoveCallback implements ResultCallback {
    public final HomeFragment1 fragment;
    public HomeFileMoveCallback(HomeFragment1 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResult(Object o) {
        HomeFragment1 home3 = fragment;
        FileRenameEvent event = (FileRenameEvent) o;
        File newFile = event.newFile;
        // The update runs only when both files are set and the new file exists on disk, so a
        // failed move leaves favourites untouched.
        if (newFile != null && event.oldFile != null && newFile.exists()) {
            ArrayList<String> favourites = new ArrayList<>();
            ArrayList<String> pathList = PreferenceStore.getFavourites(home3.getContext());
            if (pathList == null) {
                pathList = new ArrayList<>();
            }
            // carry the favourite mark over to the renamed file
            if (pathList.contains(event.oldFile.getPath())) {
                // Example: favourites ["/a/x", "/a/y"] with old "/a/x" and new "/b/x" become
                // ["/a/y", "/b/x"]; the entry moves to the end, and remove drops only the first
                // matching copy.
                pathList.remove(event.oldFile.getPath());
                pathList.add(event.newFile.getPath());
            }

            // Saved even when nothing changed, so a missing list is stored back as an empty one.
            PreferenceStore.saveFavourites(home3.getContext(), pathList);
        }
        home3.refreshExistingFileList();
    }
}
