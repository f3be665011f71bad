/*
 * Builds a list adapter as an inner instance bound to the dialog and attaches it to the song
 * RecyclerView with a vertical layout manager.
 */
package app.playlist.ui;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.mirorel.myfileassistant.music.dialogs.DuplicateSongDialog;

/**
 * Runnable to setup playlist adapter on UI thread
 */
public class DuplicateSongAdapterRunnable implements Runnable {
    public final DuplicateSongDialog dialog;

    public DuplicateSongAdapterRunnable(DuplicateSongDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        // Create adapter and setup RecyclerView
        DuplicateSongDialog.playListAdapter adapter = dialog.new playListAdapter(dialog.activity);
        dialog.rv_songsList.setLayoutManager(new LinearLayoutManager(dialog.activity));
        dialog.rv_songsList.setAdapter(adapter);
    }
}
