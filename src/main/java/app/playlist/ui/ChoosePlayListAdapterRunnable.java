/*
 * Builds a list adapter as an inner instance bound to the dialog and attaches it to the playlist
 * RecyclerView. ChoosePlayListLoadRunnable posts this to the UI thread after filling
 * dialog.playLists from the database.
 */
package app.playlist.ui;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.mirorel.myfileassistant.music.dialogs.ChoosePlayListDialog;

/**
 * Runnable to setup playlist adapter on UI thread
 */
public class ChoosePlayListAdapterRunnable implements Runnable {
    public final ChoosePlayListDialog dialog;

    public ChoosePlayListAdapterRunnable(ChoosePlayListDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        // Create adapter and setup RecyclerView
        ChoosePlayListDialog.playListAdapter adapter = dialog.new playListAdapter(dialog.activity);
        // A RecyclerView lays out no items without a layout manager, so it is set along with the
        // adapter.
        dialog.rv_playList.setLayoutManager(new LinearLayoutManager(dialog.activity));
        dialog.rv_playList.setAdapter(adapter);
    }
}
