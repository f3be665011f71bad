package app.playlist.ui;

import com.mirorel.myfileassistant.music.dialogs.ChoosePlayListDialog;

/**
 * Background runnable to load playlists from database
 */
public class ChoosePlayListLoadRunnable implements Runnable {
    /**
     * Dialog whose playLists field is filled before the adapter is built.
     */
    public final ChoosePlayListDialog dialog;

    public ChoosePlayListLoadRunnable(ChoosePlayListDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Must run off the main thread, since it queries the database directly.
     */
    @Override
    public final void run() {
        // Load playlists from database
        dialog.playLists = dialog.database.getMusicDao().getAllPlaylists();

        // Update UI on main thread
        dialog.activity.runOnUiThread(new ChoosePlayListAdapterRunnable(dialog));
    }
}
