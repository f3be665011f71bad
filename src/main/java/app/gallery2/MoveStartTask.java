/*
 * Runs on the UI thread after MoveCollectTask. It turns each non-null MediaItem in
 * AlbumsFragment.selectedItems into a File in a fresh tempFiles list, shows the progress dialog
 * and clears the fragment's result lists. Then it starts FileMoveTask for the chosen path on a new
 * thread.
 */
package app.gallery2;

import app.core.SharedFileLists;
import app.model.MediaItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

public class MoveStartTask implements Runnable {

    public final MoveCollectTask collect;

    public MoveStartTask(MoveCollectTask task) {
        collect = task;
    }

    @Override
    public final void run() {
        AlbumsFragment f = collect.listener.host.owner;
        String str = collect.path;
        Objects.requireNonNull(f);
        // With no selectedItems list nothing happens: no dialog is shown and no move starts.
        if (AlbumsFragment.selectedItems != null) {
            SharedFileLists.tempFiles = new ArrayList<>();
            for (int i = 0; i < ((ArrayList) AlbumsFragment.selectedItems).size(); i++) {
                if (((ArrayList) AlbumsFragment.selectedItems).get(i) != null && ((ArrayList) AlbumsFragment.selectedItems).get(i) instanceof MediaItem) {
                    SharedFileLists.tempFiles.add(new File(((MediaItem) ((ArrayList) AlbumsFragment.selectedItems).get(i)).path));
                }
            }
            if (f.progressDialog != null) {
                f.progressDialog.setMessage("Move file");
                f.progressDialog.show();
            }
            // Both lists are cleared before the worker starts because FileMoveTask appends to them
            // and MoveDoneTask posts them.
            f.selectedPaths.clear();
            f.files.clear();
            new Thread(new FileMoveTask(f, str)).start();
        }
    }
}
