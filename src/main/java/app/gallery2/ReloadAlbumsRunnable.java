/*
 * Points the shared albumMap at ImageDataService.bucketGroups and calls loadAlbums, both from a
 * new thread, so this runnable returns at once when posted to the UI thread.
 */
package app.gallery2;

import android.util.Log;

import com.mirorel.myfileassistant.service.ImageDataService;

public class ReloadAlbumsRunnable implements Runnable {
    public final AlbumsFragment fragment;

    public ReloadAlbumsRunnable(AlbumsFragment albumsFragment) {
        this.fragment = albumsFragment;
    }

    @Override
    public final void run() {
        new Thread(new Runnable() {
            @Override
            public final void run() {
                AlbumsFragment.albumMap = ImageDataService.bucketGroups;
                fragment.loadAlbums();
            }
        }).start();
        // Runs right after start(), so the logged size may come from before the worker thread
        // replaces albumMap.
        Log.e("albumsizeeee", "run: " + AlbumsFragment.albumMap.size());
    }
}
