package app.playlist.ui;

import com.mirorel.myfileassistant.music.dialogs.CreatePlayListDialog;

import java.util.ArrayList;

import app.core.BusManager;
import events.PlayListSavedEvent;

/**
 * Runnable to rename playlist in background thread
 * Updates playlist name and the associated song entries
 */
public class CreatePlayListReplaceRunnable implements Runnable {
    public final String songName;
    public final CreatePlayListDialog dialog;

    public CreatePlayListReplaceRunnable(CreatePlayListDialog dialog, String songName) {
        this.dialog = dialog;
        this.songName = songName;
    }

    /**
     * The editingPlaylist of the dialog must be set, or its id cannot be read here.
     */
    @Override
    public void run() {
        // Update playlist name in database
        dialog.database.getMusicDao().renamePlaylist(dialog.editingPlaylist.id, songName);

        // Update songs in playlist with new name
        dialog.database.getMusicDao().renamePlaylistSongs(dialog.editingPlaylist.id, songName);

        // Send event to signal playlist was updated
        PlayListSavedEvent event = new PlayListSavedEvent(dialog.editingPlaylist.id, songName, new ArrayList<>());
        // Receivers tell a rename from a creation by this flag; the song list is left empty on
        // purpose.
        event.saved = true; // Mark as edit mode
        BusManager.getInstance().post(event);

        // Dismiss dialog on UI thread
        dialog.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (dialog.callback != null) {
                    dialog.callback.onComplete();
                }
                dialog.dismiss();
            }
        });
    }
}
