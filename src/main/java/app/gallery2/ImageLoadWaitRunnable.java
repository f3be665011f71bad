/*
 * Spins on a worker thread until ImageDataService.dataLoaded turns true, then posts
 * ReloadAlbumsRunnable to the UI thread so that AlbumsFragment rebuilds its albums once the data
 * exists.
 */
package app.gallery2;

import android.util.Log;

import com.mirorel.myfileassistant.service.ImageDataService;

public class ImageLoadWaitRunnable implements Runnable {
    public final AlbumsFragment fragment;

    public ImageLoadWaitRunnable(AlbumsFragment albumsFragment) {
        this.fragment = albumsFragment;
    }

    @Override
    public final void run() {
        while (!ImageDataService.dataLoaded) {
        }
        Log.e("threadComplete2", "thread");
        // If the fragment has detached in the meantime, nothing is posted.
        if (this.fragment.getActivity() != null) {
            this.fragment.getActivity().runOnUiThread(new ReloadAlbumsRunnable(this.fragment));
        }
    }
}
