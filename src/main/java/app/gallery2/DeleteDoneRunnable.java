/*
 * Finishes a delete: dismisses the fragment's progress dialog if it is open, rebuilds the album
 * grid, shows a success toast and leaves selection mode; it touches views and shows a Toast, so it
 * needs the main thread.
 */
package app.gallery2;

import android.app.ProgressDialog;
import android.widget.Toast;

public class DeleteDoneRunnable implements Runnable {
    public final AlbumsFragment fragment;

    public DeleteDoneRunnable(AlbumsFragment albumsFragment) {
        this.fragment = albumsFragment;
    }

    @Override
    public void run() {
        ProgressDialog progressDialog = this.fragment.progressDialog;
        if (progressDialog != null && progressDialog.isShowing()) {
            this.fragment.progressDialog.dismiss();
        }
        // loadAlbums returns at once, and the grid is rebuilt later from its own thread.
        this.fragment.loadAlbums();
        Toast.makeText(this.fragment.getContext(), "Delete image successfully", Toast.LENGTH_SHORT).show();
        this.fragment.resetSelection();
    }
}
