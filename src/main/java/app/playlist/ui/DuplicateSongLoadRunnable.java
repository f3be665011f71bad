package app.playlist.ui;

import com.mirorel.myfileassistant.music.dialogs.DuplicateSongDialog;

/**
 * Runnable that posts the song list adapter setup to the UI thread
 */
public class DuplicateSongLoadRunnable implements Runnable {
    public final DuplicateSongDialog dialog;

    public DuplicateSongLoadRunnable(DuplicateSongDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Does no loading itself; it only hands the adapter setup to the UI thread.
     */
    @Override
    public final void run() {
        // Update UI on main thread
        dialog.activity.runOnUiThread(new DuplicateSongAdapterRunnable(dialog));
    }
}
