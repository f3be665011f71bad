/*
 * Ends a move on the UI thread. It dismisses the progress dialog if it is showing, empties the
 * shared temp file list, shows a toast and posts a FileListEvent with the moved files, code 2 and
 * the recorded paths.
 */
package app.gallery2;

import android.widget.Toast;

import app.core.BusManager;
import app.core.SharedFileLists;
import events.FileListEvent;

import java.util.ArrayList;

public class MoveDoneTask implements Runnable {
    public final AlbumsFragment host;

    public MoveDoneTask(AlbumsFragment f) {
        host = f;
    }

    @Override
    public final void run() {
        AlbumsFragment f = this.host;
        if (f.progressDialog != null && f.progressDialog.isShowing()) {
            f.progressDialog.dismiss();
        }
        SharedFileLists.tempFiles = new ArrayList<>();
        Toast.makeText(f.requireContext(), "Move file successfully", 0).show();
        BusManager busManager = BusManager.getInstance();
        // files and selectedPaths are what FileMoveTask filled; MoveStartTask clears them again at
        // the start of the next move.
        FileListEvent event = new FileListEvent(f.files, 2, f.selectedPaths);
        busManager.post(event);
    }
}
