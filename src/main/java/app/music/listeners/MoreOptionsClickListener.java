/*
 * Opens the more-options dialog for the song at the current play position in the pending queue.
 * When the dialog reports option 3, it opens the playlist chooser for that song, wired to an
 * AddToPlaylistListener.
 */
package app.music.listeners;

import android.view.View;

import com.mirorel.myfileassistant.music.dialogs.ChoosePlayListDialog;
import com.mirorel.myfileassistant.music.dialogs.MoreOptionsDialog;
import com.mirorel.myfileassistant.music.ui.activity.MusicHomeActivity;
import app.music.PlaybackState;

public class MoreOptionsClickListener implements View.OnClickListener {

    public final MusicHomeActivity activity;

    public MoreOptionsClickListener(MusicHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Skips an index past the queue's end, including an empty queue; the click then does
        // nothing.
        if (PlaybackState.playPosition < PlaybackState.pendingSongs.size()) {
            MoreOptionsDialog dialog = new MoreOptionsDialog(activity,
                    PlaybackState.pendingSongs.get(PlaybackState.playPosition),(song, option) -> {
                        if (option == 3) {
                            new ChoosePlayListDialog(activity, new AddToPlaylistListener(activity, song)).show();
                        }
                    });
            // The hideDelete flag is set before show so it is already in place when the dialog is
            // displayed.
            dialog.hideDelete = true;
            dialog.show();
        }
    }
}
