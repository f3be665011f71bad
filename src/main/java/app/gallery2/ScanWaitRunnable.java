/*
 * Runs the same wait as ImageLoadWaitRunnable for AlbumSelectionFragment: it spins until
 * ImageDataService.dataLoaded is true, then posts AlbumLoadStarter to the UI thread.
 */
package app.gallery2;

import android.util.Log;

import com.mirorel.myfileassistant.service.ImageDataService;

public class ScanWaitRunnable implements Runnable {
    public final AlbumSelectionFragment owner;

    public ScanWaitRunnable(AlbumSelectionFragment albumSelectionFragment) {
        this.owner = albumSelectionFragment;
    }

    @Override
    public final void run() {
        while (!ImageDataService.dataLoaded) {
        }
        Log.e("threadComplete2", "thread");
        // Nothing is posted if the fragment has lost its activity.
        if (this.owner.getActivity() != null) {
            this.owner.getActivity().runOnUiThread(new AlbumLoadStarter(this.owner));
        }
    }
}
