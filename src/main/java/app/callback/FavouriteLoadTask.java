/*
 * Builds the favourites list for FavouriteActivity from saved paths, sorts it by the stored sort
 * mode, then posts FavouriteRefreshTask to the UI thread. Each stored path that still exists
 * becomes a FileItem2 flagged as favourite, neither selected nor selectable, with its MIME type
 * derived from the path. Hidden entries are kept only when showHidden is set. Items are appended
 * to the activity's favouriteList, which is not cleared here.
 */
package app.callback;

import app.core.PreferenceStore;
import files.FileExtensions;
import app.model.FileItem2;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.Ui.activity.FavouriteActivity;

import java.io.File;
import java.util.ArrayList;

public class FavouriteLoadTask
    implements Runnable {
    public final FavouriteActivity activity;

    public FavouriteLoadTask(FavouriteActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        FavouriteActivity act = activity;
        new ArrayList<>();
        // A null result from the preference store is treated as no favourites, so the loop runs
        // zero times.
        ArrayList<String> arrayList = PreferenceStore.getFavourites(act);
        if(arrayList == null) {
            arrayList = new ArrayList<>();
        }
        // The current folder is pushed onto pathList even when no favourite exists.
        act.pathList.add(act.currentFolder);
        for(int i = 0; i < arrayList.size(); i++) {
            FileItem2 fileItem2 ;
            File file = new File(arrayList.get(i));
            // Paths whose file no longer exists are dropped without any message.
            if(file.exists()) {
                if(act.showHidden){
                    fileItem2 = new FileItem2();
                    fileItem2.name = file.getName();
                    fileItem2.file = file;
                    fileItem2.path = file.getAbsolutePath();
                    fileItem2.isFavourite = true;
                    if (!file.isDirectory()) {
                        fileItem2.isDirectory = false;
                    } else {
                        fileItem2.isDirectory = true;
                    }
                }else {
                    // Names starting with the dot resource string hit continue before an item is
                    // built. This means fileItem2 is always assigned when the shared lines below
                    // run.
                    if (!file.getName().startsWith(act.getString(R.string.dot))) {
                        fileItem2 = new FileItem2();
                        fileItem2.name = file.getName();
                        fileItem2.file = file;
                        fileItem2.path = file.getAbsolutePath();
                        fileItem2.isFavourite = true;
                        if (!file.isDirectory()) {
                            fileItem2.isDirectory = false;
                        } else {
                            fileItem2.isDirectory = true;
                        }
                    }else {
                        continue;
                    }
                }
                // Every loaded favourite starts unselected and not selectable, whatever branch
                // built it.
                fileItem2.isSelected = false;
                fileItem2.selectable = false;
                fileItem2.mimeType = FileExtensions.getFileType(file.getPath());
                act.favouriteList.add(fileItem2);
            }
        }

        // Sorting is skipped when nothing was loaded.
        if (act.favouriteList != null && act.favouriteList.size() != 0){
            // Sort modes of the sort sheet: 2 name Z-A, 3 largest first, 4 smallest first, 5 and 6
            // newest or oldest first. Mode 1 (name A-Z) and any unknown value use the default sort.
            int ss = PreferenceStore.getSortMode(act);
            if (ss != 1) {
                if (ss == 2) {
                    act.sortByNameDesc();
                } else if (ss == 3) {
                    act.sortBySizeDesc();
                } else if (ss == 4) {
                    act.sortBySize();
                } else if (ss == 5) {
                    act.sortByDate(true);
                } else if (ss == 6) {
                    act.sortByDate(false);
                } else {
                    act.sortByDefault();
                }
            } else {
                act.sortByDefault();
            }
        }


        // Posted only after loading and sorting finish, so the UI refresh sees the final order.
        act.runOnUiThread(new FavouriteRefreshTask(act));
    }
}
